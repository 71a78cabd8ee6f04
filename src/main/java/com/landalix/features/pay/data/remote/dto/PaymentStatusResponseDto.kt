/*
 * Decodes a payment status reply envelope with kotlinx.serialization; a missing data field becomes
 * null.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PaymentStatusResponseDto(
    val code: Int,
    val message: String,
    val data: PaymentStatusDataDto? = null,
    val success: Boolean,
)
