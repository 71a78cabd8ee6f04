/*
 * Supplies CharacterBookEntryMapper to the Dagger graph by delegating to AgentDataModule's
 * provider method. create() wraps a module instance, and get() and the static provide method share
 * one path through the null check, so the static form can be called directly without building a
 * factory.
 */
package com.landalix.features.agent.data.di;

import dagger.internal.Preconditions;
import com.landalix.features.agent.data.mapper.CharacterBookEntryMapper;

import dagger.internal.Factory;

public final class AgentDataModule_ProvideCharacterBookEntryMapperFactory implements Factory {
  private final AgentDataModule module;

  private AgentDataModule_ProvideCharacterBookEntryMapperFactory(AgentDataModule module) {
    this.module = module;
  }

  @Override
  public CharacterBookEntryMapper get() {
    return provideCharacterBookEntryMapper(module);
  }

  public static AgentDataModule_ProvideCharacterBookEntryMapperFactory create(
      AgentDataModule module) {
    return new AgentDataModule_ProvideCharacterBookEntryMapperFactory(module);
  }

  public static CharacterBookEntryMapper provideCharacterBookEntryMapper(AgentDataModule module) {
    CharacterBookEntryMapper mapper = module.provideCharacterBookEntryMapper();
    // Throws if the module returns null, so callers never receive a null mapper from this factory.
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
