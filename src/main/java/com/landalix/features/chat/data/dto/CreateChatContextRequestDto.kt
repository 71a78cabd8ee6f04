/*
 * Serializable request body for creating a chat context around one main agent, with optional
 * sub-agents.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateChatContextRequestDto(
    val patternType: String = "single",
    val mainAgentId: String,
    val subAgentIds: List<String>? = null,
)
