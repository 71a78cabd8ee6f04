/*
 * Decodes a payment verification reply envelope; data has no default, so its key must be present,
 * even as null.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PaymentVerificationApiResponseDto(
    val code: Int,
    val message: String,
    val data: PaymentVerificationResponseDto?,
    val success: Boolean,
)
