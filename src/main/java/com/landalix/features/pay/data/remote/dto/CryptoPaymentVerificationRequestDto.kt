/*
 * Serializable body carrying an order number and a transaction hash, both required.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CryptoPaymentVerificationRequestDto(
    val orderNumber: String,
    val transactionHash: String,
)
