/*
 * Supplies GetTransactionHistoryUseCaseImpl from one PayRepository provider; get() asks the
 * provider on each call and builds a new use case from the cast result.
 */
package com.landalix.features.pay.domain.usecase.impl;

import com.landalix.features.pay.domain.repository.PayRepository;

import dagger.internal.Factory;

public final class GetTransactionHistoryUseCaseImpl_Factory implements Factory {
  private final Factory payRepositoryProvider;

  /**
   * Reachable only through create; a null provider is stored as is and fails at get().
   */
  private GetTransactionHistoryUseCaseImpl_Factory(Factory payRepositoryProvider) {
    this.payRepositoryProvider = payRepositoryProvider;
  }

  @Override
  public GetTransactionHistoryUseCaseImpl get() {
    return newInstance((PayRepository) payRepositoryProvider.get());
  }

  public static GetTransactionHistoryUseCaseImpl_Factory create(
      Factory payRepositoryProvider) {
    return new GetTransactionHistoryUseCaseImpl_Factory(payRepositoryProvider);
  }

  public static GetTransactionHistoryUseCaseImpl newInstance(PayRepository payRepository) {
    return new GetTransactionHistoryUseCaseImpl(payRepository);
  }
}
