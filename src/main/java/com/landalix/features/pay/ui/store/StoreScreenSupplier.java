/*
 * Lets one class stand in for four no-argument StoreScreenKt factories. caseIndex picks the
 * factory, which is called anew on each invoke(), and its result is returned as is.
 */
package com.landalix.features.pay.ui.store;

import kotlin.jvm.functions.Function0;

public final class StoreScreenSupplier implements Function0 {
    // Selects which StoreScreenKt factory invoke() calls.
    public final int caseIndex;

    public StoreScreenSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // Values other than 0, 1 and 2 all reach emptyScreenAction.
        switch (caseIndex) {
            case 0: return StoreScreenKt.emptyContentAction();
            case 1: return StoreScreenKt.emptyAction();
            case 2: return StoreScreenKt.createLazyGridState();
            default: return StoreScreenKt.emptyScreenAction();
        }
    }
}
