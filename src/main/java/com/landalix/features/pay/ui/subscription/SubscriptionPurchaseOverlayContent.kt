/*
 * Draws the purchase overlay for the purchase step held in state and turns its dismissal into a
 * CancelPurchase event for the view model.
 */
package com.landalix.features.pay.ui.subscription

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

/** Overlay showing the current purchase step; dismissing it cancels the purchase. */
internal class SubscriptionPurchaseOverlayContent(
    internal val viewModel: SubscriptionViewModel,
    internal val state: State<SubscriptionState>
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val purchaseStep = state.value.purchaseStep
        // Remembered per viewModel, so the cancel callback keeps one instance across
        // recompositions.
        val onCancel = remember(viewModel) {
            { viewModel.onEvent(SubscriptionEvent.CancelPurchase) }
        }
        SubscriptionPurchaseOverlay(purchaseStep, onCancel)
    }
}
