/*
 * Matches PromptSettingsDto's three integer count fields one for one, as a separate serializable
 * type.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class PromptSettingsRequestDto(
    val shortTermMemoryCount: Int,
    val midLongTermMemoryCount: Int,
    val knowledgeCount: Int
)
