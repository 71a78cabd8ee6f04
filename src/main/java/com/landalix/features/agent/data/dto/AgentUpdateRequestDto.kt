/*
 * Holds every editable field of an agent as one serializable request body, with nested DTOs for
 * character, model, prompt, tag and conversation-example data.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

/**
 * No property has a default, so callers must pass every field, including the nullable ones.
 */
@Serializable
data class AgentUpdateRequestDto(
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
    val isShowCreator: Boolean,
)
