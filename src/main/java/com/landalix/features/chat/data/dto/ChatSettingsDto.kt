/*
 * Serializable settings record pairing boolean flags that have defaults with nested model and
 * memory settings objects.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

/**
 * Decoding fails if modelSettings or memorySettings is absent; absent booleans take their
 * defaults.
 */
@Serializable
data class ChatSettingsDto(
    val isPinned: Boolean = false,
    val isDialogueOnly: Boolean = false,
    val isNaturalChat: Boolean = true,
    val isFullScreen: Boolean = false,
    val isPointDeductionPrompt: Boolean = true,
    val modelSettings: ModelSettingsDto,
    val memorySettings: MemorySettingsDto
)
