package com.landalix.features.auth.impl.usecase;

import com.landalix.features.auth.api.repository.AuthRepository;

import o4.Provider;

/**
 * Every get() returns a new LogoutUseCaseImpl backed by the AuthRepository the provider currently
 * returns.
 */
public final class LogoutUseCaseImpl_Factory implements Provider<LogoutUseCaseImpl> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private LogoutUseCaseImpl_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LogoutUseCaseImpl get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static LogoutUseCaseImpl_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new LogoutUseCaseImpl_Factory(authRepositoryProvider);
  }

  /**
   * Use this when a repository is already at hand and no provider is needed.
   */
  public static LogoutUseCaseImpl newInstance(AuthRepository authRepository) {
    return new LogoutUseCaseImpl(authRepository);
  }
}
