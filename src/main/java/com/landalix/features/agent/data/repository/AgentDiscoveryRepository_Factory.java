package com.landalix.features.agent.data.repository;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.agent.data.cache.AgentCacheKeys;
import com.landalix.features.agent.data.mapper.AgentDiscoveryMapper;

import inject.Provider2;

/**
 * Creates a new AgentDiscoveryRepository on every get(). Each dependency is requested from its
 * provider at that time rather than captured at construction.
 */
public final class AgentDiscoveryRepository_Factory implements Provider2 {
  private final Provider2 networkClientProvider;

  private final Provider2 cacheManagerProvider;

  private final Provider2 agentDiscoveryMapperProvider;

  private final Provider2 loggerProvider;

  private final Provider2 agentCacheKeysProvider;

  private AgentDiscoveryRepository_Factory(Provider2 networkClientProvider,
      Provider2 cacheManagerProvider,
      Provider2 agentDiscoveryMapperProvider, Provider2 loggerProvider,
      Provider2 agentCacheKeysProvider) {
    this.networkClientProvider = networkClientProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.agentDiscoveryMapperProvider = agentDiscoveryMapperProvider;
    this.loggerProvider = loggerProvider;
    this.agentCacheKeysProvider = agentCacheKeysProvider;
  }

  @Override
  public AgentDiscoveryRepository get() {
    // Casts are checked only here. A provider yielding the wrong type fails with
    // ClassCastException on the first get(), not in create().
    return newInstance((NetworkClient) networkClientProvider.get(), (CacheManager) cacheManagerProvider.get(), (AgentDiscoveryMapper) agentDiscoveryMapperProvider.get(), (Logger) loggerProvider.get(), (AgentCacheKeys) agentCacheKeysProvider.get());
  }

  /**
   * Order must match the constructor: network client, cache manager, discovery mapper, logger,
   * cache keys. All are Provider2, so swapped arguments still compile.
   */
  public static AgentDiscoveryRepository_Factory create(
      Provider2 networkClientProvider, Provider2 cacheManagerProvider,
      Provider2 agentDiscoveryMapperProvider, Provider2 loggerProvider,
      Provider2 agentCacheKeysProvider) {
    return new AgentDiscoveryRepository_Factory(networkClientProvider, cacheManagerProvider, agentDiscoveryMapperProvider, loggerProvider, agentCacheKeysProvider);
  }

  public static AgentDiscoveryRepository newInstance(NetworkClient networkClient,
      CacheManager cacheManager, AgentDiscoveryMapper agentDiscoveryMapper, Logger logger,
      AgentCacheKeys agentCacheKeys) {
    return new AgentDiscoveryRepository(networkClient, cacheManager, agentDiscoveryMapper, logger, agentCacheKeys);
  }
}
