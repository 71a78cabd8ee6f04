/*
 * Fetches blocked agents with the fixed arguments 1 and 100. It stores the list in state on
 * success or the exception message on failure; both outcomes clear isLoading, and Loading changes
 * nothing.
 */
package com.landalix.features.user.ui.settings

import com.landalix.core.common.api.result.Result

private suspend fun UserSettingsViewModel.loadBlockedAgentsInto() {
    when (val result = agentBlockService.getBlockedAgents(1, 100)) {
        is Result.Success -> updateState { it.withBlockedAgents(result.data) }
        is Result.Error -> updateState { it.showBlockedAgentsError(result) }
        is Result.Loading -> { }
    }
}

/**
 * Replaces the stored list rather than adding to it.
 */
private fun UserSettingsState.withBlockedAgents(
    data: List<com.landalix.features.user.domain.entity.BlockedAgent>
): UserSettingsState = copy(
    isLoading = false,
    blockedAgents = data
)

private fun UserSettingsState.showBlockedAgentsError(
    result: Result.Error
): UserSettingsState = copy(
    isLoading = false,
    error = result.exception.message
)
