/*
 * Holds three integer counts for prompt settings, encodable and decodable through
 * kotlinx.serialization.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class PromptSettingsDto(
    val shortTermMemoryCount: Int,
    val midLongTermMemoryCount: Int,
    val knowledgeCount: Int
)
