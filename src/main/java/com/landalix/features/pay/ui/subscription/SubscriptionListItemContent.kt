/*
 * Renders one lazy-list row as a SubscriptionCard for the item at index.
 */
package com.landalix.features.pay.ui.subscription

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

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
    // The unchecked cast requires items[index] to be a UserSubscription. Any other item throws
    // ClassCastException.
    val subscription = items[index] as UserSubscription
    // Keying remember on both the callback and the subscription keeps one click lambda across
    // recompositions until either of them changes.
    val onClick = remember(onSubscriptionClick, subscription) { { onSubscriptionClick(subscription) } }
    SubscriptionCard(
        subscription = subscription,
        onClick = onClick
    )
}
