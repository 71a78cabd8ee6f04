package com.landalix.features.pay.ui.subscription

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.landalix.features.pay.domain.entity.UserSubscription

/** Renders the subscription at the given index as a card. */
class SubscriptionListItemContent(
    internal val items: List<UserSubscription>,
    internal val onSubscriptionClick: (UserSubscription) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val subscription = items[index]
        // Keyed on both the handler and the subscription, so the same lambda is reused across
        // recompositions until either changes.
        val onClick = remember(onSubscriptionClick, subscription) {
            { onSubscriptionClick(subscription) }
        }
        SubscriptionCard(subscription, onClick)
    }
}
