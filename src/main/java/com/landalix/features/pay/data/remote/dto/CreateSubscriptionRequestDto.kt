/*
 * Serializable request body pairing an order number with the platform's product ID, transaction ID
 * and purchase token.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateSubscriptionRequestDto(
    val orderNo: String,
    val platform: String,
    val platformProductId: String,
    val platformTxId: String,
    val purchaseToken: String
)
