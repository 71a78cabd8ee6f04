/*
 * Builds UserDataLoaderViewModel instances from four providers. create stores the providers, and
 * each get asks every provider for a value, casts it and passes it to newInstance, which calls the
 * constructor directly and so yields a new view model each time.
 */
package com.landalix.android.navigation;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.TokenManager;
import com.landalix.features.shared.data.repository.UserRepository;
import com.landalix.features.shared.domain.services.UserCenter;

import dagger.internal.Factory;

public final class UserDataLoaderViewModel_Factory implements Factory {
  private final Factory userRepositoryProvider;

  private final Factory userCenterProvider;

  private final Factory tokenManagerProvider;

  private final Factory loggerProvider;

  @Override
  public UserDataLoaderViewModel get() {
    // Providers are queried in constructor order: user repository, user center, token manager,
    // then logger. A provider that returns another type throws ClassCastException here.
    return newInstance((UserRepository) userRepositoryProvider.get(), (UserCenter) userCenterProvider.get(), (TokenManager) tokenManagerProvider.get(), (Logger) loggerProvider.get());
  }

  /**
   * Private, so create is the only way to build this factory from outside the class.
   */
  private UserDataLoaderViewModel_Factory(Factory userRepositoryProvider,
      Factory userCenterProvider, Factory tokenManagerProvider, Factory loggerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  public static UserDataLoaderViewModel_Factory create(
      Factory userRepositoryProvider, Factory userCenterProvider,
      Factory tokenManagerProvider, Factory loggerProvider) {
    return new UserDataLoaderViewModel_Factory(userRepositoryProvider, userCenterProvider, tokenManagerProvider, loggerProvider);
  }

  /**
   * Lets code that already holds all four dependencies build the view model without providers.
   */
  public static UserDataLoaderViewModel newInstance(UserRepository userRepository,
      UserCenter userCenter, TokenManager tokenManager, Logger logger) {
    return new UserDataLoaderViewModel(userRepository, userCenter, tokenManager, logger);
  }
}
