package com.landalix.features.pay.domain.entity

import java.time.LocalDateTime

/**
 * 订阅权益摘要
 *
 * 用于描述用户当前订阅权益聚合结果。
 */
data class SubscriptionEntitlement(
    val userId: Long,
    val hasActiveSubscription: Boolean,
    val activeSubscriptionCount: Int,
    val features: List<String>,
    val activeSubscriptions: List<ActiveSubscriptionInfo>,
    val earliestExpireAt: LocalDateTime?
)
