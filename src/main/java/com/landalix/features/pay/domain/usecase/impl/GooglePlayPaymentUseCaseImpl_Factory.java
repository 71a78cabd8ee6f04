/*
 * Supplies GooglePlayPaymentUseCaseImpl by combining a GooglePlayBillingManager provider and a
 * PayRepository provider; each get() reads both in that order, casts them and constructs a new use
 * case through newInstance.
 */
package com.landalix.features.pay.domain.usecase.impl;

import com.landalix.features.pay.data.payment.GooglePlayBillingManager;
import com.landalix.features.pay.domain.repository.PayRepository;

import dagger.internal.Factory;

public final class GooglePlayPaymentUseCaseImpl_Factory implements Factory {
  private final Factory billingManagerProvider;

  private final Factory payRepositoryProvider;

  private GooglePlayPaymentUseCaseImpl_Factory(
      Factory billingManagerProvider,
      Factory payRepositoryProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  @Override
  public GooglePlayPaymentUseCaseImpl get() {
    // The billing manager is fetched before the repository, so a failure in the first provider
    // leaves the second untouched.
    return newInstance((GooglePlayBillingManager) billingManagerProvider.get(),
        (PayRepository) payRepositoryProvider.get());
  }

  /**
   * Both parameters are Factory, so swapping them compiles and fails only at get().
   */
  public static GooglePlayPaymentUseCaseImpl_Factory create(
      Factory billingManagerProvider,
      Factory payRepositoryProvider) {
    return new GooglePlayPaymentUseCaseImpl_Factory(billingManagerProvider, payRepositoryProvider);
  }

  /**
   * Takes typed arguments, unlike create, so a swapped pair here fails to compile.
   */
  public static GooglePlayPaymentUseCaseImpl newInstance(
      GooglePlayBillingManager billingManager, PayRepository payRepository) {
    return new GooglePlayPaymentUseCaseImpl(billingManager, payRepository);
  }
}
