/*
 * Pulls newer messages for a context through syncManager and keeps isRefreshing set while the sync
 * runs. On success it reports the new messages and scrolls to the bottom. Errors are only logged,
 * and the flag is cleared once the result is handled.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.core.common.api.result.Result
import com.landalix.core.res.AppResources
import com.landalix.core.ui.toast.ToastManager

/**
 * 刷新更新的消息
 */
internal suspend fun ChatDetailViewModel.refreshNewer(
    contextId: String,
    agentId: String
) {
    updateState { copy(isRefreshing = true) }

    when (val result = syncManager.syncNewerMessages(
        contextId = contextId,
        agentId = agentId,
        null
    )) {
        is Result.Success -> {
            // result.data is the synced count. For example, 3 shows a success toast with 3 and
            // sends ScrollToBottom, while 0 does nothing visible.
            if (result.data > 0) {
                ToastManager.success(
                    i18n.getString(
                        AppResources.string.message_synced_new,
                        result.data
                    )
                )
                sendEffect(ChatDetailEffect.ScrollToBottom)
            }
        }

        is Result.Error -> {
            logger.e("同步新消息失败", result.exception)
        }

        is Result.Loading -> {
            // Loading 状态不额外处理
        }
    }

    updateState { copy(isRefreshing = false) }
}
