/*
 * Dagger factory that builds a UserRepository from four dependencies: a network client, a cache
 * manager, a logger and a user session manager. create stores one provider for each, and get reads
 * all four once per call and passes them to newInstance, which runs the constructor.
 */
package com.landalix.features.shared.data.repository;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.session.UserSessionManager;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.storage.api.CacheManager;

import dagger.internal.Factory;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Factory<NetworkClient> networkClientProvider;

  private final Factory<CacheManager> cacheManagerProvider;

  private final Factory<Logger> loggerProvider;

  private final Factory<UserSessionManager> userSessionManagerProvider;

  /**
   * Private; create is the only way to get an instance, and it does nothing besides storing the
   * providers.
   */
  private UserRepository_Factory(Factory<NetworkClient> networkClientProvider,
      Factory<CacheManager> cacheManagerProvider, Factory<Logger> loggerProvider,
      Factory<UserSessionManager> userSessionManagerProvider) {
    this.networkClientProvider = networkClientProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.loggerProvider = loggerProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
  }

  @Override
  public UserRepository get() {
    // Nothing is kept between calls, so each get returns a new UserRepository built from freshly
    // read provider values.
    return newInstance(networkClientProvider.get(), cacheManagerProvider.get(), loggerProvider.get(), userSessionManagerProvider.get());
  }

  public static UserRepository_Factory create(Factory<NetworkClient> networkClientProvider,
      Factory<CacheManager> cacheManagerProvider, Factory<Logger> loggerProvider,
      Factory<UserSessionManager> userSessionManagerProvider) {
    return new UserRepository_Factory(networkClientProvider, cacheManagerProvider, loggerProvider, userSessionManagerProvider);
  }

  public static UserRepository newInstance(NetworkClient networkClient, CacheManager cacheManager,
      Logger logger, UserSessionManager userSessionManager) {
    return new UserRepository(networkClient, cacheManager, logger, userSessionManager);
  }
}
