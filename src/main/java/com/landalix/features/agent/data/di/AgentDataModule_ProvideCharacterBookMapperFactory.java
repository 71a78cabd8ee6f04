/*
 * Hands out CharacterBookMapper instances obtained from AgentDataModule, wrapping the module so
 * Dagger can ask for a mapper on demand through get().
 */
package com.landalix.features.agent.data.di;

import dagger.internal.Preconditions;
import com.landalix.features.agent.data.mapper.CharacterBookMapper;

import dagger.internal.Factory;

public final class AgentDataModule_ProvideCharacterBookMapperFactory implements Factory {
  private final AgentDataModule module;

  private AgentDataModule_ProvideCharacterBookMapperFactory(AgentDataModule module) {
    this.module = module;
  }

  @Override
  public CharacterBookMapper get() {
    // Calls the module on every request; whether the same mapper comes back each time depends on
    // the module method, not on this factory.
    return provideCharacterBookMapper(module);
  }

  public static AgentDataModule_ProvideCharacterBookMapperFactory create(AgentDataModule module) {
    return new AgentDataModule_ProvideCharacterBookMapperFactory(module);
  }

  public static CharacterBookMapper provideCharacterBookMapper(AgentDataModule module) {
    CharacterBookMapper mapper = module.provideCharacterBookMapper();
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
