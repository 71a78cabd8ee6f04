/*
 * Sealed set of explore-tab events implementing UiEvent, where object cases need no input for
 * loading, paging, refreshing or clearing the error, and data classes carry an agent id, banner
 * URL, selected DiscoveryTag or search query.
 */
package com.landalix.features.agent.ui.explore

import com.landalix.core.common.api.mvi.UiEvent

sealed class ExploreTabEvent : UiEvent {
    data object LoadBanners : ExploreTabEvent()
    data object LoadTags : ExploreTabEvent()

    data object LoadAgents : ExploreTabEvent()
    data object LoadMoreAgents : ExploreTabEvent()
    data object RefreshAgents : ExploreTabEvent()

    data object RefreshData : ExploreTabEvent()

    data object ClearError : ExploreTabEvent()
    /**
     * These two cases share their names and payload types with the matching ExploreTabEffect
     * cases.
     */
    data class NavigateToAgentDetail(val agentId: String) : ExploreTabEvent()
    data class OpenBannerUrl(val url: String) : ExploreTabEvent()

    data class SelectTag(val tag: DiscoveryTag) : ExploreTabEvent()

    // 搜索 Agent
    data class SearchAgents(val query: String) : ExploreTabEvent()
}
