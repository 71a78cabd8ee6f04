package com.landalix.features.pay.domain.entity

/**
 * Google Play 购买记录。
 * 组件：[GooglePlayPurchase]
 * 职责：描述已购商品的凭证信息（包含 SKU、购买时间、签名、token 等）。
 */
data class GooglePlayPurchase(
    val orderId: String,
    val packageName: String,
    val sku: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val signature: String,
    val originalJson: String,
    val isAcknowledged: Boolean,
)
