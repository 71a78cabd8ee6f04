/*
 * Holds one immutable snapshot of an explore tab's UI (banners, agents, tag filter, search text
 * and paging flags) as a UiState.
 */
package com.landalix.features.agent.ui.explore

import androidx.compose.runtime.Stable
import com.landalix.core.common.api.mvi.UiState
import com.landalix.features.agent.domain.entity.Banner
import com.landalix.features.shared.domain.models.Agent

/**
 * Defaults give an empty first state: nothing loading, empty lists, no selected tag, empty query,
 * null error, currentPage 1 and hasMoreData true; separate loading flags for tags, banners and
 * more pages let each update on its own.
 */
@Stable
data class ExploreTabState(
    val isLoading: Boolean = false,
    val isLoadingTags: Boolean = false,
    val isLoadingBanners: Boolean = false,
    val banners: kotlin.collections.List<Banner> = emptyList(),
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
