package com.landalix.features.auth.impl.usecase;

import com.landalix.features.auth.api.repository.AuthRepository;

import o4.Provider;

/**
 * Each get() creates a new RefreshTokenUseCaseImpl, asking the repository provider again every
 * time.
 */
public final class RefreshTokenUseCaseImpl_Factory implements Provider<RefreshTokenUseCaseImpl> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private RefreshTokenUseCaseImpl_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public RefreshTokenUseCaseImpl get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static RefreshTokenUseCaseImpl_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new RefreshTokenUseCaseImpl_Factory(authRepositoryProvider);
  }

  /**
   * Builds the use case straight from an existing repository, skipping the provider.
   */
  public static RefreshTokenUseCaseImpl newInstance(AuthRepository authRepository) {
    return new RefreshTokenUseCaseImpl(authRepository);
  }
}
