package com.landalix.android.navigation;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.TokenManager;
import com.landalix.features.shared.data.repository.UserRepository;
import com.landalix.features.shared.domain.services.UserCenter;

import inject.Provider2;

/**
 * Each get() builds a new UserDataLoaderViewModel from four providers, read in the constructor's
 * argument order.
 */
public final class UserDataLoaderViewModel_Factory implements Provider2 {
  private final Provider2 userRepositoryProvider;

  private final Provider2 userCenterProvider;

  private final Provider2 tokenManagerProvider;

  private final Provider2 loggerProvider;

  @Override
  public UserDataLoaderViewModel get() {
    // Provider order must match newInstance's parameters; a provider of the wrong type throws
    // ClassCastException at its cast.
    return newInstance((UserRepository) userRepositoryProvider.get(), (UserCenter) userCenterProvider.get(), (TokenManager) tokenManagerProvider.get(), (Logger) loggerProvider.get());
  }

  private UserDataLoaderViewModel_Factory(Provider2 userRepositoryProvider,
      Provider2 userCenterProvider, Provider2 tokenManagerProvider, Provider2 loggerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Arguments are stored exactly as given; create() performs no null checks.
   */
  public static UserDataLoaderViewModel_Factory create(
      Provider2 userRepositoryProvider, Provider2 userCenterProvider,
      Provider2 tokenManagerProvider, Provider2 loggerProvider) {
    return new UserDataLoaderViewModel_Factory(userRepositoryProvider, userCenterProvider, tokenManagerProvider, loggerProvider);
  }

  public static UserDataLoaderViewModel newInstance(UserRepository userRepository,
      UserCenter userCenter, TokenManager tokenManager, Logger logger) {
    return new UserDataLoaderViewModel(userRepository, userCenter, tokenManager, logger);
  }
}
