/*
 * Supplies LoginWithFacebookUseCaseImpl instances for Dagger from two providers, one for
 * AuthRepository and one for FirebaseTokenManager. create stores both. Each get reads both
 * providers and passes the values to newInstance, which calls the constructor directly. A new use
 * case is built on every get.
 */
package com.landalix.features.auth.impl.usecase;

import com.landalix.features.auth.api.repository.AuthRepository;
import com.landalix.features.auth.impl.ui.thirdparty.FirebaseTokenManager;

import dagger.internal.Factory;

public final class LoginWithFacebookUseCaseImpl_Factory implements Factory<LoginWithFacebookUseCaseImpl> {
  private final Factory<AuthRepository> authRepositoryProvider;

  private final Factory<FirebaseTokenManager> firebaseTokenManagerProvider;

  /**
   * Private, so instances come only from create. The two providers are kept as given, with no
   * check.
   */
  private LoginWithFacebookUseCaseImpl_Factory(Factory<AuthRepository> authRepositoryProvider,
      Factory<FirebaseTokenManager> firebaseTokenManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.firebaseTokenManagerProvider = firebaseTokenManagerProvider;
  }

  @Override
  public LoginWithFacebookUseCaseImpl get() {
    // The repository is requested before the token manager. If either provider throws, nothing is
    // built.
    return newInstance(authRepositoryProvider.get(), firebaseTokenManagerProvider.get());
  }

  public static LoginWithFacebookUseCaseImpl_Factory create(
      Factory<AuthRepository> authRepositoryProvider,
      Factory<FirebaseTokenManager> firebaseTokenManagerProvider) {
    return new LoginWithFacebookUseCaseImpl_Factory(authRepositoryProvider, firebaseTokenManagerProvider);
  }

  /**
   * The two parameter types differ, so swapping the constructor arguments would not compile.
   */
  public static LoginWithFacebookUseCaseImpl newInstance(AuthRepository authRepository,
      FirebaseTokenManager firebaseTokenManager) {
    return new LoginWithFacebookUseCaseImpl(authRepository, firebaseTokenManager);
  }
}
