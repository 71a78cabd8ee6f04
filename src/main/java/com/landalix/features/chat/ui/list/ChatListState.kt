/*
 * Chat list screen snapshot; the defaults describe an idle, empty list with no error.
 */
package com.landalix.features.chat.ui.list

import com.landalix.features.chat.domain.entity.ChatContext

data class ChatListState(
    val isLoading: Boolean = false,
    val chatContexts: List<ChatContext> = emptyList(),
    val error: String? = null,
)
