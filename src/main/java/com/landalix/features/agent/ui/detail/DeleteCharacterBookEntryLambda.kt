/*
 * Deletes a character book entry by id through the repository. On success it drops the entry from
 * the loaded detail, emits EntryDone and shows a toast. Repository errors and thrown exceptions
 * both set error, using the exception's message or a localized fallback.
 */
package com.landalix.features.agent.ui.detail

import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import com.landalix.core.ui.toast.ToastManager
import kotlin.coroutines.cancellation.CancellationException

/**
 * 删除角色书条目
 */
internal suspend fun AgentDetailViewModel.deleteCharacterBookEntryWork(entryId: String) {
    try {
        // Without a loaded agent there is no id for the request, so the error is set and nothing
        // is deleted.
        val agentId = currentState.agentDetail?.agent?.id ?: run {
            updateState { copy(error = "无法获取Agent信息") }
            return
        }

        when (val result = repository.deleteCharacterBookEntry(agentId, entryId)) {
            is Result.Success -> {
                // State is read again after the suspending call, so the filter works on the detail
                // as it is now. If that detail was cleared meanwhile, only the effect and toast
                // follow.
                val currentDetail = currentState.agentDetail
                if (currentDetail != null) {
                    // Every entry with a matching id is removed, and a missing id leaves the list
                    // as it was. For example, entries a and b with entryId c stay a and b.
                    val filteredEntries = currentDetail.characterBookEntries.filter { it.id != entryId }
                    val updatedDetail = currentDetail.copy(characterBookEntries = filteredEntries)
                    updateState { copy(agentDetail = updatedDetail) }
                }
                sendEffect(AgentDetailEffect.EntryDone)
                ToastManager.success(i18n.getString(R.string.agent_book_entry_deleted))
            }
            is Result.Error -> {
                updateState {
                    copy(
                        error = result.exception.message
                            ?: i18n.getString(R.string.delete_character_entry_failed)
                    )
                }
            }
            is Result.Loading -> { }
        }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not reported as a failed delete.
        throw e
    } catch (e: Exception) {
        updateState {
            copy(error = e.message ?: i18n.getString(R.string.delete_character_entry_failed))
        }
    }
}
