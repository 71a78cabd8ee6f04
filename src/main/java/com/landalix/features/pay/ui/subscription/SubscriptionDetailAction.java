/*
 * Zero-argument callback that hands a captured action handler and subscription to one of three
 * handlers on SubscriptionScreenKt$SubscriptionDetailSheet$1: manage, cancel or restore, chosen by
 * the kind fixed at construction. Nothing is computed here; the result is whatever the chosen
 * handler returns.
 */
package com.landalix.features.pay.ui.subscription;

import com.landalix.features.pay.domain.entity.UserSubscription;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubscriptionDetailAction implements Function0 {
    public final Function1 $onAction;
    public final UserSubscription $subscription;
    /**
     * Fixed per instance: 0 selects manage, 1 selects cancel, and any other value selects restore.
     */
    public final int $kind$;

    public SubscriptionDetailAction(Function1 onAction, UserSubscription userSubscription, int kind) {
        this.$kind$ = kind;
        this.$onAction = onAction;
        this.$subscription = userSubscription;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind$) {
            case 0: {
                Function1 onAction = this.$onAction;
                UserSubscription userSubscription = this.$subscription;
                return SubscriptionScreenKt$SubscriptionDetailSheet$1.invokeManage(onAction, userSubscription);
            }
            case 1: {
                Function1 onAction = this.$onAction;
                UserSubscription userSubscription = this.$subscription;
                return SubscriptionScreenKt$SubscriptionDetailSheet$1.invokeCancel(onAction, userSubscription);
            }
        }
        // Reached for every kind other than 0 and 1, so a kind of 2 and a kind of -1 both restore.
        Function1 onAction = this.$onAction;
        UserSubscription userSubscription = this.$subscription;
        return SubscriptionScreenKt$SubscriptionDetailSheet$1.invokeRestore(onAction, userSubscription);
    }
}
