package com.landalix.android.model;

import com.landalix.features.auth.domain.repository.AuthRepository;

import inject.Provider2;

/**
 * Each get() call builds a new MainViewModel.
 */
public final class MainViewModel_Factory implements Provider2 {
  private final Provider2 authRepositoryProvider;

  @Override
  public MainViewModel get() {
    // The cast trusts the injected provider to yield an AuthRepository; any other type throws
    // ClassCastException here.
    return newInstance((AuthRepository) authRepositoryProvider.get());
  }

  private MainViewModel_Factory(Provider2 authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MainViewModel_Factory create(Provider2 authRepositoryProvider) {
    return new MainViewModel_Factory(authRepositoryProvider);
  }

  public static MainViewModel newInstance(AuthRepository authRepository) {
    return new MainViewModel(authRepository);
  }
}
