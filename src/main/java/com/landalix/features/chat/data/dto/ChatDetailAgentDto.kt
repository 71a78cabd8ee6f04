/*
 * Agent fields of a chat detail payload, serializable with kotlinx.serialization; scene, greeting,
 * category and customRole may be null.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChatDetailAgentDto(
    val agentId: String,
    val agentCode: String,
    val name: String,
    val avatar: String,
    val scene: String?,
    val greeting: String?,
    val category: AgentCategoryDto?,
    val customRole: String?,
)
