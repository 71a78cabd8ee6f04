package com.landalix.features.pay.ui.currency

/**
 * 未消费的购买信息
 */
data class PendingPurchaseInfo(
    val purchaseToken: String,
    val orderId: String,
    val packageName: String,
    val purchaseTime: Long,
    val purchaseState: Int
)
