/*
 * Holds a billing cycle and a change mask so one of two composables can be called later through a
 * two-argument (Composer, Integer) function. The composer and the second mask arrive only at
 * invoke time.
 */
package com.landalix.features.pay.ui.store;

import androidx.compose.runtime.Composer;

import com.landalix.features.pay.domain.entity.BillingCycle;
import com.landalix.features.pay.ui.store.component.SubscriptionProductCardKt;

import kotlin.jvm.functions.Function2;

public final class BillingCycleLambda implements Function2 {

    // Selects which composable invoke() recomposes.
    public final int caseIndex;
    public final BillingCycle billingCycle;
    public final int changedFlags;

    public BillingCycleLambda(BillingCycle billingCycle, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.billingCycle = billingCycle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only caseIndex 0 calls updateSubscriptionInfoRow; every other value calls
        // subscriptionBadgeScope. The first argument must be a Composer and the second an Integer,
        // or the casts throw ClassCastException before either call.
        switch (caseIndex) {
            case 0:
                return StoreScreenKt.updateSubscriptionInfoRow(
                        billingCycle, changedFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return SubscriptionProductCardKt.subscriptionBadgeScope(
                        billingCycle, changedFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
