/*
 * Supplies RefreshTokenUseCaseImpl instances for Dagger from a single AuthRepository provider.
 * create keeps the provider. get reads it and passes the repository to newInstance, which calls
 * the constructor, so each call returns a new use case.
 */
package com.landalix.features.auth.impl.usecase;

import com.landalix.features.auth.api.repository.AuthRepository;

import dagger.internal.Factory;

public final class RefreshTokenUseCaseImpl_Factory implements Factory<RefreshTokenUseCaseImpl> {
  private final Factory<AuthRepository> authRepositoryProvider;

  private RefreshTokenUseCaseImpl_Factory(Factory<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public RefreshTokenUseCaseImpl get() {
    // Nothing is cached, so two calls give two use cases. They share a repository only if the
    // provider returns the same one.
    return newInstance(authRepositoryProvider.get());
  }

  public static RefreshTokenUseCaseImpl_Factory create(
      Factory<AuthRepository> authRepositoryProvider) {
    return new RefreshTokenUseCaseImpl_Factory(authRepositoryProvider);
  }

  public static RefreshTokenUseCaseImpl newInstance(AuthRepository authRepository) {
    return new RefreshTokenUseCaseImpl(authRepository);
  }
}
