/*
 * Turns each chat list UI event into a side effect: a navigation event calls onNavigateToChat with
 * the context id, and a message event overwrites the shared toastMessage state.
 */
package com.landalix.features.chat.ui.list

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

private class ChatListEventCollector(
    private val onNavigateToChat: (String) -> Unit,
    private val toastMessage: MutableState<String?>,
) : FlowCollector<ChatListUiEvent> {
    override suspend fun emit(event: ChatListUiEvent) {
        when (event) {
            is ChatListUiEvent.NavigateToChat -> onNavigateToChat(event.contextId)
            is ChatListUiEvent.ShowMessage -> toastMessage.value = event.message
        }
    }
}
