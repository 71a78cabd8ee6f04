/*
 * Immutable screen state in which every field has a default, so ChatInstructionsState() is a valid
 * initial value.
 */
package com.landalix.features.chat.ui.settings

import com.landalix.features.chat.domain.entity.ChatInstructionsSettings

/**
 * deleteInstructionIndex rests at -1 while showDeleteDialog is false.
 */
data class ChatInstructionsState(
    val isLoading: Boolean = false,
    val contextId: String = "",
    val settings: ChatInstructionsSettings = ChatInstructionsSettings(),
    val showDeleteDialog: Boolean = false,
    val deleteInstructionIndex: Int = -1,
    val error: String? = null,
    val isSaving: Boolean = false
)
