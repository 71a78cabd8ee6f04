package com.landalix.features.pay.ui.store;

import com.landalix.features.pay.domain.usecase.PaymentFlowUseCase;

import g4.c_2;

public final class PaymentFlowExample_Factory implements c_2 {
    private final c_2 paymentFlowUseCaseProvider;

    @Override
    public PaymentFlowExample get() {
        // Each get() asks the provider again and builds a new PaymentFlowExample. The cast throws
        // ClassCastException if the provider yields another type.
        return newInstance((PaymentFlowUseCase) this.paymentFlowUseCaseProvider.get());
    }

    private PaymentFlowExample_Factory(c_2 paymentFlowUseCaseProvider) {
        this.paymentFlowUseCaseProvider = paymentFlowUseCaseProvider;
    }

    public static PaymentFlowExample_Factory create(c_2 paymentFlowUseCaseProvider) {
        return new PaymentFlowExample_Factory(paymentFlowUseCaseProvider);
    }

    public static PaymentFlowExample newInstance(PaymentFlowUseCase paymentFlowUseCase) {
        return new PaymentFlowExample(paymentFlowUseCase);
    }
}
