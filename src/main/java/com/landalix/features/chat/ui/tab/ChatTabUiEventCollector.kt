/*
 * Collects chat-list UI events and turns each NavigateToChat event into a call to onNavigateToChat
 * with its context id.
 */
package com.landalix.features.chat.ui.tab

import kotlinx.coroutines.flow.FlowCollector

class ChatTabUiEventCollector(
    private val onNavigateToChat: (String) -> Unit,
) : FlowCollector<ChatListUiEvent> {

    override suspend fun emit(value: ChatListUiEvent) {
        when (value) {
            is ChatListUiEvent.NavigateToChat -> {
                onNavigateToChat(value.contextId)
            }
        }
    }
}
