/*
 * Turns a captured error into a function from the current SubscriptionState to a new state, either
 * for a load failure or for a purchase failure.
 */
package com.landalix.features.pay.ui.subscription;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

/**
 * State update carrying an error: a {@link Throwable} for kind 0, otherwise a message {@link String}.
 */
public final class SubscriptionErrorReducer implements Function1 {
    public final Serializable $error;
    public final int $kind$;

    public SubscriptionErrorReducer(int kind, Serializable error) {
        this.$kind$ = kind;
        this.$error = error;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.$kind$) {
            case 0: {
                // The constructor does not check the error's type. Building kind 0 with a String
                // fails here with ClassCastException, but only when the reducer is invoked.
                Throwable throwable = (Throwable)this.$error;
                return SubscriptionViewModel$loadSubscriptions$1$3.loadErrorState9(throwable, (SubscriptionState)value);
            }
        }
        // Every kind other than 0 expects a String message and builds the purchase error state.
        String message = (String)this.$error;
        return SubscriptionViewModel.purchaseErrorState15(message, (SubscriptionState)value);
    }
}
