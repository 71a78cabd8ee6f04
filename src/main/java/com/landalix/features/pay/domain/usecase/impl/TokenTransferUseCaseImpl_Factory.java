package com.landalix.features.pay.domain.usecase.impl;

import com.landalix.features.pay.domain.repository.PayRepository;

import inject.Provider2;

/**
 * Every get() builds a new TokenTransferUseCaseImpl.
 */
public final class TokenTransferUseCaseImpl_Factory implements Provider2 {
  private final Provider2 payRepositoryProvider;

  private TokenTransferUseCaseImpl_Factory(Provider2 payRepositoryProvider) {
    this.payRepositoryProvider = payRepositoryProvider;
  }

  @Override
  public TokenTransferUseCaseImpl get() {
    // If the provider does not yield a PayRepository, this throws ClassCastException.
    return newInstance((PayRepository) payRepositoryProvider.get());
  }

  public static TokenTransferUseCaseImpl_Factory create(
      Provider2 payRepositoryProvider) {
    return new TokenTransferUseCaseImpl_Factory(payRepositoryProvider);
  }

  public static TokenTransferUseCaseImpl newInstance(PayRepository payRepository) {
    return new TokenTransferUseCaseImpl(payRepository);
  }
}
