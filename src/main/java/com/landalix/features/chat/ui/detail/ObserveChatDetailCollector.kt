/*
 * Applies each chat detail result from a flow to view-model state. On success it stores the
 * detail, clears isLoading and error, and then logs the context id.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.core.common.api.result.Result
import com.landalix.features.chat.domain.entity.ChatDetailInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 订阅聊天详情变化并刷新聊天信息。
 */
private class ObserveChatDetailCollector(private val viewModel: ChatDetailViewModel) : FlowCollector<Result<ChatDetailInfo>> {
    override suspend fun emit(value: Result<ChatDetailInfo>) {
        // An Error result is only logged, so the last stored detail and error stay as they were,
        // and Loading is ignored.
        when (value) {
            is Result.Success -> viewModel.updateState { copy(isLoading = false, chatDetailInfo = value.data, error = null) }
                .also { viewModel.logger.d("🔄 Chat detail updated: ${value.data.contextId}") }

            is Result.Error -> viewModel.logger.e("❌ Failed to update chat detail: ${value.exception.message}")
            is Result.Loading -> Unit
        }
    }
}
