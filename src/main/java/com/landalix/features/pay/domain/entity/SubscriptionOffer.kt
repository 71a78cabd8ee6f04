package com.landalix.features.pay.domain.entity

/**
 * 订阅优惠方案
 *
 * - [basePlanId] 基础方案 ID
 * - [offerToken] / [offerId] 优惠标识
 * - [formattedPrice] / [priceAmountMicros] / [priceCurrencyCode] 价格信息
 * - [freeTrialPeriod] / [introductoryPricePeriod] / [introductoryPrice] 用于区分试用/首付优惠
 */
data class SubscriptionOffer(
    val offerId: String?,
    val offerToken: String,
    val basePlanId: String,
    val billingPeriod: String,
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val freeTrialPeriod: String? = null,
    val introductoryPricePeriod: String? = null,
    val introductoryPrice: String? = null
)
