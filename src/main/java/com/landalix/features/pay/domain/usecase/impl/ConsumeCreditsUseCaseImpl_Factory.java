package com.landalix.features.pay.domain.usecase.impl;

import com.landalix.features.pay.domain.repository.PayRepository;

import inject.Provider2;

/**
 * Every get() builds a new ConsumeCreditsUseCaseImpl.
 */
public final class ConsumeCreditsUseCaseImpl_Factory implements Provider2 {
  private final Provider2 payRepositoryProvider;

  private ConsumeCreditsUseCaseImpl_Factory(Provider2 payRepositoryProvider) {
    this.payRepositoryProvider = payRepositoryProvider;
  }

  @Override
  public ConsumeCreditsUseCaseImpl get() {
    // If the provider does not yield a PayRepository, this throws ClassCastException.
    return newInstance((PayRepository) payRepositoryProvider.get());
  }

  public static ConsumeCreditsUseCaseImpl_Factory create(
      Provider2 payRepositoryProvider) {
    return new ConsumeCreditsUseCaseImpl_Factory(payRepositoryProvider);
  }

  public static ConsumeCreditsUseCaseImpl newInstance(PayRepository payRepository) {
    return new ConsumeCreditsUseCaseImpl(payRepository);
  }
}
