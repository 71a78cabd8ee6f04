/*
 * Builds a MainViewModel from an AuthRepository that a provider supplies. create wraps the
 * provider, and each get call asks the provider for a repository, casts it and passes it to
 * newInstance, which constructs a new view model.
 */
package com.landalix.android.model;

import com.landalix.features.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

public final class MainViewModel_Factory implements Factory {
  private final Factory authRepositoryProvider;

  @Override
  public MainViewModel get() {
    return newInstance((AuthRepository) authRepositoryProvider.get());
  }

  private MainViewModel_Factory(Factory authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MainViewModel_Factory create(Factory authRepositoryProvider) {
    return new MainViewModel_Factory(authRepositoryProvider);
  }

  public static MainViewModel newInstance(AuthRepository authRepository) {
    return new MainViewModel(authRepository);
  }
}
