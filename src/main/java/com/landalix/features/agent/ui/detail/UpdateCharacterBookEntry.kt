/*
 * Saves an edited character book entry for the loaded agent and mirrors it into local state. It
 * returns early when no detail or agent id is loaded. On success it swaps the matching entry,
 * clears the editing entry, emits EntryDone and shows a toast. Repository errors and thrown
 * exceptions both go into the state's error field, with a fixed fallback message.
 */
package com.landalix.features.agent.ui.detail

import com.landalix.core.common.api.result.Result
import com.landalix.core.res.AppResources
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.agent.domain.entity.CharacterBookEntry
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun AgentDetailViewModel.updateCharacterBookEntryWork(entry: CharacterBookEntry) {
    try {
        val agentDetail = currentState.agentDetail ?: return
        val agentId = agentDetail.agent?.id ?: return

        when (val result = repository.updateCharacterBookEntry(agentId, entry)) {
            is Result.Success -> {
                // State is read again after the suspending call rather than reusing the earlier
                // agentDetail, so changes made meanwhile are kept.
                currentState.agentDetail?.let { detail ->
                    val updatedEntries = detail.characterBookEntries.map {
                        // Entries are matched by id. If no id matches, the list stays as it was.
                        if (it.id == entry.id) entry else it
                    }
                    updateState { withDetail(detail.copy(characterBookEntries = updatedEntries)) }
                }
                sendEffect(AgentDetailEffect.EntryDone)
                ToastManager.success(i18n.getString(AppResources.string.agent_book_entry_updated))
            }
            is Result.Error -> {
                updateState { withResultError(result) }
            }
            is Result.Loading -> {}
        }
    } catch (e: CancellationException) {
        // Rethrowing stops coroutine cancellation from falling into the Exception branch and being
        // stored as an error.
        throw e
    } catch (e: Exception) {
        updateState { withExceptionError(e) }
    }
}

private fun AgentDetailState.withDetail(detail: com.landalix.features.agent.domain.entity.AgentDetail): AgentDetailState {
    return copy(
        agentDetail = detail,
        editingEntry = null
    )
}

private fun AgentDetailState.withResultError(result: Result.Error): AgentDetailState {
    return copy(
        error = result.exception.message ?: "更新角色书词条失败"
    )
}

private fun AgentDetailState.withExceptionError(e: Exception): AgentDetailState {
    return copy(
        error = e.message ?: "更新角色书词条失败"
    )
}
