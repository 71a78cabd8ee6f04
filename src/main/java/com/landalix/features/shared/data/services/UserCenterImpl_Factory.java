package com.landalix.features.shared.data.services;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.session.UserSessionManager;
import com.landalix.core.network.api.TokenManager;
import com.landalix.features.shared.data.repository.UserRepository;

import inject.Provider2;

/**
 * Builds UserCenterImpl, taking a UserRepository from its provider rather than its parts.
 */
public final class UserCenterImpl_Factory implements Provider2<UserCenterImpl> {
  private final Provider2<UserRepository> userRepositoryProvider;

  private final Provider2<TokenManager> tokenManagerProvider;

  private final Provider2<Logger> loggerProvider;

  private final Provider2<UserSessionManager> userSessionManagerProvider;

  private UserCenterImpl_Factory(Provider2<UserRepository> userRepositoryProvider,
      Provider2<TokenManager> tokenManagerProvider, Provider2<Logger> loggerProvider,
      Provider2<UserSessionManager> userSessionManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.loggerProvider = loggerProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
  }

  @Override
  public UserCenterImpl get() {
    // Each get() resolves all four providers and returns a new instance.
    return newInstance(userRepositoryProvider.get(), tokenManagerProvider.get(), loggerProvider.get(), userSessionManagerProvider.get());
  }

  /**
   * Providers are only stored here, so a provider that cannot supply a value surfaces at get(),
   * not at creation.
   */
  public static UserCenterImpl_Factory create(Provider2<UserRepository> userRepositoryProvider,
      Provider2<TokenManager> tokenManagerProvider, Provider2<Logger> loggerProvider,
      Provider2<UserSessionManager> userSessionManagerProvider) {
    return new UserCenterImpl_Factory(userRepositoryProvider, tokenManagerProvider, loggerProvider, userSessionManagerProvider);
  }

  /**
   * Argument order must match the constructor: repository, token manager, logger, session manager.
   */
  public static UserCenterImpl newInstance(UserRepository userRepository,
      TokenManager tokenManager, Logger logger, UserSessionManager userSessionManager) {
    return new UserCenterImpl(userRepository, tokenManager, logger, userSessionManager);
  }
}
