/*
 * Supplies ConsumeCreditsUseCaseImpl from one PayRepository provider; each get() reads the
 * provider, casts its value to PayRepository and constructs a new use case, so repeated calls
 * never share an instance.
 */
package com.landalix.features.pay.domain.usecase.impl;

import com.landalix.features.pay.domain.repository.PayRepository;

import dagger.internal.Factory;

public final class ConsumeCreditsUseCaseImpl_Factory implements Factory {
  private final Factory payRepositoryProvider;

  private ConsumeCreditsUseCaseImpl_Factory(Factory payRepositoryProvider) {
    this.payRepositoryProvider = payRepositoryProvider;
  }

  @Override
  public ConsumeCreditsUseCaseImpl get() {
    // A provider value that is not a PayRepository throws ClassCastException here.
    return newInstance((PayRepository) payRepositoryProvider.get());
  }

  public static ConsumeCreditsUseCaseImpl_Factory create(
      Factory payRepositoryProvider) {
    return new ConsumeCreditsUseCaseImpl_Factory(payRepositoryProvider);
  }

  public static ConsumeCreditsUseCaseImpl newInstance(PayRepository payRepository) {
    return new ConsumeCreditsUseCaseImpl(payRepository);
  }
}
