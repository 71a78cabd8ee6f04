package com.landalix.features.pay.ui.store;

import com.landalix.features.pay.domain.entity.CurrencyType;
import com.landalix.features.pay.domain.entity.Product;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StoreCallbackLambda implements Function0 {
    public final Object source;
    public final Object payload;

    // Selects which callback invoke() runs.
    public final int caseIndex;

    /**
     * The types of source and payload depend on caseIndex: a Function1 and a Product for 0, otherwise a
     * StoreViewModel and a CurrencyType. A mismatch throws only in invoke().
     */
    public StoreCallbackLambda(int caseIndex, Object source, Object payload) {
        this.caseIndex = caseIndex;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: return StoreScreenKt$StoreContent$2$1$1$4.invokeProductClick((Function1) source, (Product) payload);
            default: return StoreScreenKt$StoreScreen$6.startPurchase((StoreViewModel) source, (CurrencyType) payload);
        }
    }
}
