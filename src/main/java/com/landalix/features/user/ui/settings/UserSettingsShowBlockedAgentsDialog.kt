/*
 * Loads blocked agents with one call and writes either the list or the error message into
 * UserSettingsState, clearing isLoading in both cases.
 */
package com.landalix.features.user.ui.settings

import com.landalix.core.common.api.result.Result
import com.landalix.features.shared.domain.models.BlockedAgentInfo

/**
 * 显示已屏蔽代理列表对话框的逻辑
 */
internal object UserSettingsShowBlockedAgentsDialog {
    
    fun applyBlockedAgents(agents: List<BlockedAgentInfo>, state: UserSettingsState): UserSettingsState {
        // The received list replaces blockedAgents entirely rather than being appended to it.
        return state.copy(isLoading = false, blockedAgents = agents)
    }
    
    fun applyBlockedAgentsError(error: Result.Error, state: UserSettingsState): UserSettingsState {
        return state.copy(
            isLoading = false,
            error = error.exception.message
        )
    }

    suspend fun UserSettingsViewModel.showBlockedAgentsDialogWork() {
        // Only one call is made, with the fixed arguments 1 and 100, and nothing here requests
        // more.
        when (val result = agentBlockService.getBlockedAgents(1, 100)) {
            is Result.Success -> {
                updateState { applyBlockedAgents(result.data, it) }
            }

            is Result.Error -> {
                updateState { applyBlockedAgentsError(result, it) }
            }

            is Result.Loading -> Unit
        }
    }
}
