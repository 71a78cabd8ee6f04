package com.landalix.features.shared.data.repository;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.session.UserSessionManager;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.storage.api.CacheManager;

import inject.Provider2;

/**
 * Builds UserRepository by calling its constructor directly, one new instance per get().
 */
public final class UserRepository_Factory implements Provider2<UserRepository> {
  private final Provider2<NetworkClient> networkClientProvider;

  private final Provider2<CacheManager> cacheManagerProvider;

  private final Provider2<Logger> loggerProvider;

  private final Provider2<UserSessionManager> userSessionManagerProvider;

  private UserRepository_Factory(Provider2<NetworkClient> networkClientProvider,
      Provider2<CacheManager> cacheManagerProvider, Provider2<Logger> loggerProvider,
      Provider2<UserSessionManager> userSessionManagerProvider) {
    this.networkClientProvider = networkClientProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.loggerProvider = loggerProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
  }

  @Override
  public UserRepository get() {
    // All four dependencies are fetched on each call, in the order network, cache, logger, session
    // manager.
    return newInstance(networkClientProvider.get(), cacheManagerProvider.get(), loggerProvider.get(), userSessionManagerProvider.get());
  }

  /**
   * The private constructor makes this the sole entry point. Passing providers defers every lookup
   * to get().
   */
  public static UserRepository_Factory create(Provider2<NetworkClient> networkClientProvider,
      Provider2<CacheManager> cacheManagerProvider, Provider2<Logger> loggerProvider,
      Provider2<UserSessionManager> userSessionManagerProvider) {
    return new UserRepository_Factory(networkClientProvider, cacheManagerProvider, loggerProvider, userSessionManagerProvider);
  }

  /**
   * Same construction as get(), for callers holding the dependencies already.
   */
  public static UserRepository newInstance(NetworkClient networkClient, CacheManager cacheManager,
      Logger logger, UserSessionManager userSessionManager) {
    return new UserRepository(networkClient, cacheManager, logger, userSessionManager);
  }
}
