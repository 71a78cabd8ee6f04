/*
 * Lists subscription purchase stages, from IDLE through VERIFYING to COMPLETED or FAILED.
 */
package com.landalix.features.pay.ui.subscription

/**
 * 订阅购买步骤
 */
enum class SubscriptionPurchaseStep {
    IDLE,
    CREATING_ORDER,
    LAUNCHING_BILLING,
    VERIFYING,
    COMPLETED,
    FAILED
}
