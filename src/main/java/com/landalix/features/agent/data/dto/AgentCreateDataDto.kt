package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

/**
 * Agent 数据 DTO
 */

@Serializable
data class AgentCreateDataDto(
    val id: String,
    val agentCode: String,
    val name: String,
    val avatar: String?,
    val character: CharacterResponseDto,
    val category: CategoryResponseDto?,
    val customRole: String?,
    val introduction: String?,
    val scene: String?,
    val greeting: String?,
    val conversationExamples: List<ConversationExampleDto>?,
    val systemPrompt: String?,
    val coreSetting: String?,
    val modelSettings: ModelSettingsResponseDto,
    val promptSettings: PromptSettingsDto?,
    val tags: List<TagResponseDto>?,
    val visibility: Int,
    val isShowCreator: Boolean
)
