/*
 * Serializable verification reply with a status code, message and success flag; data stays raw
 * JSON and defaults to null when the field is missing.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class GooglePlayPaymentVerificationResponseDto(
    val code: Int,
    val message: String,
    val data: JsonElement? = null,
    val success: Boolean,
)
