/*
 * Dagger factory that builds an AIModelRepositoryImpl from a network client, a cache manager and a
 * logger, each read from its own provider. create stores the three providers; get reads each once
 * per call, in constructor order, and hands the values to newInstance.
 */
package com.landalix.features.shared.data.repository;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.storage.api.CacheManager;

import dagger.internal.Factory;

public final class AIModelRepositoryImpl_Factory implements Factory<AIModelRepositoryImpl> {
  private final Factory<NetworkClient> networkClientProvider;

  private final Factory<CacheManager> cacheManagerProvider;

  private final Factory<Logger> loggerProvider;

  /**
   * Private, so instances come only through create.
   */
  private AIModelRepositoryImpl_Factory(Factory<NetworkClient> networkClientProvider,
      Factory<CacheManager> cacheManagerProvider, Factory<Logger> loggerProvider) {
    this.networkClientProvider = networkClientProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AIModelRepositoryImpl get() {
    return newInstance(networkClientProvider.get(), cacheManagerProvider.get(), loggerProvider.get());
  }

  public static AIModelRepositoryImpl_Factory create(
      Factory<NetworkClient> networkClientProvider,
      Factory<CacheManager> cacheManagerProvider, Factory<Logger> loggerProvider) {
    return new AIModelRepositoryImpl_Factory(networkClientProvider, cacheManagerProvider, loggerProvider);
  }

  /**
   * Calls the constructor directly with the given values, so callers that already hold the
   * dependencies can skip the providers.
   */
  public static AIModelRepositoryImpl newInstance(NetworkClient networkClient,
      CacheManager cacheManager, Logger logger) {
    return new AIModelRepositoryImpl(networkClient, cacheManager, logger);
  }
}
