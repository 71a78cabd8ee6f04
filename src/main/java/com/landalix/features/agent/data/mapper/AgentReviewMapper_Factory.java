/*
 * Builds AgentReviewMapper objects, each given a ChatContextMapper pulled from the provider passed
 * to create().
 */
package com.landalix.features.agent.data.mapper;

import dagger.internal.Factory;

public final class AgentReviewMapper_Factory implements Factory {
  private final Factory chatContextMapperProvider;

  private AgentReviewMapper_Factory(Factory chatContextMapperProvider) {
    this.chatContextMapperProvider = chatContextMapperProvider;
  }

  @Override
  public AgentReviewMapper get() {
    // The provider is resolved on every get() and its result is cast, so a provider that yields
    // something other than a ChatContextMapper fails here with ClassCastException.
    return newInstance((ChatContextMapper) chatContextMapperProvider.get());
  }

  public static AgentReviewMapper_Factory create(
      Factory chatContextMapperProvider) {
    return new AgentReviewMapper_Factory(chatContextMapperProvider);
  }

  public static AgentReviewMapper newInstance(ChatContextMapper chatContextMapper) {
    return new AgentReviewMapper(chatContextMapper);
  }
}
