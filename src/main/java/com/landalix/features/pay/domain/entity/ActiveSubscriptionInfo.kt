package com.landalix.features.pay.domain.entity

import java.time.LocalDateTime

/**
 * 有效订阅信息
 * 组件：[ActiveSubscriptionInfo]
 * 职责：表达当前用户当前生效订阅详情。
 */
data class ActiveSubscriptionInfo(
    val productCode: String,
    val productName: String,
    val status: SubscriptionStatus,
    val billingCycle: BillingCycle,
    val platform: SubscriptionPlatform,
    val currentPeriodEnd: LocalDateTime,
    val autoRenewEnabled: Boolean,
    val features: List<String>,
    val entitlementConfig: Map<String, String>?,
)
