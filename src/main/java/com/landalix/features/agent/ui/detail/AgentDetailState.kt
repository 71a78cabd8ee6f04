/*
 * Holds the agent detail screen's state as one immutable UiState value, whose defaults describe a
 * screen with nothing loaded, no dialog open and no action running.
 */
package com.landalix.features.agent.ui.detail

import com.landalix.core.common.api.mvi.UiState
import com.landalix.features.agent.data.dto.IntimacyDetailDto
import com.landalix.features.agent.domain.entity.AgentDetail
import com.landalix.features.agent.domain.entity.CharacterBookEntry
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem

data class AgentDetailState(
    val isLoading: Boolean = false,
    val agentDetail: AgentDetail? = null,
    val intimacyDetails: List<IntimacyDetailDto>? = null,
    val userAvatar: String? = null,
    val currentUserId: String? = null,
    val error: String? = null,
    val showBlockDialog: Boolean = false,
    val editingEntry: CharacterBookEntry? = null,
    val isBlocking: Boolean = false,
    val isStartingChat: Boolean = false,
    val showLockLevelDialog: Boolean = false,
    val isLocked: Boolean = false,
    val agentCategories: List<AgentCategoryItem> = emptyList(),
    val isLoadingCategories: Boolean = false
) : UiState
