/*
 * Defines one-off effects for the search screen; the only one opens a message within its chat
 * context.
 */
package com.landalix.features.chat.ui.search

import com.landalix.core.common.api.mvi.UiEffect

sealed class ChatSearchEffect : UiEffect {
    data class NavigateToMessage(val contextId: String, val messageId: String) : ChatSearchEffect()
}
