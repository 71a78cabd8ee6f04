/*
 * Dagger factory that builds a UserCenterImpl from a user repository, a token manager, a logger
 * and a user session manager. Unlike the repository factories, its first dependency is itself a
 * built object, a UserRepository supplied by its own provider; get reads all four providers once
 * per call and passes them to newInstance.
 */
package com.landalix.features.shared.data.services;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.session.UserSessionManager;
import com.landalix.core.network.api.TokenManager;
import com.landalix.features.shared.data.repository.UserRepository;

import dagger.internal.Factory;

public final class UserCenterImpl_Factory implements Factory<UserCenterImpl> {
  private final Factory<UserRepository> userRepositoryProvider;

  private final Factory<TokenManager> tokenManagerProvider;

  private final Factory<Logger> loggerProvider;

  private final Factory<UserSessionManager> userSessionManagerProvider;

  private UserCenterImpl_Factory(Factory<UserRepository> userRepositoryProvider,
      Factory<TokenManager> tokenManagerProvider, Factory<Logger> loggerProvider,
      Factory<UserSessionManager> userSessionManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.loggerProvider = loggerProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
  }

  @Override
  public UserCenterImpl get() {
    // Reading the repository provider first means any work it does to build a UserRepository
    // happens before the other three are read; each call returns a new UserCenterImpl.
    return newInstance(userRepositoryProvider.get(), tokenManagerProvider.get(), loggerProvider.get(), userSessionManagerProvider.get());
  }

  public static UserCenterImpl_Factory create(Factory<UserRepository> userRepositoryProvider,
      Factory<TokenManager> tokenManagerProvider, Factory<Logger> loggerProvider,
      Factory<UserSessionManager> userSessionManagerProvider) {
    return new UserCenterImpl_Factory(userRepositoryProvider, tokenManagerProvider, loggerProvider, userSessionManagerProvider);
  }

  /**
   * Runs the constructor with the given values, in the same order as the fields.
   */
  public static UserCenterImpl newInstance(UserRepository userRepository,
      TokenManager tokenManager, Logger logger, UserSessionManager userSessionManager) {
    return new UserCenterImpl(userRepository, tokenManager, logger, userSessionManager);
  }
}
