/*
 * Intents for the chat list screen; every per-chat action names its target by context id.
 */
package com.landalix.features.chat.ui.list

import com.landalix.core.common.api.mvi.UiEvent

sealed class ChatListEvent : UiEvent {
    /**
     * Carries no id, unlike the per-chat events below.
     */
    data object LoadChatList : ChatListEvent()
    
    data class OpenChat(val contextId: String) : ChatListEvent()
    
    data class DeleteChat(val contextId: String) : ChatListEvent()
    
    data class TogglePinChat(val contextId: String, val isPinned: Boolean) : ChatListEvent()
    
    data object ClearError : ChatListEvent()
}
