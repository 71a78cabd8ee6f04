package com.landalix.features.agent.ui.discovery

import com.landalix.core.common.api.mvi.UiEvent

/**
 * Events for the Agent Discovery screen
 * Includes navigation events
 */
sealed class AgentDiscoveryEvent : UiEvent {
    // Data Loading Events
    data object LoadBanners : AgentDiscoveryEvent()
    data object LoadAgents : AgentDiscoveryEvent()
    data object LoadTags : AgentDiscoveryEvent()
    /**
     * Paging events carry no page or cursor, so the current position has to be tracked outside the
     * event.
     */
    data object LoadMoreAgents : AgentDiscoveryEvent()
    data object RefreshAgents : AgentDiscoveryEvent()
    
    // Search & Filter Events
    data class SearchAgents(val query: String) : AgentDiscoveryEvent()
    data class SelectTag(val tag: DiscoveryTag) : AgentDiscoveryEvent()
    
    // Navigation Events
    data class NavigateToAgentDetail(val agentId: String) : AgentDiscoveryEvent()
    /**
     * Navigation events match AgentDiscoveryEffect cases by name and payload.
     */
    data class OpenBannerUrl(val url: String) : AgentDiscoveryEvent()
    
    // Combined Refresh
    data object RefreshData : AgentDiscoveryEvent()
    
    // Error Handling
    data object ClearError : AgentDiscoveryEvent()
}
