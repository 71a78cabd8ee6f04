package com.landalix.features.chat.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for toggling pin status.
 */
@Serializable
data class TogglePinRequestDto(
    @SerialName("isPinned")
    val isPinned: Boolean
)
