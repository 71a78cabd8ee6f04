/*
 * Because nothing is captured, the result depends only on the kind and the argument. Most kinds
 * return a fixed transition of a SubscriptionState: loading, refreshing, purchase steps, closing
 * dialogs or clearing errors. Kinds 7 and 8 instead return a key for a UserSubscription.
 */
package com.landalix.features.pay.ui.subscription;

import com.landalix.features.pay.domain.entity.UserSubscription;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument lambda whose body is selected by {@code $kind$}: state updates and list item keys.
 */
public final class SubscriptionStateMapper implements Function1 {
    public final int $kind$;

    public SubscriptionStateMapper(int kind) {
        this.$kind$ = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // All kinds except 7 and 8 cast the argument to SubscriptionState, including any value
        // outside 0 to 14. Passing a state to kind 7 or 8, or a subscription to any other kind,
        // throws ClassCastException.
        switch (this.$kind$) {
            case 0: {
                SubscriptionState state = (SubscriptionState)value;
                return SubscriptionViewModel$handleSubscriptionPurchaseSuccess$1.verifyingState11(state);
            }
            case 1: {
                SubscriptionState state = (SubscriptionState)value;
                // Kinds 1 and 2 call the loading and loading-done transitions, which come from
                // different stages of loadSubscriptions.
                return SubscriptionViewModel$loadSubscriptions$1.loadingState12(state);
            }
            case 2: {
                SubscriptionState state = (SubscriptionState)value;
                return SubscriptionViewModel$loadSubscriptions$1$2.loadingDoneState13(state);
            }
            case 3: {
                SubscriptionState state = (SubscriptionState)value;
                // Kinds 3 and 4 likewise pair the refreshing and refresh-done transitions of
                // refreshSubscriptions.
                return SubscriptionViewModel$refreshSubscriptions$1.refreshingState14(state);
            }
            case 4: {
                SubscriptionState state = (SubscriptionState)value;
                return SubscriptionViewModel$refreshSubscriptions$1.refreshDoneState15(state);
            }
            case 5: {
                SubscriptionState state = (SubscriptionState)value;
                // Kinds 5 and 6 are both transitions of startSubscriptionPurchase: order creation
                // and billing launch.
                return SubscriptionViewModel$startSubscriptionPurchase$1.creatingOrderState16(state);
            }
            case 6: {
                SubscriptionState state = (SubscriptionState)value;
                return SubscriptionViewModel$startSubscriptionPurchase$1.launchingBillingState17(state);
            }
            case 7: {
                UserSubscription sub = (UserSubscription)value;
                // Kinds 7 and 8 use two separate key functions, so which key a list gets depends
                // on which of the two kinds built the mapper.
                return SubscriptionScreenKt.subscriptionItemKeyAlt(sub);
            }
            case 8: {
                UserSubscription sub = (UserSubscription)value;
                return SubscriptionScreenKt.subscriptionItemKey(sub);
            }
            case 9: {
                SubscriptionState state = (SubscriptionState)value;
                // Kinds 9 to 14 delegate to static transitions on SubscriptionViewModel itself
                // rather than to its nested classes.
                return SubscriptionViewModel.closeSubscriptionDetailState8(state);
            }
            case 10: {
                SubscriptionState state = (SubscriptionState)value;
                return SubscriptionViewModel.cancelPurchaseState9(state);
            }
            case 11: {
                SubscriptionState state = (SubscriptionState)value;
                return SubscriptionViewModel.purchaseCompletedState18(state);
            }
            case 12: {
                SubscriptionState state = (SubscriptionState)value;
                return SubscriptionViewModel.purchaseCancelledState19(state);
            }
            case 13: {
                SubscriptionState state = (SubscriptionState)value;
                return SubscriptionViewModel.clearErrorState21(state);
            }
            case 14: {
                SubscriptionState state = (SubscriptionState)value;
                return SubscriptionViewModel.dismissCancelConfirmationState5(state);
            }
        }
        // Every kind above 14 or below 0 maps to the confirm-cancel state.
        SubscriptionState state = (SubscriptionState)value;
        return SubscriptionViewModel.confirmCancelState3(state);
    }
}
