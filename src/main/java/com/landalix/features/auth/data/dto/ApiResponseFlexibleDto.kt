/*
 * Models an API response whose data field stays raw JSON, decoding to null when absent.
 */
package com.landalix.features.auth.data.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ApiResponseFlexibleDto(
    val code: Int,
    val message: String,
    val data: JsonElement? = null,
    val success: Boolean
)
