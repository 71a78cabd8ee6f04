/*
 * Sealed set of subscription purchase outcomes, so an exhaustive when over it must handle success,
 * cancellation, error and price-change confirmation.
 */
package com.landalix.features.pay.domain.entity

import com.android.billingclient.api.Purchase
import com.landalix.core.common.api.result.SiyaException

/**
 * 订阅购买回调结果
 */
sealed class SubscriptionPurchaseUpdate {
    data class Success(val purchases: List<Purchase>) : SubscriptionPurchaseUpdate()
    /**
     * Holds no data, so one singleton instance serves every cancellation.
     */
    data object Cancelled : SubscriptionPurchaseUpdate()
    data class Error(val exception: SiyaException) : SubscriptionPurchaseUpdate()

    /**
     * 变价确认需求
     *
     * 表示需要用户确认价格变化，可通过 [sku] 关联到具体商品 ID。
     */
    data class PriceChangeConfirmationRequired(val sku: String) : SubscriptionPurchaseUpdate()
}
