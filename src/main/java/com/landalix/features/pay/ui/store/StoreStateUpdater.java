/*
 * Captures two values and applies one of three StoreState updates with them: merging a product
 * Result, showing payment success from two strings, or showing a payment processing step. invoke()
 * casts its argument to StoreState before choosing, so every case needs a state.
 */
package com.landalix.features.pay.ui.store;

import com.landalix.core.common.api.result.Result;
import com.landalix.features.pay.domain.entity.Product;
import com.landalix.features.pay.ui.store.component.PaymentStep;

import kotlin.jvm.functions.Function1;

public final class StoreStateUpdater implements Function1 {
    public final Object first;
    public final Object second;

    // Selects which reducer invoke() applies.
    public final int caseIndex;

    /**
     * The types of first and second depend on caseIndex: a Result and a Product for 0, two Strings
     * for 1, and a PaymentStep and a String otherwise.
     */
    public StoreStateUpdater(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        StoreState state = (StoreState) value;
        switch (caseIndex) {
            case 0: return StoreViewModel$loadCurrencyDetail$1$2.withProductResult((Result) first, (Product) second, state);
            case 1: return StoreViewModel.reduceShowPaymentSuccess((String) first, (String) second, state);
            default: return StoreViewModel.reduceShowPaymentProcessing((PaymentStep) first, (String) second, state);
        }
    }
}
