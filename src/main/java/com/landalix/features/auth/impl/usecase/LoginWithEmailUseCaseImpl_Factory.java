package com.landalix.features.auth.impl.usecase;

import com.landalix.features.auth.api.repository.AuthRepository;

import o4.Provider;

/**
 * Each get() wraps whatever AuthRepository the provider returns at that moment in a new
 * LoginWithEmailUseCaseImpl.
 */
public final class LoginWithEmailUseCaseImpl_Factory implements Provider<LoginWithEmailUseCaseImpl> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private LoginWithEmailUseCaseImpl_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LoginWithEmailUseCaseImpl get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static LoginWithEmailUseCaseImpl_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new LoginWithEmailUseCaseImpl_Factory(authRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository skip the provider.
   */
  public static LoginWithEmailUseCaseImpl newInstance(AuthRepository authRepository) {
    return new LoginWithEmailUseCaseImpl(authRepository);
  }
}
