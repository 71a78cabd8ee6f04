/*
 * Serializable response envelope: a status code, message and success flag around nullable detail
 * data.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChatDetailResponseDto(
    val code: Int,
    val message: String,
    val data: ChatDetailDataDto?,
    val success: Boolean
)
