/*
 * One-off chat list events: open a chat by context id, or show text.
 */
package com.landalix.features.chat.ui.list

sealed class ChatListUiEvent {
    data class NavigateToChat(val contextId: String) : ChatListUiEvent()

    data class ShowMessage(val message: String) : ChatListUiEvent()
}
