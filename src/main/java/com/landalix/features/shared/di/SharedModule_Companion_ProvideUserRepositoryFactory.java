/*
 * Dagger factory for a UserRepository that, instead of calling a constructor, gets the object from
 * SharedModule.Companion.provideUserRepository. get reads the four providers once per call and
 * passes them to the static provideUserRepository, which null-checks the module's result before
 * returning it.
 */
package com.landalix.features.shared.di;

import dagger.internal.Preconditions;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.session.UserSessionManager;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.shared.data.repository.UserRepository;

import dagger.internal.Factory;

public final class SharedModule_Companion_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final Factory<NetworkClient> networkClientProvider;

  private final Factory<CacheManager> cacheManagerProvider;

  private final Factory<Logger> loggerProvider;

  private final Factory<UserSessionManager> userSessionManagerProvider;

  /**
   * Private; instances come from create, which only stores the four providers.
   */
  private SharedModule_Companion_ProvideUserRepositoryFactory(
      Factory<NetworkClient> networkClientProvider,
      Factory<CacheManager> cacheManagerProvider, Factory<Logger> loggerProvider,
      Factory<UserSessionManager> userSessionManagerProvider) {
    this.networkClientProvider = networkClientProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.loggerProvider = loggerProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
  }

  @Override
  public UserRepository get() {
    // Whether each call yields a new repository depends on the module method, not on this factory,
    // which keeps nothing between calls.
    return provideUserRepository(networkClientProvider.get(), cacheManagerProvider.get(), loggerProvider.get(), userSessionManagerProvider.get());
  }

  public static SharedModule_Companion_ProvideUserRepositoryFactory create(
      Factory<NetworkClient> networkClientProvider,
      Factory<CacheManager> cacheManagerProvider, Factory<Logger> loggerProvider,
      Factory<UserSessionManager> userSessionManagerProvider) {
    return new SharedModule_Companion_ProvideUserRepositoryFactory(networkClientProvider, cacheManagerProvider, loggerProvider, userSessionManagerProvider);
  }

  /**
   * The module result is passed to Preconditions.checkNotNullFromProvides before being returned. The same reference comes back to
   * the caller.
   */
  public static UserRepository provideUserRepository(NetworkClient networkClient,
      CacheManager cacheManager, Logger logger, UserSessionManager userSessionManager) {
    // Arguments reach the module in the order they arrive: network client, cache manager, logger,
    // session manager.
    UserRepository repository = SharedModule.Companion.provideUserRepository(networkClient, cacheManager, logger, userSessionManager);
    // If the module returns null this throws a NullPointerException, so get never hands null to
    // its caller.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
