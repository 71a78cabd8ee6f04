/*
 * One-shot effects for the chat instructions screen: navigate back, or show a message.
 */
package com.landalix.features.chat.ui.settings

import com.landalix.core.common.api.mvi.UiEffect

sealed class ChatInstructionsEffect : UiEffect {
    data object NavigateBack : ChatInstructionsEffect()
    
    data class ShowMessage(val message: String) : ChatInstructionsEffect()
}
