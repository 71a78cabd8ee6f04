/*
 * Adapts a flow collector: each emitted list of stored records is mapped to domain messages
 * through the manager, sorted ascending by createdAt, and then passed downstream. Lists arrive in
 * upstream order, because each emit suspends until the downstream emit returns.
 */
package com.landalix.features.chat.ui.detail.managers

import com.landalix.features.chat.data.local.entity.ChatMessageRecord
import com.landalix.features.chat.domain.entity.ChatMessage

import kotlinx.coroutines.flow.FlowCollector

/**
 * Observe 消息列表（响应式）
 */
class ObserveMessagesMapCollector(
            private val downstream: FlowCollector<List<ChatMessage>>,
            private val manager: MessageManager
        ) : FlowCollector<List<ChatMessageRecord>> {
            override suspend fun emit(value: List<ChatMessageRecord>) {
                val chatMessages = value.map { record ->
                    manager.toDomainModel(record)
                }
                val sortedList = chatMessages.sortedWith(
                     ObserveMessagesComparator()
                )
                downstream.emit(sortedList)
            }
        }
