/*
 * Supplies TokenTransferUseCaseImpl from one PayRepository provider; every get() pulls a
 * repository, casts it and passes it to newInstance, so instances are never reused across calls.
 */
package com.landalix.features.pay.domain.usecase.impl;

import com.landalix.features.pay.domain.repository.PayRepository;

import dagger.internal.Factory;

public final class TokenTransferUseCaseImpl_Factory implements Factory {
  private final Factory payRepositoryProvider;

  private TokenTransferUseCaseImpl_Factory(Factory payRepositoryProvider) {
    this.payRepositoryProvider = payRepositoryProvider;
  }

  @Override
  public TokenTransferUseCaseImpl get() {
    // A null provider throws NullPointerException here, and a non-PayRepository value throws
    // ClassCastException.
    return newInstance((PayRepository) payRepositoryProvider.get());
  }

  public static TokenTransferUseCaseImpl_Factory create(
      Factory payRepositoryProvider) {
    return new TokenTransferUseCaseImpl_Factory(payRepositoryProvider);
  }

  public static TokenTransferUseCaseImpl newInstance(PayRepository payRepository) {
    return new TokenTransferUseCaseImpl(payRepository);
  }
}
