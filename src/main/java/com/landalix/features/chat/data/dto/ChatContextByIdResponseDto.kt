/*
 * Describes one chat context looked up by id, as decoded by kotlinx.serialization, including its
 * agents, latest message and pin flag.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

/**
 * Absent keys take these defaults, such as patternType "single" and enablePin false, while a
 * missing id fails decoding.
 */
@Serializable
data class ChatContextByIdResponseDto(
    val id: String,
    val title: String? = null,
    val mainAgent: MainAgentDto? = null,
    val subAgents: List<MainAgentDto>? = null,
    val agentCategoryId: String? = null,
    val patternType: String = "single",
    val lastChatRecordId: String? = null,
    val lastMsgId: String? = null,
    val lastMessage: String? = null,
    val lastMessageTime: String? = null,
    val enablePin: Boolean = false
)
