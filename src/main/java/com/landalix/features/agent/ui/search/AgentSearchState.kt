package com.landalix.features.agent.ui.search

import com.landalix.core.common.api.mvi.UiState
import com.landalix.features.shared.domain.models.Agent

/**
 * State for agent search screen
 */
data class AgentSearchState(
    val searchQuery: String = "",
    val searchHistory: List<String> = emptyList(),
    val searchResults: List<Agent> = emptyList(),
    val isSearching: Boolean = false,
    val error: String? = null,
    val currentPage: Int = 1,
    val hasMoreResults: Boolean = true
) : UiState
