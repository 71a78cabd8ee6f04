package com.landalix.features.shared.data.repository;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.storage.api.CacheManager;

import inject.Provider2;

/**
 * Yields a new AgentCategoryRepositoryImpl per get(). The three providers are read lazily, not at
 * construction.
 */
public final class AgentCategoryRepositoryImpl_Factory implements Provider2<AgentCategoryRepositoryImpl> {
  private final Provider2<NetworkClient> networkClientProvider;

  private final Provider2<CacheManager> cacheManagerProvider;

  private final Provider2<Logger> loggerProvider;

  private AgentCategoryRepositoryImpl_Factory(Provider2<NetworkClient> networkClientProvider,
      Provider2<CacheManager> cacheManagerProvider, Provider2<Logger> loggerProvider) {
    this.networkClientProvider = networkClientProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AgentCategoryRepositoryImpl get() {
    // Argument order must match the constructor: network client, cache manager, logger.
    return newInstance(networkClientProvider.get(), cacheManagerProvider.get(), loggerProvider.get());
  }

  /**
   * The only way to build this factory, since the constructor is private.
   */
  public static AgentCategoryRepositoryImpl_Factory create(
      Provider2<NetworkClient> networkClientProvider,
      Provider2<CacheManager> cacheManagerProvider, Provider2<Logger> loggerProvider) {
    return new AgentCategoryRepositoryImpl_Factory(networkClientProvider, cacheManagerProvider, loggerProvider);
  }

  /**
   * Constructs with given dependencies and skips provider lookup entirely.
   */
  public static AgentCategoryRepositoryImpl newInstance(NetworkClient networkClient,
      CacheManager cacheManager, Logger logger) {
    return new AgentCategoryRepositoryImpl(networkClient, cacheManager, logger);
  }
}
