/*
 * Holds prompt memory and knowledge counts decoded from JSON.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

/**
 * No field has a default, so a missing key fails decoding.
 */
@Serializable
data class PromptSettingsDto(
    val shortTermMemoryCount: Int,
    val midLongTermMemoryCount: Int,
    val knowledgeCount: Int
)
