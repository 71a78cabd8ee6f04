package com.landalix.features.pay.domain.repository

/**
 * 訂閱驗證結果
 */
data class SubscriptionVerifyResult(
    val verified: Boolean,
    val subscriptionId: Long?,
    val status: String?,
    val expiryTime: String?,
    val autoRenewing: Boolean?
)
