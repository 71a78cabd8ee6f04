/*
 * Shows the "活跃订阅" section header using the size of the active list as its count. An empty list
 * therefore shows a count of zero.
 */
package com.landalix.features.pay.ui.subscription

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.landalix.features.pay.domain.entity.UserSubscription

/**
 * 活跃订阅分组标题
 */
@Composable
internal fun LazyItemScope.SubscriptionListActiveHeader(
    activeSubscriptions: List<UserSubscription>,
) {
    SectionHeader(
        title = "活跃订阅",
        count = activeSubscriptions.size
    )
}
