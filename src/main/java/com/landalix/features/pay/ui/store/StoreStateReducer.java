/*
 * Pairs one captured value with a single-argument function, where caseIndex fixes both the helper
 * and the expected types. The cases are a view model with a clicked Product, a currency type or
 * error info merged into a StoreState, a state used to key grid items by index, or a Product
 * passed to the product-click reducer.
 */
package com.landalix.features.pay.ui.store;

import com.landalix.features.pay.domain.entity.CurrencyType;
import com.landalix.features.pay.domain.entity.Product;

import kotlin.jvm.functions.Function1;

public final class StoreStateReducer implements Function1 {
    /**
     * captured has no fixed type. A value that does not match caseIndex is accepted here and only
     * fails with a cast error inside invoke().
     */
    public final Object captured;

    // Selects which reducer invoke() applies.
    public final int caseIndex;

    public StoreStateReducer(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            case 0: return StoreScreenKt$StoreScreen$6.onProductClick((StoreViewModel) captured, (Product) value);
            case 1: return StoreViewModel$loadCurrencyDetail$1.withCurrencyType((CurrencyType) captured, (StoreState) value);
            case 2: return StoreViewModel$loadCurrencyDetail$1$2.withErrorInfo((ErrorInfo) captured, (StoreState) value);
            case 3: return StoreScreenKt.productKey((StoreState) captured, ((Integer) value).intValue());
            default: return StoreViewModel.reduceProductClick((Product) captured, (StoreState) value);
        }
    }
}
