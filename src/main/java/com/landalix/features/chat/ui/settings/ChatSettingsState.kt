/*
 * Immutable UI state for chat settings: loading and background-upload flags, chat context and
 * details, available AI models, and an error message.
 */
package com.landalix.features.chat.ui.settings

import com.landalix.core.common.api.mvi.UiState
import com.landalix.features.chat.domain.entity.ChatContext
import com.landalix.features.chat.domain.entity.ChatDetailInfo
import com.landalix.features.shared.domain.models.AIModel

/**
 * Every field has a default, so ChatSettingsState() is an empty, non-loading state with no error.
 */
data class ChatSettingsState(
    val isLoading: Boolean = false,
    val isUploadingBackground: Boolean = false,
    val backgroundUploadProgress: Float = 0f,
    val chatContext: ChatContext? = null,
    val chatDetailInfo: ChatDetailInfo? = null,
    val availableModels: List<AIModel> = emptyList(),
    val error: String? = null
) : UiState
