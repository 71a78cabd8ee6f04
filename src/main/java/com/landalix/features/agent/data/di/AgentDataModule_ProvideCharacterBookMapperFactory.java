package com.landalix.features.agent.data.di;

import com.google.crypto.tink.shaded.protobuf.p0_2;
import com.landalix.features.agent.data.mapper.CharacterBookMapper;

import dagger.internal.Factory;

/**
 * Keeps no mapper of its own. Each get() calls provideCharacterBookMapper on the module again, so
 * the module decides whether instances are shared.
 */
public final class AgentDataModule_ProvideCharacterBookMapperFactory implements Factory {
  private final AgentDataModule module;

  private AgentDataModule_ProvideCharacterBookMapperFactory(AgentDataModule module) {
    this.module = module;
  }

  @Override
  public CharacterBookMapper get() {
    return provideCharacterBookMapper(module);
  }

  public static AgentDataModule_ProvideCharacterBookMapperFactory create(AgentDataModule module) {
    return new AgentDataModule_ProvideCharacterBookMapperFactory(module);
  }

  /**
   * get() delegates here, so the static and instance paths always yield the same kind of result.
   */
  public static CharacterBookMapper provideCharacterBookMapper(AgentDataModule module) {
    CharacterBookMapper mapper = module.provideCharacterBookMapper();
    p0_2.d(mapper);
    return mapper;
  }
}
