/*
 * Turns a per-subscription click callback into a no-argument lambda bound to one subscription, for
 * click handlers that take no parameters.
 */
package com.landalix.features.pay.ui.subscription

import com.landalix.features.pay.domain.entity.UserSubscription

/**
 * 过期订阅项点击动作
 */
internal fun SubscriptionExpiredItemClickAction(
    onSubscriptionClick: (UserSubscription) -> Unit,
    subscription: UserSubscription,
): () -> Unit {
    return {
        onSubscriptionClick(subscription)
    }
}
