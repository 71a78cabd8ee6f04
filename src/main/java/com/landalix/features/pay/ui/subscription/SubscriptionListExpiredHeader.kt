/*
 * Shows the "已过期" section header with the number of expired subscriptions as its count. An 8dp
 * spacer comes before the header, giving it room from whatever is drawn above it in the list. An
 * empty list still shows a zero count.
 */
package com.landalix.features.pay.ui.subscription

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.landalix.features.pay.domain.entity.UserSubscription

/**
 * 已过期订阅分组标题
 */
@Composable
internal fun LazyItemScope.SubscriptionListExpiredHeader(
    expiredSubscriptions: List<UserSubscription>,
) {
    Spacer(modifier = Modifier.height(8.dp))
    SectionHeader(
        title = "已过期",
        count = expiredSubscriptions.size
    )
}
