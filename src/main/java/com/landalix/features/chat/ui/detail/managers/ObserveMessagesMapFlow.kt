/*
 * Builds a flow of one context's messages, converted and sorted by time, by wrapping each
 * collector in ObserveMessagesMapCollector.
 */
package com.landalix.features.chat.ui.detail.managers

import com.landalix.features.chat.domain.entity.ChatMessage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observe 消息列表，转换为领域模型并按创建时间排序
 */
fun MessageManager.observeMessages(contextId: String): Flow<List<ChatMessage>> {
    return object : Flow<List<ChatMessage>> {
        /**
         * The DAO flow is obtained once per observeMessages call; every collect of the returned
         * flow collects that same upstream again.
         */
        private val upstream = chatMessageDao.observeMessages(contextId)

        override suspend fun collect(collector: FlowCollector<List<ChatMessage>>) {
            upstream.collect(
                ObserveMessagesMapCollector(
                    downstream = collector,
                    manager = this@observeMessages
                )
            )
        }
    }
}
