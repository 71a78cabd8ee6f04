/*
 * Serializable response holding a status code, message, success flag and an optional string map
 * that defaults to null.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChatSettingsSetResponseDto(
    val code: Int,
    val message: String,
    val data: Map<String, String>? = null,
    val success: Boolean
)
