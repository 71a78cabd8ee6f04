package com.landalix.features.pay.ui.subscription

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.landalix.features.pay.domain.entity.UserSubscription

/**
 * LazyColumn 项内容
 */
@Composable
internal fun LazyItemScope.SubscriptionListItemContent(
    items: List<Any?>,
    onSubscriptionClick: (UserSubscription) -> Unit,
    index: Int,
) {
    // The cast throws ClassCastException unless the entry at this index is a UserSubscription, so
    // only subscriptions may sit at these indices.
    val subscription = items[index] as UserSubscription
    SubscriptionCard(
        subscription = subscription,
        onClick = { onSubscriptionClick(subscription) }
    )
}
