/*
 * kotlinx.serialization data class whose only field is an order status string.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PaymentVerificationResponseDto(
    val orderStatus: String,
)
