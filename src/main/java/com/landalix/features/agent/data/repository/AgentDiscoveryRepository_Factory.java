/*
 * Assembles AgentDiscoveryRepository from providers for a network client, a cache manager, an
 * AgentDiscoveryMapper, a logger and cache keys. The factory keeps the five providers from
 * create() and, on each get(), resolves them in constructor order and forwards them through
 * newInstance(). Each call creates a new repository, and if the mapper provider is
 * AgentDiscoveryMapper_Factory, each call also gets a new mapper.
 */
package com.landalix.features.agent.data.repository;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.agent.data.cache.AgentCacheKeys;
import com.landalix.features.agent.data.mapper.AgentDiscoveryMapper;

import dagger.internal.Factory;

public final class AgentDiscoveryRepository_Factory implements Factory {
  /**
   * Raw Factory fields; the concrete types are restored only by the casts in get().
   */
  private final Factory networkClientProvider;

  private final Factory cacheManagerProvider;

  private final Factory agentDiscoveryMapperProvider;

  private final Factory loggerProvider;

  private final Factory agentCacheKeysProvider;

  private AgentDiscoveryRepository_Factory(Factory networkClientProvider,
      Factory cacheManagerProvider,
      Factory agentDiscoveryMapperProvider, Factory loggerProvider,
      Factory agentCacheKeysProvider) {
    this.networkClientProvider = networkClientProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.agentDiscoveryMapperProvider = agentDiscoveryMapperProvider;
    this.loggerProvider = loggerProvider;
    this.agentCacheKeysProvider = agentCacheKeysProvider;
  }

  @Override
  public AgentDiscoveryRepository get() {
    // All five providers are consulted on every request, so a provider that builds new objects
    // gives each repository its own copy.
    return newInstance((NetworkClient) networkClientProvider.get(), (CacheManager) cacheManagerProvider.get(), (AgentDiscoveryMapper) agentDiscoveryMapperProvider.get(), (Logger) loggerProvider.get(), (AgentCacheKeys) agentCacheKeysProvider.get());
  }

  /**
   * Order must match the constructor: network client, cache manager, discovery mapper, logger,
   * cache keys. All are Factory, so swapped arguments still compile.
   */
  public static AgentDiscoveryRepository_Factory create(
      Factory networkClientProvider, Factory cacheManagerProvider,
      Factory agentDiscoveryMapperProvider, Factory loggerProvider,
      Factory agentCacheKeysProvider) {
    return new AgentDiscoveryRepository_Factory(networkClientProvider, cacheManagerProvider, agentDiscoveryMapperProvider, loggerProvider, agentCacheKeysProvider);
  }

  /**
   * Direct construction path shared by get(); arguments go straight to the constructor in the same
   * order.
   */
  public static AgentDiscoveryRepository newInstance(NetworkClient networkClient,
      CacheManager cacheManager, AgentDiscoveryMapper agentDiscoveryMapper, Logger logger,
      AgentCacheKeys agentCacheKeys) {
    return new AgentDiscoveryRepository(networkClient, cacheManager, agentDiscoveryMapper, logger, agentCacheKeys);
  }
}
