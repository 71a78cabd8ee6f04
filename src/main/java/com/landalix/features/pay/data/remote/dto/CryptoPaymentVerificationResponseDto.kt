/*
 * Serializable reply with a numeric code, message, success flag and optional data.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class CryptoPaymentVerificationResponseDto(
    val code: Int,
    val message: String,
    val data: JsonElement? = null,
    val success: Boolean,
)
