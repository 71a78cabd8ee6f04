/*
 * Serializable request body describing one token transfer between two addresses on a chain.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class TokenTransferRequestDto(
    val orderNumber: String,
    val fromAddress: String,
    val toAddress: String,
    val chainType: String,
    val symbol: String,
    val amount: Double,
    val feeAmount: Double = 0.0,
    val feeCurrency: String? = null
)
