package com.landalix.features.agent.data.mapper;

import inject.Provider2;

public final class AgentReviewMapper_Factory implements Provider2 {
  private final Provider2 chatContextMapperProvider;

  private AgentReviewMapper_Factory(Provider2 chatContextMapperProvider) {
    this.chatContextMapperProvider = chatContextMapperProvider;
  }

  @Override
  public AgentReviewMapper get() {
    // The provider is queried on every get(). A provider yielding something other than
    // ChatContextMapper fails here with ClassCastException, not in create().
    return newInstance((ChatContextMapper) chatContextMapperProvider.get());
  }

  public static AgentReviewMapper_Factory create(
      Provider2 chatContextMapperProvider) {
    return new AgentReviewMapper_Factory(chatContextMapperProvider);
  }

  public static AgentReviewMapper newInstance(ChatContextMapper chatContextMapper) {
    return new AgentReviewMapper(chatContextMapper);
  }
}
