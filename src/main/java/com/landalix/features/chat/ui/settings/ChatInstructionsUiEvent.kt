/*
 * Sealed set of one-off screen events; NavigateBack is its only case.
 */
package com.landalix.features.chat.ui.settings

sealed class ChatInstructionsUiEvent {
    data object NavigateBack : ChatInstructionsUiEvent()
}
