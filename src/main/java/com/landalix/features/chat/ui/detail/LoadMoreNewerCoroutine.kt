/*
 * Pulls messages newer than the local ones through the sync manager and records whether more may
 * remain. The isLoadingNewer flag is set before the call and cleared on both success and error; a
 * Loading result leaves it set.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.core.common.api.result.Result

/**
 * 加载更新消息协程
 *
 * 从后端同步比本地更新的消息，并更新分页状态。
 *
 * @param contextId 对话上下文ID
 */
internal suspend fun ChatDetailViewModel.runLoadMoreNewer(contextId: String) {
    updateState { copy(pagingState = pagingState.copy(isLoadingNewer = true)) }

    val info = currentState.chatDetailInfo
    val agentId = info?.agent?.agentId ?: ""
    val result = syncManager.syncNewerMessages(
        contextId = contextId,
        agentId = agentId,
        currentMessages = null,
    )
    when (result) {
        is Result.Success -> {
            // result.data is the synced message count. A count of 20 or more sets hasMoreNewer, so
            // 20 gives true and 19 gives false.
            updateState {
                copy(
                    pagingState = pagingState.copy(
                        isLoadingNewer = false,
                        // 返回条数达到 20 条时认为还有更新的消息
                        hasMoreNewer = result.data >= 20,
                    ),
                )
            }
            if (result.data > 0) {
                logger.d("📄 加载了 ${result.data} 条更新的消息")
            }
        }

        is Result.Error -> {
            updateState { copy(pagingState = pagingState.copy(isLoadingNewer = false)) }
            logger.e("加载更新消息失败", result.exception)
        }

        is Result.Loading -> Unit
    }
}
