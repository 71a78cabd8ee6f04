package com.landalix.features.agent.data.repository;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.agent.data.cache.AgentCacheKeys;
import com.landalix.features.agent.data.mapper.AgentReviewMapper;
import com.landalix.features.agent.data.mapper.CharacterBookMapper;
import com.landalix.features.chat.domain.repository.ChatRepository;

import inject.Provider2;

/**
 * Creates a new AgentDetailRepository on every get(). The seven dependencies are fetched from
 * their providers on each call, so whether they are shared depends on those providers.
 */
public final class AgentDetailRepository_Factory implements Provider2 {
  private final Provider2 networkClientProvider;

  private final Provider2 cacheManagerProvider;

  private final Provider2 agentReviewMapperProvider;

  private final Provider2 characterBookMapperProvider;

  private final Provider2 chatRepositoryProvider;

  private final Provider2 loggerProvider;

  private final Provider2 agentCacheKeysProvider;

  private AgentDetailRepository_Factory(Provider2 networkClientProvider,
      Provider2 cacheManagerProvider,
      Provider2 agentReviewMapperProvider,
      Provider2 characterBookMapperProvider,
      Provider2 chatRepositoryProvider, Provider2 loggerProvider,
      Provider2 agentCacheKeysProvider) {
    this.networkClientProvider = networkClientProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.agentReviewMapperProvider = agentReviewMapperProvider;
    this.characterBookMapperProvider = characterBookMapperProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.agentCacheKeysProvider = agentCacheKeysProvider;
  }

  @Override
  public AgentDetailRepository get() {
    // Type checks happen only at these casts. A mis-wired provider surfaces as a
    // ClassCastException on the first get(), not when the factory is created.
    return newInstance((NetworkClient) networkClientProvider.get(), (CacheManager) cacheManagerProvider.get(), (AgentReviewMapper) agentReviewMapperProvider.get(), (CharacterBookMapper) characterBookMapperProvider.get(), (ChatRepository) chatRepositoryProvider.get(), (Logger) loggerProvider.get(), (AgentCacheKeys) agentCacheKeysProvider.get());
  }

  /**
   * Order must be: network client, cache manager, review mapper, character book mapper, chat
   * repository, logger, cache keys. All parameters are Provider2, so swapping the two mappers
   * still compiles.
   */
  public static AgentDetailRepository_Factory create(
      Provider2 networkClientProvider, Provider2 cacheManagerProvider,
      Provider2 agentReviewMapperProvider,
      Provider2 characterBookMapperProvider,
      Provider2 chatRepositoryProvider, Provider2 loggerProvider,
      Provider2 agentCacheKeysProvider) {
    return new AgentDetailRepository_Factory(networkClientProvider, cacheManagerProvider, agentReviewMapperProvider, characterBookMapperProvider, chatRepositoryProvider, loggerProvider, agentCacheKeysProvider);
  }

  public static AgentDetailRepository newInstance(NetworkClient networkClient,
      CacheManager cacheManager, AgentReviewMapper agentReviewMapper,
      CharacterBookMapper characterBookMapper, ChatRepository chatRepository, Logger logger,
      AgentCacheKeys agentCacheKeys) {
    return new AgentDetailRepository(networkClient, cacheManager, agentReviewMapper, characterBookMapper, chatRepository, logger, agentCacheKeys);
  }
}
