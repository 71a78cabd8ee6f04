/*
 * Supplies LoginWithEmailUseCaseImpl instances for Dagger from one AuthRepository provider. create
 * stores the provider. get reads it and passes the repository to newInstance, which calls the
 * constructor, so each get returns a new use case.
 */
package com.landalix.features.auth.impl.usecase;

import com.landalix.features.auth.api.repository.AuthRepository;

import dagger.internal.Factory;

public final class LoginWithEmailUseCaseImpl_Factory implements Factory<LoginWithEmailUseCaseImpl> {
  private final Factory<AuthRepository> authRepositoryProvider;

  private LoginWithEmailUseCaseImpl_Factory(Factory<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LoginWithEmailUseCaseImpl get() {
    // Whether all use cases share one repository depends on how the provider given to create
    // behaves, not on this class.
    return newInstance(authRepositoryProvider.get());
  }

  public static LoginWithEmailUseCaseImpl_Factory create(
      Factory<AuthRepository> authRepositoryProvider) {
    return new LoginWithEmailUseCaseImpl_Factory(authRepositoryProvider);
  }

  public static LoginWithEmailUseCaseImpl newInstance(AuthRepository authRepository) {
    return new LoginWithEmailUseCaseImpl(authRepository);
  }
}
