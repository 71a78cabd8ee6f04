/*
 * Serializable response envelope: status code, message, success flag and a nullable data payload.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateContextResponseDto(
    val code: Int,
    val message: String,
    val data: CreateContextDataDto?,
    val success: Boolean
)
