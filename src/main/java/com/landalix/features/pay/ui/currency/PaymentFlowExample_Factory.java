/*
 * Builds PaymentFlowExample from a single PaymentFlowUseCase. create wraps the supplied dependency
 * factory. Each get() call then pulls a use case from it, casts it and passes it to newInstance,
 * which calls the constructor.
 */
package com.landalix.features.pay.ui.currency;

import com.landalix.features.pay.domain.usecase.PaymentFlowUseCase;
import dagger.internal.Factory;

public final class PaymentFlowExample_Factory implements Factory {
  private final Factory paymentFlowUseCaseProvider;

  private PaymentFlowExample_Factory(Factory paymentFlowUseCaseProvider) {
    this.paymentFlowUseCaseProvider = paymentFlowUseCaseProvider;
  }

  @Override
  public PaymentFlowExample get() {
    // The field is a raw Factory, so if the supplied factory yields anything other than a
    // PaymentFlowUseCase, this cast throws ClassCastException.
    return newInstance((PaymentFlowUseCase) paymentFlowUseCaseProvider.get());
  }

  public static PaymentFlowExample_Factory create(
      Factory paymentFlowUseCaseProvider) {
    return new PaymentFlowExample_Factory(paymentFlowUseCaseProvider);
  }

  public static PaymentFlowExample newInstance(PaymentFlowUseCase paymentFlowUseCase) {
    return new PaymentFlowExample(paymentFlowUseCase);
  }
}
