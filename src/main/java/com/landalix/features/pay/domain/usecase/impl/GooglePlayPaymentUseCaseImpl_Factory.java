package com.landalix.features.pay.domain.usecase.impl;

import com.landalix.features.pay.data.payment.GooglePlayBillingManager;
import com.landalix.features.pay.domain.repository.PayRepository;

import inject.Provider2;

public final class GooglePlayPaymentUseCaseImpl_Factory implements Provider2 {
  private final Provider2 billingManagerProvider;

  private final Provider2 payRepositoryProvider;

  private GooglePlayPaymentUseCaseImpl_Factory(
      Provider2 billingManagerProvider,
      Provider2 payRepositoryProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  @Override
  public GooglePlayPaymentUseCaseImpl get() {
    // The billing manager is requested before the repository. A provider of the wrong type throws
    // ClassCastException here.
    return newInstance((GooglePlayBillingManager) billingManagerProvider.get(),
        (PayRepository) payRepositoryProvider.get());
  }

  /**
   * Both parameters are Provider2, so swapping them compiles and fails only at get().
   */
  public static GooglePlayPaymentUseCaseImpl_Factory create(
      Provider2 billingManagerProvider,
      Provider2 payRepositoryProvider) {
    return new GooglePlayPaymentUseCaseImpl_Factory(billingManagerProvider, payRepositoryProvider);
  }

  public static GooglePlayPaymentUseCaseImpl newInstance(
      GooglePlayBillingManager billingManager, PayRepository payRepository) {
    return new GooglePlayPaymentUseCaseImpl(billingManager, payRepository);
  }
}
