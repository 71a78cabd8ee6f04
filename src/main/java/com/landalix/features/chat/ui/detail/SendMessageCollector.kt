/*
 * Passes every send result from the stream manager to the view model's handleSendResult, so all
 * send results go through one handler.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.features.chat.ui.detail.managers.ChatStreamManager
import kotlinx.coroutines.flow.FlowCollector

/** 发送消息Flow收集器 */
private class SendMessageCollector(
    private val viewModel: ChatDetailViewModel,
) : FlowCollector<ChatStreamManager.SendResult> {
    override suspend fun emit(result: ChatStreamManager.SendResult) {
        viewModel.handleSendResult(result)
    }
}
