/*
 * Lists the actions the agent detail screen accepts as a sealed UiEvent hierarchy. They cover
 * loading an agent by id, chats, editing, the block dialog and its confirmation, clearing an
 * error, and navigating to, adding, updating or deleting character book entries.
 */
package com.landalix.features.agent.ui.detail

import com.landalix.core.common.api.mvi.UiEvent
import com.landalix.features.agent.domain.entity.CharacterBookEntry

sealed class AgentDetailEvent : UiEvent {
    data class LoadAgentDetail(val agentId: String) : AgentDetailEvent()
    data object StartChat : AgentDetailEvent()
    data object NewChat : AgentDetailEvent()
    data object EditAgent : AgentDetailEvent()
    data object ShowBlockDialog : AgentDetailEvent()
    data object HideBlockDialog : AgentDetailEvent()
    data object BlockAgent : AgentDetailEvent()
    data object ClearError : AgentDetailEvent()
    data object NavigateAddEntry : AgentDetailEvent()
    data class NavigateEditEntry(val entry: CharacterBookEntry) : AgentDetailEvent()
    data class AddCharacterBookEntry(val entry: CharacterBookEntry) : AgentDetailEvent()
    data class UpdateCharacterBookEntry(val entry: CharacterBookEntry) : AgentDetailEvent()
    /**
     * Deletion carries only the entry id, while adding, updating and edit navigation carry the
     * whole CharacterBookEntry.
     */
    data class DeleteCharacterBookEntry(val entryId: String) : AgentDetailEvent()
}
