/*
 * Adapts a flow of Result-wrapped stream responses to a collector of plain ChatStreamResponse
 * values. It forwards the data of each success, turns each error into an Error response and drops
 * loading states.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.features.chat.domain.entity.ChatStreamResponse

import kotlinx.coroutines.flow.FlowCollector

private class SendMessageStreamingCollector<T>(private val downstream: FlowCollector<ChatStreamResponse>) : FlowCollector<Result<ChatStreamResponse>> {
        override suspend fun emit(value: Result<ChatStreamResponse>) {
            when (value) {
                is Result.Success -> {
                    // Directly emit the ChatStreamResponse
                    downstream.emit(value.data)
                }

                is Result.Error -> {
                    // Convert error to ChatStreamResponse
                    downstream.emit(
                        ChatStreamResponse.Error(
                            code = -1,
                            message = value.exception.message ?: "Stream error"
                        )
                    )
                }

                is Result.Loading -> {}
            }
        }
    }
