/*
 * Collects one-off store effects and turns each into either a navigation callback or a purchase
 * launch on the view model. Purchase launches need an Activity taken from the given Context. If
 * none can be extracted, the effect is dropped without any feedback. Success and error effects are
 * ignored here because the screen renders the payment result from state.
 */
package com.landalix.features.pay.ui.store

import android.content.Context
import com.landalix.core.common.api.ctx.extractActivityOrNull
import com.landalix.features.pay.domain.entity.CurrencyType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps no state of its own; it only forwards effects to the callbacks and view model it was built
 * with.
 */
private class StoreEffectCollector(
    private val onNavigateToTransactionHistory: (CurrencyType) -> Unit,
    private val context: Context,
    private val onNavigateToUsernameSetup: () -> Unit,
    private val onNavigateToSubscription: () -> Unit,
    private val viewModel: StoreViewModel,
) : FlowCollector<StoreEffect> {
    /**
     * Each effect is handled directly inside emit, so effects are processed one at a time in the
     * order they are emitted.
     */
    override suspend fun emit(effect: StoreEffect) {
        // LaunchFlow passes only the sku, while LaunchSubscriptionPurchase also passes the order
        // id and product id.
        when(effect) {
            is StoreEffect.NavigateToTransactionHistory -> onNavigateToTransactionHistory(effect.currencyType)
            is StoreEffect.LaunchFlow -> context.extractActivityOrNull()?.let { activity ->
                viewModel.launchFlow(activity, effect.sku)
            }
            is StoreEffect.LaunchSubscriptionPurchase -> context.extractActivityOrNull()?.let { activity ->
                viewModel.launchSubscriptionPurchase(
                    activity = activity,
                    orderId = effect.orderId,
                    productId = effect.productId,
                )
            }
            is StoreEffect.NavigateToUsernameSetup -> onNavigateToUsernameSetup()
            is StoreEffect.NavigateToSubscription -> onNavigateToSubscription()
            // The payment result is shown from state.paymentResult.
            is StoreEffect.ShowPaymentSuccess, is StoreEffect.ShowPaymentError -> {}
        }
    }
}
