/*
 * Supplies LogoutUseCaseImpl instances for Dagger from one AuthRepository provider. create stores
 * the provider. Each get reads it and builds a new use case through newInstance, which callers
 * holding a repository can also call directly.
 */
package com.landalix.features.auth.impl.usecase;

import com.landalix.features.auth.api.repository.AuthRepository;

import dagger.internal.Factory;

public final class LogoutUseCaseImpl_Factory implements Factory<LogoutUseCaseImpl> {
  private final Factory<AuthRepository> authRepositoryProvider;

  private LogoutUseCaseImpl_Factory(Factory<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LogoutUseCaseImpl get() {
    // If the provider throws, the exception propagates and no use case is built.
    return newInstance(authRepositoryProvider.get());
  }

  public static LogoutUseCaseImpl_Factory create(Factory<AuthRepository> authRepositoryProvider) {
    return new LogoutUseCaseImpl_Factory(authRepositoryProvider);
  }

  public static LogoutUseCaseImpl newInstance(AuthRepository authRepository) {
    return new LogoutUseCaseImpl(authRepository);
  }
}
