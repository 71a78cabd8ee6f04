/*
 * kotlinx.serialization data class holding an order number and transaction hash, both strings.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PaymentVerificationRequestDto(
    val orderNumber: String,
    val transactionHash: String,
)
