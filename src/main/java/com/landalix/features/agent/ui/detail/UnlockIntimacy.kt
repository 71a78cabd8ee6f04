/*
 * Unlocks intimacy for one chat context through the repository and toasts the outcome. On success
 * it closes the lock-level dialog and reloads the agent detail.
 */
package com.landalix.features.agent.ui.detail

import com.landalix.core.common.api.result.Result
import com.landalix.core.res.AppResources
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.agent.domain.entity.ChatContext

internal suspend fun AgentDetailViewModel.unlockIntimacyWork(lastContext: ChatContext) {
    when (val result = repository.unlockIntimacy(lastContext.contextId)) {
        is Result.Success -> {
            ToastManager.success(i18n.getString(AppResources.string.agent_unlock_success))
            // The dialog is hidden first. The reload then uses the agent id from current state, or
            // an empty string when no agent is loaded.
            updateState { clearUnlockState() }
            // 刷新数据
            loadAgentDetail(currentState.agentDetail?.agent?.id ?: "")
        }
        is Result.Error -> {
            ToastManager.error(result.exception.message ?: i18n.getString(AppResources.string.agent_unlock_failed))
        }
        is Result.Loading -> {}
    }
}

private fun AgentDetailState.clearUnlockState(): AgentDetailState {
    return copy(
        showLockLevelDialog = false
    )
}
