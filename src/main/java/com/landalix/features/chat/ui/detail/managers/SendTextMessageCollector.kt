/*
 * Turns chat stream responses for one user message into send results, relaying every update that
 * the manager's processStreamResponse yields as a StreamUpdate; streamStates, keyed by the user
 * message id, is shared with the manager and cleared here when the stream ends or fails.
 */
package com.landalix.features.chat.ui.detail.managers

import com.landalix.features.chat.domain.entity.ChatMessage
import com.landalix.features.chat.domain.entity.ChatStreamResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 发送文本消息的收集器
 */
internal class SendTextMessageCollector(
    private val manager: ChatStreamManager,
    private val userMessage: ChatMessage,
    private val context: ChatStreamManager.SendContext,
    private val downstream: FlowCollector<ChatStreamManager.SendResult>
) : FlowCollector<ChatStreamResponse> {
    override suspend fun emit(response: ChatStreamResponse) {
        manager.processStreamResponse(response, userMessage, context)
            .forEach { downstream.emit(ChatStreamManager.SendResult.StreamUpdate(it)) }

        // On stream end, the message is saved locally and Success is emitted only if the state
        // still holds an assistant message; otherwise nothing is reported.
        if (response is ChatStreamResponse.StreamEnd) {
            manager.streamStates[userMessage.id]?.assistantMessage?.let { msg ->
                manager.messageManager.saveMessageToLocal(msg)
                downstream.emit(ChatStreamManager.SendResult.Success(msg))
            }
            manager.streamStates.remove(userMessage.id)
        }

        if (response is ChatStreamResponse.Error) {
            downstream.emit(ChatStreamManager.SendResult.Error(response.errorMessage, response.errorCode))
            manager.streamStates.remove(userMessage.id)
        }
    }
}
