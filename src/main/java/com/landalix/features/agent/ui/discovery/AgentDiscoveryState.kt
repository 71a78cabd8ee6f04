package com.landalix.features.agent.ui.discovery

import androidx.compose.runtime.Stable
import com.landalix.core.common.api.mvi.UiState
import com.landalix.features.agent.domain.entity.Banner
import com.landalix.features.shared.domain.models.Agent

/**
 * AgentDiscoveryState Extensible UI state for agent discovery
 * 
 * Supports loading states, banners, search, and error handling.
 */
@Stable
data class AgentDiscoveryState(
    val isLoading: Boolean = false,
    val isLoadingTags: Boolean = false,
    val isLoadingBanners: Boolean = false,
    val banners: List<Banner> = emptyList(),
    val agents: List<Agent> = emptyList(),
    val selectedTag: DiscoveryTag? = null,
    val availableTags: List<DiscoveryTag> = emptyList(),
    val searchQuery: String = "",
    val isSearching: Boolean = false,
    val error: String? = null,
    val hasMoreData: Boolean = true,
    val currentPage: Int = 1,
    val isLoadingMore: Boolean = false
) : UiState
