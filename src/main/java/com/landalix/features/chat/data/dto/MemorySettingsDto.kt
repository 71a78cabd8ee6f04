/*
 * Carries three required integer memory settings as a kotlinx.serialization data object, with no
 * defaults or validation.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MemorySettingsDto(
    val shortTermMemory: Int,
    val mediumLongTermMemory: Int,
    val characterBookKnowledge: Int
)
