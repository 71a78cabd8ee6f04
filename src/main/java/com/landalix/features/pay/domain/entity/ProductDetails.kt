/*
 * Carries a product's quantities, currency, store code and optional chain and address fields as
 * one serializable value, billed once unless told otherwise.
 */
package com.landalix.features.pay.domain.entity

import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present when decoding.
 */
@Serializable
data class ProductDetails(
    val detailedDescription: String? = null,
    val baseQuantity: Double,
    val bonusQuantity: Double,
    val totalQuantity: Double,
    val quantityUnit: String? = null,
    val storeCode: String,
    val currencyType: String,
    val displayCurrency: String,
    val chainType: String? = null,
    val contractAddress: String? = null,
    val receivingAddress: String? = null,
    val senderAddress: String? = null,
    val billingCycle: BillingCycle = BillingCycle.ONE_TIME
)
