/*
 * Assembles AgentCreateRepository from five providers: a network client, a cache manager, an
 * AgentCreateMapper, an i18n provider and cache keys. create() stores the providers, and each
 * get() asks every provider for its value in constructor order, casts it to the expected type and
 * passes it to newInstance(), which calls the repository constructor. Nothing is cached, so each
 * get() yields a separate repository, while whether the dependencies are shared is up to the
 * providers.
 */
package com.landalix.features.agent.data.repository;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.agent.data.cache.AgentCacheKeys;
import com.landalix.features.agent.data.mapper.AgentCreateMapper;

import dagger.internal.Factory;

public final class AgentCreateRepository_Factory implements Factory {
  /**
   * Providers are held as raw Factory, which is why get() must cast each result.
   */
  private final Factory networkClientProvider;

  private final Factory cacheManagerProvider;

  private final Factory agentCreateMapperProvider;

  private final Factory i18nProvider;

  private final Factory agentCacheKeysProvider;

  private AgentCreateRepository_Factory(Factory networkClientProvider,
      Factory cacheManagerProvider,
      Factory agentCreateMapperProvider, Factory i18nProvider,
      Factory agentCacheKeysProvider) {
    this.networkClientProvider = networkClientProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.agentCreateMapperProvider = agentCreateMapperProvider;
    this.i18nProvider = i18nProvider;
    this.agentCacheKeysProvider = agentCacheKeysProvider;
  }

  @Override
  public AgentCreateRepository get() {
    // Every provider is called again on each request, and a provider of the wrong type fails here
    // with ClassCastException rather than at create().
    return newInstance((NetworkClient) networkClientProvider.get(), (CacheManager) cacheManagerProvider.get(), (AgentCreateMapper) agentCreateMapperProvider.get(), (I18nProvider) i18nProvider.get(), (AgentCacheKeys) agentCacheKeysProvider.get());
  }

  /**
   * Argument order must match the constructor: network client, cache manager, create mapper, i18n,
   * cache keys. All are typed Factory, so the compiler cannot catch a mix-up.
   */
  public static AgentCreateRepository_Factory create(
      Factory networkClientProvider, Factory cacheManagerProvider,
      Factory agentCreateMapperProvider, Factory i18nProvider,
      Factory agentCacheKeysProvider) {
    return new AgentCreateRepository_Factory(networkClientProvider, cacheManagerProvider, agentCreateMapperProvider, i18nProvider, agentCacheKeysProvider);
  }

  public static AgentCreateRepository newInstance(NetworkClient networkClient,
      CacheManager cacheManager, AgentCreateMapper agentCreateMapper, I18nProvider i18nProvider,
      AgentCacheKeys agentCacheKeys) {
    return new AgentCreateRepository(networkClient, cacheManager, agentCreateMapper, i18nProvider, agentCacheKeys);
  }
}
