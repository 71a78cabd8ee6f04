/*
 * Serializable order number and transaction hash pair; neither field has a default, so decoding
 * requires both.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CryptoPaymentVerifyRequestDto(
    val orderNumber: String,
    val transactionHash: String
)
