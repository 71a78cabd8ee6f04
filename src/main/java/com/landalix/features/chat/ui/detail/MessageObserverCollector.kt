/*
 * Merges each list the message flow emits with assistant replies that are still held only in the
 * view model state, so that in-progress streaming replies are not lost when the list is
 * re-emitted. Each emission reads the current state, builds a display list in which in-memory
 * copies win over emitted ones, removes duplicate ids, and writes the list together with its
 * paging bounds back into state. On the first non-empty load it also sends a ScrollToBottom
 * effect, then logs the resulting list.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.features.chat.domain.entity.ChatMessage
import com.landalix.features.chat.domain.entity.MessagePagingState
import com.landalix.features.chat.domain.entity.MessageRoleType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/** 消息观察Flow收集器 */
private class MessageObserverCollector(
    private val viewModel: ChatDetailViewModel,
) : FlowCollector<List<ChatMessage>> {
    override suspend fun emit(messages: List<ChatMessage>) {
        // This is read before the state update below, so it still holds any streaming replies that
        // are not yet in the emitted list.
        val currentMessages = viewModel.currentState.messages

        val dbMessageIds = messages.map { it.id }.toSet()

        // Keeps assistant messages that are flagged as streaming or are absent from the emitted
        // list; for example, with emitted ids {1,2} and state holding assistant 2 with isStreaming
        // "true" plus assistant 3, both 2 and 3 are kept.
        val extraStreamingMessages =
            currentMessages.filter {
                it.roleType == MessageRoleType.ASSISTANT &&
                    (
                        it.metadata["isStreaming"] == "true" ||
                            !dbMessageIds.contains(it.id)
                    )
            }

        val displayMessages: List<ChatMessage> =
            if (extraStreamingMessages.isNotEmpty()) {
                val streamingMap =
                    extraStreamingMessages.associateBy { it.id }
                // An in-memory copy replaces the emitted message with the same id, and memory-only
                // messages are appended at the end; for example, emitted [1,2] with extras {2,3}
                // gives [1, in-memory 2, 3].
                messages.map { dbMsg ->
                    streamingMap[dbMsg.id] ?: dbMsg
                } + extraStreamingMessages.filterNot {
                        dbMessageIds.contains(it.id)
                    }
            } else {
                messages
            }

        // distinctBy keeps the first message seen for each id.
        val mergedMessages =
            displayMessages
                .distinctBy { it.id }
                .let { list ->

                    val shouldScrollAfterInit =
                        currentMessages.isEmpty() &&
                            list.isNotEmpty()

                    // The code takes the first element's createdAt as the newest time and the last
                    // element's as the oldest, converting each through the system default time
                    // zone to epoch milliseconds; both are null for an empty list.
                    viewModel.updateState { state ->
                        state.copy(
                            messages = list,
                            messagePagingState =
                                MessagePagingState(
                                    newestMessageTime =
                                        list.firstOrNull()
                                            ?.createdAt
                                            ?.toInstant(TimeZone.currentSystemDefault())
                                            ?.toEpochMilliseconds(),
                                    oldestMessageTime =
                                        list.lastOrNull()
                                            ?.createdAt
                                            ?.toInstant(TimeZone.currentSystemDefault())
                                            ?.toEpochMilliseconds(),
                                    loadedMessageIds =
                                        list.map { it.id }.toSet(),
                                ),
                        )
                    }
            
                    // Sent after the state update, so the effect follows the new list.
                    if (shouldScrollAfterInit) {
                        viewModel.sendEffect(ChatDetailEffect.ScrollToBottom)
                    }
            
                    list
                }

            
        if (mergedMessages.isEmpty()) {
            viewModel.logger.d("📄 本地消息列表为空")
        } else {
            viewModel.logger.d("📄 本地消息列表(${mergedMessages.size})：")
            mergedMessages.forEachIndexed { index, msg ->
                val metaMsgId = msg.metadata["msgId"]
                viewModel.logger.d("  [$index] id=${msg.id}, metaMsgId=$metaMsgId, role=${msg.roleType}, createdAt=${msg.createdAt}")
            }
        }

        // displayMessages is counted before distinctBy, so this count can exceed the size of
        // mergedMessages.
        viewModel.logger.d("📩 UI更新: 显示 ${displayMessages.size} 条消息（DB:${messages.size}，内存流式:${extraStreamingMessages.size}）")
    }
}
