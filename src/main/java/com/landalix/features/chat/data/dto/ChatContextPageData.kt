package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

/**
 * Paged payload: `data` on [ChatContextListResponseDto].
 *
 * @property records Page rows, each a [ChatContextByIdResponseDto].
 * @see ChatContextByIdResponseDto
 */
@Serializable
data class ChatContextPageData(
    val current: Int = 0,
    val total: Int = 0,
    val size: Int = 0,
    val records: List<ChatContextByIdResponseDto> = emptyList(),
    val pages: Int = 0,
)
