/*
 * Pulls older messages for a context through syncManager and keeps isLoadingMore set during the
 * sync. Every successful sync gives the user a toast, and errors are only logged. The flag is
 * cleared after the result is handled.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.core.common.api.result.Result
import com.landalix.core.res.AppResources
import com.landalix.core.ui.toast.ToastManager

/**
 * 刷新更早的消息
 */
internal suspend fun ChatDetailViewModel.refreshOlder(
    contextId: String,
    agentId: String
) {
    updateState { copy(isLoadingMore = true) }

    when (val result = syncManager.syncOlderMessages(
        contextId = contextId,
        agentId = agentId,
        null
    )) {
        is Result.Success -> {
            if (result.data > 0) {
                ToastManager.success(
                    i18n.getString(
                        AppResources.string.message_synced_history,
                        result.data
                    )
                )
            } else {
                // A count of 0 is treated as the end of history, so the user gets an info toast
                // instead of a success toast.
                ToastManager.info(i18n.getString(AppResources.string.message_no_more_history))
            }
        }

        is Result.Error -> {
            logger.e("同步历史消息失败", result.exception)
        }

        is Result.Loading -> {
            // Loading 状态不额外处理
        }
    }

    updateState { copy(isLoadingMore = false) }
}
