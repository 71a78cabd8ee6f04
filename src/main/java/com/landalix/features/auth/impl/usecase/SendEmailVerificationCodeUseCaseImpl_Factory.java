/*
 * Supplies SendEmailVerificationCodeUseCaseImpl instances for Dagger from one AuthRepository
 * provider. create stores it. get reads the provider and hands the repository to newInstance,
 * which calls the constructor, and newInstance also works alone for a caller that already has a
 * repository.
 */
package com.landalix.features.auth.impl.usecase;

import com.landalix.features.auth.api.repository.AuthRepository;

import dagger.internal.Factory;

public final class SendEmailVerificationCodeUseCaseImpl_Factory implements Factory<SendEmailVerificationCodeUseCaseImpl> {
  private final Factory<AuthRepository> authRepositoryProvider;

  private SendEmailVerificationCodeUseCaseImpl_Factory(
      Factory<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SendEmailVerificationCodeUseCaseImpl get() {
    // A fresh use case is built on every call. If the provider throws, nothing is returned.
    return newInstance(authRepositoryProvider.get());
  }

  public static SendEmailVerificationCodeUseCaseImpl_Factory create(
      Factory<AuthRepository> authRepositoryProvider) {
    return new SendEmailVerificationCodeUseCaseImpl_Factory(authRepositoryProvider);
  }

  public static SendEmailVerificationCodeUseCaseImpl newInstance(
      AuthRepository authRepository) {
    return new SendEmailVerificationCodeUseCaseImpl(authRepository);
  }
}
