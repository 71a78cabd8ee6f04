package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

/**
 * Top-level list wrapper with a `{ code, message, data, success }` envelope.
 * See [ChatContextPageData] for the inner paged shape.
 *
 * @param data Paged rows, or null when absent.
 * @see ChatContextPageData
 */
@Serializable
data class ChatContextListResponseDto(
    val code: Int = 0,
    val message: String? = null,
    val data: ChatContextPageData? = null,
    val success: Boolean = true,
)
