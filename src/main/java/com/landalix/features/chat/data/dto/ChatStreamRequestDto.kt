/*
 * Holds one outgoing chat message with its context, agent and media references, serializable
 * through kotlinx.serialization.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

/**
 * Only imageUrls, agentId and voiceUrl have defaults, so every other property must be present when
 * decoding.
 */
@Serializable
data class ChatStreamRequestDto(
    val msgId: String,
    val contextId: String,
    val message: String,
    val imageUrls: List<String> = emptyList(),
    val sendingTimestamp: Long,
    val agentId: String? = null,
    val agentCategoryId: String,
    val voiceUrl: String? = null,
)
