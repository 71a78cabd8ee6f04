/*
 * Passes each send result unchanged to the downstream collector, adding no processing of its own.
 */
package com.landalix.features.chat.ui.detail.managers

import kotlinx.coroutines.flow.FlowCollector

/**
 * 发送语音消息的简单收集器
 */
internal class SendVoiceMessageCollector(
    private val downstream: FlowCollector<ChatStreamManager.SendResult>
) : FlowCollector<ChatStreamManager.SendResult> {
    override suspend fun emit(value: ChatStreamManager.SendResult) {
        downstream.emit(value)
    }
}
