/*
 * Defines the closed set of UiEvents for a chat instructions screen. Edit events address an
 * instruction by its integer position. Saving is its own event, and the delete dialog is shown and
 * hidden by separate events.
 */
package com.landalix.features.chat.ui.settings

import com.landalix.core.common.api.mvi.UiEvent

/**
 * Chat Instructions UI events.
 */
sealed class ChatInstructionsEvent : UiEvent {

    /**
     * This is the only event that carries a contextId; the other events name no context.
     */
    data class LoadInstructions(val contextId: String) : ChatInstructionsEvent()
    data class AddInstruction(val content: String) : ChatInstructionsEvent()
    data class UpdateInstruction(val index: Int, val content: String) : ChatInstructionsEvent()
    data class DeleteInstruction(val instructionIndex: Int) : ChatInstructionsEvent()
    data object SaveInstructions : ChatInstructionsEvent()
    data class ShowDeleteDialog(val instructionIndex: Int) : ChatInstructionsEvent()
    data object HideDeleteDialog : ChatInstructionsEvent()
    data object ClearError : ChatInstructionsEvent()
}
