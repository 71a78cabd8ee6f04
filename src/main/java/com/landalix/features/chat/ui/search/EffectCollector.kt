/*
 * Collects chat search effects. Each NavigateToMessage calls the navigation callback, passing the
 * effect's contextId as the conversation id along with its messageId.
 */
package com.landalix.features.chat.ui.search

import kotlinx.coroutines.flow.FlowCollector

internal class EffectCollector(
    private val onNavigateToMessage:
        (
            conversationId: String,
            messageId: String
        ) -> Unit
) : FlowCollector<ChatSearchEffect> {
    override suspend fun emit(value: ChatSearchEffect) {
        when (value) {
            is ChatSearchEffect.NavigateToMessage -> onNavigateToMessage(value.contextId, value.messageId)
        }
    }
}
