/*
 * Adds a character book entry to the agent currently shown. It reads the agent id from view state,
 * sends the entry to the repository, and on success appends it to the loaded detail so the list
 * updates without a reload. It then emits EntryDone and shows a toast. Failures go into the
 * state's error field, and cancellation is rethrown.
 */
package com.landalix.features.agent.ui.detail

import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.agent.domain.entity.CharacterBookEntry
import kotlin.coroutines.cancellation.CancellationException

/**
 * 添加角色书条目
 */
internal suspend fun AgentDetailViewModel.addCharacterBookEntryWork(entry: CharacterBookEntry) {
    try {
        // With no agent loaded there is no id to attach, so the error is set and no request is
        // made.
        val agentId = currentState.agentDetail?.agent?.id ?: run {
            updateState { copy(error = "无法获取Agent信息") }
            return
        }

        // The stamped copy is used for both the request and the local append, so they carry the
        // same agent id.
        val entryWithAgentId = entry.copy(agentId = agentId)

        when (val result = repository.createCharacterBookEntry(agentId, entryWithAgentId)) {
            is Result.Success -> {
                val currentDetail = currentState.agentDetail
                if (currentDetail != null) {
                    // The appended entry is the local copy; the Success payload is not read.
                    val updatedEntries = currentDetail.characterBookEntries + entryWithAgentId
                    val updatedDetail = currentDetail.copy(characterBookEntries = updatedEntries)
                    updateState { copy(agentDetail = updatedDetail) }
                }
                sendEffect(AgentDetailEffect.EntryDone)
                ToastManager.success(i18n.getString(R.string.agent_book_entry_added))
            }
            is Result.Error -> {
                updateState { copy(error = result.exception.message ?: "添加角色书词条失败") }
            }
            is Result.Loading -> { }
        }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not shown as an error.
        throw e
    } catch (e: Exception) {
        updateState { copy(error = e.message ?: "添加角色书词条失败") }
    }
}
