/*
 * Wraps AgentDataModule so Dagger can request a ChatContextMapper, with get() and the static
 * provide method sharing one code path.
 */
package com.landalix.features.agent.data.di;

import dagger.internal.Preconditions;
import com.landalix.features.agent.data.mapper.ChatContextMapper;

import dagger.internal.Factory;

public final class AgentDataModule_ProvideChatContextMapperFactory implements Factory {
  private final AgentDataModule module;

  private AgentDataModule_ProvideChatContextMapperFactory(AgentDataModule module) {
    this.module = module;
  }

  @Override
  public ChatContextMapper get() {
    return provideChatContextMapper(module);
  }

  public static AgentDataModule_ProvideChatContextMapperFactory create(AgentDataModule module) {
    return new AgentDataModule_ProvideChatContextMapperFactory(module);
  }

  public static ChatContextMapper provideChatContextMapper(AgentDataModule module) {
    ChatContextMapper mapper = module.provideChatContextMapper();
    // A null from the module fails here with an exception at injection time, rather than surfacing
    // later where the mapper is used.
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
