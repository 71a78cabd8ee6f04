package com.landalix.features.pay.ui.test;

import com.landalix.features.pay.data.payment.GooglePlayBillingManager;
import com.landalix.features.pay.domain.usecase.PaymentFlowUseCase;

/**
 * Builds a GooglePlayTestViewModel from two injected sources. The constructor is private, so
 * create() is the only way to get a factory.
 */
public final class GooglePlayTestViewModel_Factory implements g4.c_2 {
  private final g4.c_2 billingManagerProvider;

  private final g4.c_2 paymentFlowUseCaseProvider;

  private GooglePlayTestViewModel_Factory(
      g4.c_2 billingManagerProvider,
      g4.c_2 paymentFlowUseCaseProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.paymentFlowUseCaseProvider = paymentFlowUseCaseProvider;
  }

  @Override
  public GooglePlayTestViewModel get() {
    // Each call fetches both dependencies again and returns a new view model. A source that yields
    // another type fails the cast with ClassCastException.
    return newInstance((GooglePlayBillingManager) billingManagerProvider.get(), (PaymentFlowUseCase) paymentFlowUseCaseProvider.get());
  }

  public static GooglePlayTestViewModel_Factory create(
      g4.c_2 billingManagerProvider,
      g4.c_2 paymentFlowUseCaseProvider) {
    return new GooglePlayTestViewModel_Factory(billingManagerProvider, paymentFlowUseCaseProvider);
  }

  public static GooglePlayTestViewModel newInstance(GooglePlayBillingManager billingManager,
      PaymentFlowUseCase paymentFlowUseCase) {
    return new GooglePlayTestViewModel(billingManager, paymentFlowUseCase);
  }
}
