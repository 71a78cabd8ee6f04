/*
 * Message list, a sending flag and an optional streaming message id, empty, false and null by
 * default.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.features.chat.domain.entity.ChatMessage

data class MessageState(
    val messages: List<ChatMessage> = emptyList(),
    val isSendingMessage: Boolean = false,
    val streamingMessageId: String? = null
)
