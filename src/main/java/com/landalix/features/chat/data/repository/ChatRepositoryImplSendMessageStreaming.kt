/*
 * Adapts Result-wrapped stream items onto a collector of plain ChatStreamResponse values, so
 * downstream code sees errors as ordinary stream items.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.features.chat.domain.entity.ChatStreamResponse
import kotlinx.coroutines.flow.FlowCollector

private class ChatRepositoryImplSendMessageStreaming(
    private val collector: FlowCollector<ChatStreamResponse>
) : FlowCollector<Result<ChatStreamResponse>> {
    override suspend fun emit(value: Result<ChatStreamResponse>) {
        // An error becomes ChatStreamResponse.Error with code -1 and the exception message, or
        // "Stream error" when that message is null. Loading emits nothing, so each call forwards
        // at most one item.
        when (value) {
            is Result.Success -> collector.emit(value.data)
            is Result.Error -> collector.emit(
                ChatStreamResponse.Error(
                    code = -1,
                    message = value.exception.message ?: "Stream error"
                )
            )
            is Result.Loading -> {
                // ignore loading state
            }
        }
    }
}
