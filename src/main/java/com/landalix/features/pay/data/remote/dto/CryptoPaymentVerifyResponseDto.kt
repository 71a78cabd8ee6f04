/*
 * Serializable verification reply; data defaults to null when absent, while code, message and
 * success are required.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CryptoPaymentVerifyResponseDto(
    val code: Int,
    val message: String,
    val data: CryptoPaymentVerifyDataDto? = null,
    val success: Boolean
)
