/*
 * Reruns one of two small composables from two captured ints. Kind 0 targets the MBTI progress
 * indicator, and any other kind targets the subscription discount badge.
 */
package com.landalix.features.agent.ui.create.dialogs;

import androidx.compose.runtime.Composer;

import com.landalix.features.pay.ui.store.component.SubscriptionProductCardKt;

import kotlin.jvm.functions.Function2;

public final class ProductOrMbtiContent implements Function2 {
    // 0 restarts the MBTI progress content, 1 the subscription card content.
    public final int kind;
    public final int value;
    public final int changed;

    public ProductOrMbtiContent(int value, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0:
                // Unlike the other restart wrappers, this one passes the composer's own
                // changedFlags, unboxed from Integer, along with the captured value and mask. A
                // non-Integer argument throws ClassCastException.
                return MbtiTestDialogKt.progressIndicatorContent(this.value, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                return SubscriptionProductCardKt.discountBadgeScope(this.value, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
