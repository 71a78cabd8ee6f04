/*
 * Supplies LoginWithPasswordUseCaseImpl instances for Dagger from a single AuthRepository
 * provider. create stores it. get reads the repository and passes it to newInstance, which builds
 * the use case, so each call gives a new object.
 */
package com.landalix.features.auth.impl.usecase;

import com.landalix.features.auth.api.repository.AuthRepository;

import dagger.internal.Factory;

public final class LoginWithPasswordUseCaseImpl_Factory implements Factory<LoginWithPasswordUseCaseImpl> {
  private final Factory<AuthRepository> authRepositoryProvider;

  private LoginWithPasswordUseCaseImpl_Factory(Factory<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LoginWithPasswordUseCaseImpl get() {
    // Each get asks the provider again. Any sharing of the repository therefore depends on that
    // provider.
    return newInstance(authRepositoryProvider.get());
  }

  public static LoginWithPasswordUseCaseImpl_Factory create(
      Factory<AuthRepository> authRepositoryProvider) {
    return new LoginWithPasswordUseCaseImpl_Factory(authRepositoryProvider);
  }

  public static LoginWithPasswordUseCaseImpl newInstance(AuthRepository authRepository) {
    return new LoginWithPasswordUseCaseImpl(authRepository);
  }
}
