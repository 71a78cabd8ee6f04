/*
 * Describes a new agent as a kotlinx.serialization data class that nests character, model, prompt,
 * tag and conversation-example DTOs.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so callers must pass every one, passing null where a field is
 * optional.
 */
@Serializable
data class AgentCreateRequestDto(
    val agentCode: String,
    val name: String,
    val avatar: String?,
    val character: CharacterRequestDto,
    val agentCategoryId: String?,
    val customRole: String?,
    val introduction: String?,

    val scene: String?,
    val greeting: String?,

    val conversationExamples: List<ConversationExampleDto>,

    val coreSetting: String?,
    val modelSettings: ModelSettingsRequestDto,

    val promptSettings: PromptSettingsDto,

    val tags: List<TagRequestDto>,

    val visibility: Int,
    val isShowCreator: Boolean
)
