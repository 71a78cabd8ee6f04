/*
 * Supplies LoginWithGoogleUseCaseImpl instances for Dagger from an AuthRepository provider and a
 * FirebaseTokenManager provider. create keeps both. get reads them and hands the values to
 * newInstance, which calls the constructor, and newInstance also serves callers that already hold
 * both objects. No instance is cached.
 */
package com.landalix.features.auth.impl.usecase;

import com.landalix.features.auth.api.repository.AuthRepository;
import com.landalix.features.auth.impl.ui.thirdparty.FirebaseTokenManager;

import dagger.internal.Factory;

public final class LoginWithGoogleUseCaseImpl_Factory implements Factory<LoginWithGoogleUseCaseImpl> {
  private final Factory<AuthRepository> authRepositoryProvider;

  private final Factory<FirebaseTokenManager> firebaseTokenManagerProvider;

  private LoginWithGoogleUseCaseImpl_Factory(Factory<AuthRepository> authRepositoryProvider,
      Factory<FirebaseTokenManager> firebaseTokenManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.firebaseTokenManagerProvider = firebaseTokenManagerProvider;
  }

  @Override
  public LoginWithGoogleUseCaseImpl get() {
    // Arguments are evaluated left to right, so the repository provider is asked first. An
    // exception from either provider stops construction.
    return newInstance(authRepositoryProvider.get(), firebaseTokenManagerProvider.get());
  }

  public static LoginWithGoogleUseCaseImpl_Factory create(
      Factory<AuthRepository> authRepositoryProvider,
      Factory<FirebaseTokenManager> firebaseTokenManagerProvider) {
    return new LoginWithGoogleUseCaseImpl_Factory(authRepositoryProvider, firebaseTokenManagerProvider);
  }

  /**
   * The parameter types are distinct, so the compiler rejects arguments given in the wrong order.
   */
  public static LoginWithGoogleUseCaseImpl newInstance(AuthRepository authRepository,
      FirebaseTokenManager firebaseTokenManager) {
    return new LoginWithGoogleUseCaseImpl(authRepository, firebaseTokenManager);
  }
}
