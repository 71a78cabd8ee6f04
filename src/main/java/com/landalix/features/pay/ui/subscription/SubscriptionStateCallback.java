/*
 * One-argument callback bound to a SubscriptionViewModel, used in two ways. Kinds 0 to 3 treat the
 * argument as a UserSubscription and forward a manage, cancel-confirmation, restore or select
 * request. Kind 4, and any higher or negative kind, treat it as a SubscriptionState and return a
 * state built with the view model, for error retry or for polling timeout. Callers must pass the
 * argument type that matches the kind, or the cast fails.
 */
package com.landalix.features.pay.ui.subscription;

import com.landalix.features.pay.domain.entity.UserSubscription;

import kotlin.jvm.functions.Function1;

public final class SubscriptionStateCallback implements Function1 {
    public final SubscriptionViewModel $viewModel;
    public final int $kind$;

    public SubscriptionStateCallback(SubscriptionViewModel subscriptionViewModel, int kind) {
        this.$kind$ = kind;
        this.$viewModel = subscriptionViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.$kind$) {
            case 0: {
                SubscriptionViewModel subscriptionViewModel = this.$viewModel;
                // The view model is captured once, so every invocation of this instance targets
                // the same view model whatever subscription is passed.
                return SubscriptionScreenKt$SubscriptionScreen$4.manageSubscription(subscriptionViewModel, (UserSubscription)value);
            }
            case 1: {
                SubscriptionViewModel subscriptionViewModel = this.$viewModel;
                return SubscriptionScreenKt$SubscriptionScreen$4.showCancelConfirmation(subscriptionViewModel, (UserSubscription)value);
            }
            case 2: {
                SubscriptionViewModel subscriptionViewModel = this.$viewModel;
                return SubscriptionScreenKt$SubscriptionScreen$4.restoreSubscription(subscriptionViewModel, (UserSubscription)value);
            }
            case 3: {
                SubscriptionViewModel subscriptionViewModel = this.$viewModel;
                return SubscriptionScreenKt$SubscriptionScreen$4$1$3.selectSubscription(subscriptionViewModel, (UserSubscription)value);
            }
            case 4: {
                // From here down the argument is cast to SubscriptionState rather than
                // UserSubscription, so this instance acts as a state reducer.
                SubscriptionViewModel subscriptionViewModel = this.$viewModel;
                return SubscriptionViewModel$loadSubscriptions$1$2.errorRetryState(subscriptionViewModel, (SubscriptionState)value);
            }
        }
        // Any kind other than 0 to 4 reaches the timeout state; for example, kind 5 or kind -1.
        SubscriptionViewModel subscriptionViewModel = this.$viewModel;
        return SubscriptionViewModel$startOrderStatusPolling$1.timeoutState(subscriptionViewModel, (SubscriptionState)value);
    }
}
