/*
 * Dagger factory for AgentCategoryRepositoryImpl, whose constructor takes a network client, a
 * cache manager and a logger. get reads each of the three providers once per call and passes the
 * values to newInstance, so no repository is cached here and every call returns a new one.
 */
package com.landalix.features.shared.data.repository;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.storage.api.CacheManager;

import dagger.internal.Factory;

public final class AgentCategoryRepositoryImpl_Factory implements Factory<AgentCategoryRepositoryImpl> {
  private final Factory<NetworkClient> networkClientProvider;

  private final Factory<CacheManager> cacheManagerProvider;

  private final Factory<Logger> loggerProvider;

  private AgentCategoryRepositoryImpl_Factory(Factory<NetworkClient> networkClientProvider,
      Factory<CacheManager> cacheManagerProvider, Factory<Logger> loggerProvider) {
    this.networkClientProvider = networkClientProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AgentCategoryRepositoryImpl get() {
    // Providers are read in constructor order; if one throws, the later ones are not read and no
    // repository is built.
    return newInstance(networkClientProvider.get(), cacheManagerProvider.get(), loggerProvider.get());
  }

  public static AgentCategoryRepositoryImpl_Factory create(
      Factory<NetworkClient> networkClientProvider,
      Factory<CacheManager> cacheManagerProvider, Factory<Logger> loggerProvider) {
    return new AgentCategoryRepositoryImpl_Factory(networkClientProvider, cacheManagerProvider, loggerProvider);
  }

  public static AgentCategoryRepositoryImpl newInstance(NetworkClient networkClient,
      CacheManager cacheManager, Logger logger) {
    return new AgentCategoryRepositoryImpl(networkClient, cacheManager, logger);
  }
}
