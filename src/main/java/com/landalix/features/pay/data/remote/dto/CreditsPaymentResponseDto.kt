/*
 * Decodes a credits payment reply whose payload stays untyped JSON and defaults to null when the
 * field is absent.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class CreditsPaymentResponseDto(
    val code: Int,
    val message: String,
    val data: JsonElement? = null,
    val success: Boolean
)
