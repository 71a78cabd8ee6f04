/*
 * One-shot effects for the chat list: navigate to a chat by its context id, or show a message.
 */
package com.landalix.features.chat.ui.list

import com.landalix.core.common.api.mvi.UiEffect

sealed class ChatListEffect : UiEffect {
    data class NavigateToChat(val contextId: String) : ChatListEffect()
    
    data class ShowMessage(val message: String) : ChatListEffect()
}
