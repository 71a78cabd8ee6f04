/*
 * Turns a successful Result into a StoreState-to-StoreState function that can go wherever a state
 * reducer is expected. caseIndex picks the helper that merges the success into the state: active
 * subscriptions, a data refresh, or a refresh after purchase.
 */
package com.landalix.features.pay.ui.store;

import com.landalix.core.common.api.result.Result;

import kotlin.jvm.functions.Function1;

public final class ResultSuccessReducer implements Function1 {
    public final Result.Success success;

    // Selects which reducer invoke() applies.
    public final int caseIndex;

    public ResultSuccessReducer(Result.Success success, int caseIndex) {
        this.caseIndex = caseIndex;
        this.success = success;
    }

    @Override
    public final Object invoke(Object value) {
        // Any caseIndex other than 0 or 1 uses the post-purchase helper. value must be a
        // StoreState or the cast throws.
        switch (caseIndex) {
            case 0: return StoreViewModel$loadActiveSubscriptions$1.withActiveSubscriptions(success, (StoreState) value);
            case 1: return StoreViewModel$refreshData$1.applyBalance(success, (StoreState) value);
            default: return StoreViewModel$refreshDataAfterPurchase$1.applyBalance(success, (StoreState) value);
        }
    }
}
