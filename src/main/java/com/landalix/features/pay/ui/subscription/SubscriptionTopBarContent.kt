package com.landalix.features.pay.ui.subscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Top bar of the subscription screen; its refresh action reloads the subscriptions. */
internal class SubscriptionTopBarContent(
    internal val onNavigateBack: () -> Unit,
    internal val viewModel: SubscriptionViewModel
) {

    @Composable
    operator fun invoke() {
        // Remembered per view model, so the top bar gets the same refresh callback across
        // recompositions.
        val onRefresh = remember(viewModel) {
            { viewModel.onEvent(SubscriptionEvent.RefreshSubscriptions) }
        }
        SubscriptionTopBar(onNavigateBack, onRefresh)
    }
}
