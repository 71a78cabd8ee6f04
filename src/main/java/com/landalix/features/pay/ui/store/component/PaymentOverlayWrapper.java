/*
 * Adapts a call carrying a Composer and a boxed Integer change mask into a call to one of two
 * indicator functions in PaymentProcessingOverlayKt. The step, modifier and both flag ints
 * captured at construction are passed on unchanged.
 */
package com.landalix.features.pay.ui.store.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda for the payment processing overlay; {@code $kind$} selects which part is rendered.
 */
public final class PaymentOverlayWrapper implements Function2 {
    public final int $sizeFlags;
    public final int $flags;
    public final PaymentStep $step;
    public final Modifier $modifier;
    public final int $kind$;

    public PaymentOverlayWrapper(PaymentStep paymentStep, Modifier modifier, int flags, int sizeFlags, int kind) {
        this.$kind$ = kind;
        this.$step = paymentStep;
        this.$modifier = modifier;
        this.$flags = flags;
        this.$sizeFlags = sizeFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kind 0 draws the status indicator. Every other value, not only 1, falls through to the
        // step indicator below.
        switch (this.$kind$) {
            case 0: {
                PaymentStep step = this.$step;
                Modifier modifier = this.$modifier;
                int flags = this.$flags;
                int sizeFlags = this.$sizeFlags;
                // The casts expect the caller to pass a Composer first and an Integer second; any
                // other argument types throw ClassCastException here.
                return PaymentProcessingOverlayKt.updatePaymentStatusIndicator(step, modifier, flags, sizeFlags, (Composer)composer, (Integer)changed);
            }
        }
        PaymentStep step = this.$step;
        Modifier modifier = this.$modifier;
        int flags = this.$flags;
        int sizeFlags = this.$sizeFlags;
        return PaymentProcessingOverlayKt.updatePaymentStepIndicator(step, modifier, flags, sizeFlags, (Composer)composer, (Integer)changed);
    }
}
