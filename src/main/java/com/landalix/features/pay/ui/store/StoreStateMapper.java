/*
 * Wraps one of three StoreViewModel reducers as a Function1 over StoreState. invoke() casts its
 * argument before the switch, so a non-StoreState value throws before any case is chosen.
 */
package com.landalix.features.pay.ui.store;

import kotlin.jvm.functions.Function1;

public final class StoreStateMapper implements Function1 {
    // Selects which reducer invoke() applies.
    public final int caseIndex;

    public StoreStateMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        StoreState state = (StoreState) value;
        // Any caseIndex other than 0 or 1 applies reduceGoPurchase.
        switch (caseIndex) {
            case 0: return StoreViewModel.reduceDismissPaymentResult(state);
            case 1: return StoreViewModel.reduceDismissUsernameSetupDialog(state);
            default: return StoreViewModel.reduceGoPurchase(state);
        }
    }
}
