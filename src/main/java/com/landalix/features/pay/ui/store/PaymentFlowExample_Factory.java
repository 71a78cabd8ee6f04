/*
 * Dagger factory that builds a PaymentFlowExample from a provider of its single use-case
 * dependency. get() asks the provider on every call and passes the result to newInstance, so
 * whether instances are shared depends on the provider, not on this class.
 */
package com.landalix.features.pay.ui.store;

import com.landalix.features.pay.domain.usecase.PaymentFlowUseCase;

import dagger.internal.Factory;

public final class PaymentFlowExample_Factory implements Factory {
    private final Factory paymentFlowUseCaseProvider;

    @Override
    public PaymentFlowExample get() {
        return newInstance((PaymentFlowUseCase) this.paymentFlowUseCaseProvider.get());
    }

    private PaymentFlowExample_Factory(Factory paymentFlowUseCaseProvider) {
        this.paymentFlowUseCaseProvider = paymentFlowUseCaseProvider;
    }

    public static PaymentFlowExample_Factory create(Factory paymentFlowUseCaseProvider) {
        return new PaymentFlowExample_Factory(paymentFlowUseCaseProvider);
    }

    public static PaymentFlowExample newInstance(PaymentFlowUseCase paymentFlowUseCase) {
        return new PaymentFlowExample(paymentFlowUseCase);
    }
}
