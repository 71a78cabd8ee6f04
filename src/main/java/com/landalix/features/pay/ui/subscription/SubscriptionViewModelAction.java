/*
 * Zero-argument callback bound to a SubscriptionViewModel that triggers one of seven screen
 * actions chosen by kind. The actions are refresh, load, refresh subscriptions, close detail,
 * confirm cancel, dismiss confirmation and cancel purchase. Each branch only forwards the captured
 * view model to a static helper, so the returned object is whatever that helper returns.
 */
package com.landalix.features.pay.ui.subscription;

import kotlin.jvm.functions.Function0;

public final class SubscriptionViewModelAction implements Function0 {
    public final SubscriptionViewModel $viewModel;
    /**
     * Ranges over 0 to 5 for the explicit branches; every other value selects cancel purchase.
     */
    public final int $kind$;

    public SubscriptionViewModelAction(SubscriptionViewModel subscriptionViewModel, int kind) {
        this.$kind$ = kind;
        this.$viewModel = subscriptionViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind$) {
            case 0: {
                SubscriptionViewModel subscriptionViewModel = this.$viewModel;
                // Kinds 0 and 2 both refresh, through helpers in different nested classes. The
                // kind a caller holds decides which helper runs.
                return SubscriptionScreenKt$SubscriptionScreen$3.refresh(subscriptionViewModel);
            }
            case 1: {
                SubscriptionViewModel subscriptionViewModel = this.$viewModel;
                return SubscriptionScreenKt$SubscriptionScreen$4.loadSubscriptions(subscriptionViewModel);
            }
            case 2: {
                SubscriptionViewModel subscriptionViewModel = this.$viewModel;
                return SubscriptionScreenKt$SubscriptionScreen$4.refreshSubscriptions(subscriptionViewModel);
            }
            case 3: {
                SubscriptionViewModel subscriptionViewModel = this.$viewModel;
                return SubscriptionScreenKt$SubscriptionScreen$4.closeSubscriptionDetail(subscriptionViewModel);
            }
            case 4: {
                SubscriptionViewModel subscriptionViewModel = this.$viewModel;
                return SubscriptionScreenKt$SubscriptionScreen$4.confirmCancelSubscription(subscriptionViewModel);
            }
            case 5: {
                SubscriptionViewModel subscriptionViewModel = this.$viewModel;
                return SubscriptionScreenKt$SubscriptionScreen$4.dismissCancelConfirmation(subscriptionViewModel);
            }
        }
        // Kinds 6 and above, and all negative kinds, cancel the purchase.
        SubscriptionViewModel subscriptionViewModel = this.$viewModel;
        return SubscriptionScreenKt$SubscriptionScreen$4$1$10.cancelPurchase(subscriptionViewModel);
    }
}
