/*
 * Locks the intimacy for a chat context through the repository and reports the outcome with a
 * toast. On success it marks isLocked in state and then reloads the detail for the agent id held
 * in state. On failure it shows the exception message, or a localized fallback, and leaves state
 * unchanged.
 */
package com.landalix.features.agent.ui.detail

import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.agent.domain.entity.ChatContext

/**
 * 锁定亲密度
 */
internal suspend fun AgentDetailViewModel.lockIntimacyWork(lastContext: ChatContext, intimacyId: String) {
    val result = repository.lockIntimacy(lastContext.contextId, intimacyId)

    when (result) {
        is Result.Success -> {
            ToastManager.success(i18n.getString(R.string.agent_lock_success))
            // The lock shows at once; the reload that follows reads the agent id from the current
            // state.
            updateState { withIntimacyLocked(this) }
            // 重新加载Agent详情
            loadAgentDetail(currentState.agentDetail?.agent?.id ?: "")
        }

        is Result.Error -> {
            ToastManager.error(
                result.exception.message ?: i18n.getString(R.string.agent_lock_failed)
            )
        }

        is Result.Loading -> {
            // 加载中状态
        }
    }
}



private fun withIntimacyLocked(state: AgentDetailState): AgentDetailState =
    state.copy(isLocked = true)
