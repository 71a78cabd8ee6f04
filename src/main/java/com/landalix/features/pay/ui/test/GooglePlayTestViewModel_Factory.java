/*
 * Dagger factory that builds a new GooglePlayTestViewModel from a billing manager and a payment
 * flow use case, taken from two providers each time get is called.
 */
package com.landalix.features.pay.ui.test;

import com.landalix.features.pay.data.payment.GooglePlayBillingManager;
import com.landalix.features.pay.domain.usecase.PaymentFlowUseCase;
import dagger.internal.Factory;

public final class GooglePlayTestViewModel_Factory implements Factory {
  private final Factory billingManagerProvider;

  private final Factory paymentFlowUseCaseProvider;

  private GooglePlayTestViewModel_Factory(
      Factory billingManagerProvider,
      Factory paymentFlowUseCaseProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.paymentFlowUseCaseProvider = paymentFlowUseCaseProvider;
  }

  @Override
  public GooglePlayTestViewModel get() {
    // Each call asks both providers afresh and casts their results, so a provider that returns the
    // wrong type fails here with a ClassCastException.
    return newInstance((GooglePlayBillingManager) billingManagerProvider.get(), (PaymentFlowUseCase) paymentFlowUseCaseProvider.get());
  }

  public static GooglePlayTestViewModel_Factory create(
      Factory billingManagerProvider,
      Factory paymentFlowUseCaseProvider) {
    return new GooglePlayTestViewModel_Factory(billingManagerProvider, paymentFlowUseCaseProvider);
  }

  /**
   * Calls the constructor directly with dependencies that are already resolved, without going
   * through the providers.
   */
  public static GooglePlayTestViewModel newInstance(GooglePlayBillingManager billingManager,
      PaymentFlowUseCase paymentFlowUseCase) {
    return new GooglePlayTestViewModel(billingManager, paymentFlowUseCase);
  }
}
