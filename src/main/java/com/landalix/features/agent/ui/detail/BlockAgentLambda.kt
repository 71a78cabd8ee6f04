/*
 * Blocks an agent. It first closes the confirm dialog and marks blocking as in progress, then
 * calls the block service. On success it clears the flag, shows a toast and emits NavigateBack.
 * Both error paths reset isBlocking and set error, preferring the exception's message over the
 * localized fallback.
 */
package com.landalix.features.agent.ui.detail

import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import com.landalix.core.ui.toast.ToastManager
import kotlin.coroutines.cancellation.CancellationException

/**
 * 屏蔽 Agent
 */
internal suspend fun AgentDetailViewModel.blockAgentWork(agentId: String) {
    updateState { copy(showBlockDialog = false, isBlocking = true) }

    try {
        logger.d("调用agentBlockService.blockAgent")
        // A non-numeric id such as "abc" becomes 0L, which is still passed to the service.
        val longAgentId = agentId.toLongOrNull() ?: 0L
        when (val result = agentBlockService.blockAgent(longAgentId)) {
            is Result.Success -> {
                logger.d("屏蔽Agent成功")
                updateState { copy(isBlocking = false) }
                ToastManager.success(i18n.getString(R.string.agent_blocked_success))
                sendEffect(AgentDetailEffect.NavigateBack)
            }
            is Result.Error -> {
                val errorMessage = result.exception.message ?: i18n.getString(R.string.agent_block_failed)
                logger.e("屏蔽Agent失败: $errorMessage", result.exception)
                updateState { copy(error = errorMessage, isBlocking = false) }
            }
            is Result.Loading -> {
                logger.d("屏蔽Agent中...")
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown instead of being turned into an error message.
        throw e
    } catch (e: Exception) {
        val errorMessage = e.message ?: i18n.getString(R.string.agent_block_failed)
        logger.e("屏蔽Agent异常: $errorMessage", e)
        updateState { copy(error = errorMessage, isBlocking = false) }
    }
}
