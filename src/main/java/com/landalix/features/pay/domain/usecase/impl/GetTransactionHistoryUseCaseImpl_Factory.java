package com.landalix.features.pay.domain.usecase.impl;

import com.landalix.features.pay.domain.repository.PayRepository;

import inject.Provider2;

/**
 * Every get() returns a new GetTransactionHistoryUseCaseImpl.
 */
public final class GetTransactionHistoryUseCaseImpl_Factory implements Provider2 {
  private final Provider2 payRepositoryProvider;

  private GetTransactionHistoryUseCaseImpl_Factory(Provider2 payRepositoryProvider) {
    this.payRepositoryProvider = payRepositoryProvider;
  }

  @Override
  public GetTransactionHistoryUseCaseImpl get() {
    // If the provider does not yield a PayRepository, this throws ClassCastException.
    return newInstance((PayRepository) payRepositoryProvider.get());
  }

  public static GetTransactionHistoryUseCaseImpl_Factory create(
      Provider2 payRepositoryProvider) {
    return new GetTransactionHistoryUseCaseImpl_Factory(payRepositoryProvider);
  }

  public static GetTransactionHistoryUseCaseImpl newInstance(PayRepository payRepository) {
    return new GetTransactionHistoryUseCaseImpl(payRepository);
  }
}
