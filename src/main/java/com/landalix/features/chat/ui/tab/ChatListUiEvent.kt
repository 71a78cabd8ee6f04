/*
 * Sealed chat list events; its only case carries a context id.
 */
package com.landalix.features.chat.ui.tab

sealed class ChatListUiEvent {
    data class NavigateToChat(val contextId: String) : ChatListUiEvent()
}
