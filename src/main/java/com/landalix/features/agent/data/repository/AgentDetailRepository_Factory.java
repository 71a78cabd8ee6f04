/*
 * Assembles AgentDetailRepository from seven providers covering networking, caching, two mappers,
 * a ChatRepository, a logger and cache keys. create() only records the providers; the dependencies
 * are fetched later, on each get(), and passed in constructor order through newInstance() to the
 * repository constructor. No repository is cached, so every get() builds a new one, and sharing of
 * the network client, cache or chat repository depends entirely on the providers handed in.
 */
package com.landalix.features.agent.data.repository;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.agent.data.cache.AgentCacheKeys;
import com.landalix.features.agent.data.mapper.AgentReviewMapper;
import com.landalix.features.agent.data.mapper.CharacterBookMapper;
import com.landalix.features.chat.domain.repository.ChatRepository;

import dagger.internal.Factory;

public final class AgentDetailRepository_Factory implements Factory {
  /**
   * Stored as raw Factory, so the only type checks on these dependencies are the casts in get().
   */
  private final Factory networkClientProvider;

  private final Factory cacheManagerProvider;

  private final Factory agentReviewMapperProvider;

  private final Factory characterBookMapperProvider;

  private final Factory chatRepositoryProvider;

  private final Factory loggerProvider;

  private final Factory agentCacheKeysProvider;

  private AgentDetailRepository_Factory(Factory networkClientProvider,
      Factory cacheManagerProvider,
      Factory agentReviewMapperProvider,
      Factory characterBookMapperProvider,
      Factory chatRepositoryProvider, Factory loggerProvider,
      Factory agentCacheKeysProvider) {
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
    // Provider calls run left to right on every request; if the two mapper providers were swapped
    // in create(), this line would throw ClassCastException at the AgentReviewMapper cast.
    return newInstance((NetworkClient) networkClientProvider.get(), (CacheManager) cacheManagerProvider.get(), (AgentReviewMapper) agentReviewMapperProvider.get(), (CharacterBookMapper) characterBookMapperProvider.get(), (ChatRepository) chatRepositoryProvider.get(), (Logger) loggerProvider.get(), (AgentCacheKeys) agentCacheKeysProvider.get());
  }

  /**
   * Order must be: network client, cache manager, review mapper, character book mapper, chat
   * repository, logger, cache keys. All parameters are Factory, so swapping the two mappers
   * still compiles.
   */
  public static AgentDetailRepository_Factory create(
      Factory networkClientProvider, Factory cacheManagerProvider,
      Factory agentReviewMapperProvider,
      Factory characterBookMapperProvider,
      Factory chatRepositoryProvider, Factory loggerProvider,
      Factory agentCacheKeysProvider) {
    return new AgentDetailRepository_Factory(networkClientProvider, cacheManagerProvider, agentReviewMapperProvider, characterBookMapperProvider, chatRepositoryProvider, loggerProvider, agentCacheKeysProvider);
  }

  /**
   * Takes already resolved dependencies, so it can build a repository without any providers; it
   * adds no checks of its own and passes each argument straight to the constructor.
   */
  public static AgentDetailRepository newInstance(NetworkClient networkClient,
      CacheManager cacheManager, AgentReviewMapper agentReviewMapper,
      CharacterBookMapper characterBookMapper, ChatRepository chatRepository, Logger logger,
      AgentCacheKeys agentCacheKeys) {
    return new AgentDetailRepository(networkClient, cacheManager, agentReviewMapper, characterBookMapper, chatRepository, logger, agentCacheKeys);
  }
}
