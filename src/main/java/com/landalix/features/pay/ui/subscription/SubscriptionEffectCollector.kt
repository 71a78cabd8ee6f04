/*
 * Turns one-off subscription effects into platform actions. A purchase request goes back to the
 * view model together with the current Activity. A manage request opens the store's subscription
 * page for this package. The remaining effects are accepted here but do nothing.
 */
package com.landalix.features.pay.ui.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

/** Handles the one-off effects of the subscription screen. */
internal class SubscriptionEffectCollector(
    internal val activity: Activity?,
    internal val context: Context,
    internal val viewModel: SubscriptionViewModel
) : FlowCollector<SubscriptionEffect> {

    override suspend fun emit(effect: SubscriptionEffect) {
        when (effect) {
            is SubscriptionEffect.LaunchSubscriptionFlow -> {
                // The billing flow needs an Activity, so without one the launch effect is dropped
                // without notice.
                if (activity != null) {
                    viewModel.launchSubscriptionBillingFlow(activity, effect.subscriptionSku, effect.offerToken)
                }
            }
            is SubscriptionEffect.OpenPlayStoreSubscriptions -> {
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(
                    "https://play.google.com/store/account/subscriptions?sku=" +
                        effect.sku + "&package=" + context.packageName
                )
                // Pinning the intent to the store package means startActivity throws
                // ActivityNotFoundException when that app is missing, instead of opening a
                // browser.
                intent.setPackage("com.android.vending")
                context.startActivity(intent)
            }
            is SubscriptionEffect.ShowSubscriptionSuccess,
            is SubscriptionEffect.ShowSubscriptionFailed,
            is SubscriptionEffect.NavigateToDetail -> Unit
        }
    }
}
