/*
 * Renders the user's subscription list from the shared state and sends each item click to the view
 * model as a SelectSubscription event.
 */
package com.landalix.features.pay.ui.subscription

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.landalix.features.pay.domain.entity.UserSubscription

/** Content of the pull-to-refresh box: the list of the user's subscriptions. */
internal class SubscriptionListContent(
    internal val viewModel: SubscriptionViewModel,
    internal val state: State<SubscriptionState>
) {

    @Composable
    operator fun invoke(scope: BoxScope) {
        // Reading state.value here makes this composable recompose whenever the subscription list
        // in state changes.
        val subscriptions = state.value.subscriptions
        // Keyed on viewModel, so recompositions reuse the same click lambda until the view model
        // changes.
        val onSubscriptionClick = remember(viewModel) {
            { subscription: UserSubscription ->
                viewModel.onEvent(SubscriptionEvent.SelectSubscription(subscription))
            }
        }
        SubscriptionList(subscriptions, onSubscriptionClick)
    }
}
