/*
 * Stateless zero-argument callback that returns one of three no-op results from
 * SubscriptionScreenKt, chosen by the kind alone.
 */
package com.landalix.features.pay.ui.subscription;

import kotlin.jvm.functions.Function0;

public final class SubscriptionScreenSupplier implements Function0 {
    public final int $kind$;

    public SubscriptionScreenSupplier(int kind) {
        this.$kind$ = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind$) {
            case 0: {
                return SubscriptionScreenKt.emptyStateNoOp();
            }
            case 1: {
                return SubscriptionScreenKt.purchaseOverlayNoOp();
            }
        }
        // Kinds other than 0 and 1 all resolve to the screen no-op.
        return SubscriptionScreenKt.screenNoOp();
    }
}
