/*
 * Reducer holding one UserSubscription. Given the current SubscriptionState, it returns either a
 * state with that subscription selected (kind 0) or one showing the cancel confirmation for it
 * (any other kind).
 */
package com.landalix.features.pay.ui.subscription;

import com.landalix.features.pay.domain.entity.UserSubscription;

import kotlin.jvm.functions.Function1;

public final class SubscriptionStateReducer implements Function1 {
    public final UserSubscription $subscription;
    public final int $kind$;

    public SubscriptionStateReducer(UserSubscription userSubscription, int kind) {
        this.$kind$ = kind;
        // The captured subscription is applied to every state passed in, so one instance always
        // targets the same subscription.
        this.$subscription = userSubscription;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.$kind$) {
            case 0: {
                UserSubscription userSubscription = this.$subscription;
                return SubscriptionViewModel.selectSubscriptionState1(userSubscription, (SubscriptionState)value);
            }
        }
        UserSubscription userSubscription = this.$subscription;
        return SubscriptionViewModel.showCancelConfirmationState17(userSubscription, (SubscriptionState)value);
    }
}
