/*
 * Holds the chat detail screen state as seven sub-states, each with a default, plus read-only
 * properties that forward the most used fields so callers need not reach into each sub-state.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.features.chat.domain.entity.ChatDetailInfo
import com.landalix.features.chat.domain.entity.ChatMessage

/**
 * State class for the chat detail screen
 * Separates different concerns into distinct sub-states
 */
data class ChatDetailStateV2(
    val loadingState: LoadingState = LoadingState(),
    val messageState: MessageState = MessageState(),
    val inputState: InputState = InputState(),
    val searchState: SearchState = SearchState(),
    val multiSelectState: MultiSelectState = MultiSelectState(),
    val dialogState: DialogState = DialogState(),
    val chatInfoState: ChatInfoState = ChatInfoState()
) {
    /**
     * These getters read the sub-state on every access, so a copy with a new LoadingState changes
     * error and isLoading together.
     */
    val error: String? get() = loadingState.error
    val isLoading: Boolean get() = loadingState.isLoading

    val messages: List<ChatMessage> get() = messageState.messages

    /**
     * Forwarded unchanged, so it may be null.
     */
    val messageInput: String? get() = inputState.messageInput

    val isMultiSelectMode: Boolean get() = multiSelectState.isMultiSelectMode

    val isSearchMode: Boolean get() = searchState.isSearchMode

    val chatDetailInfo: ChatDetailInfo? get() = chatInfoState.chatDetailInfo
}
