/*
 * Decoded reply describing a token transfer for an order.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must be present to decode.
 */
@Serializable
data class TokenTransferResponseDto(
    val orderNumber: String,
    val amount: Double,
    val symbol: String,
    val transactionHash: String?
)
