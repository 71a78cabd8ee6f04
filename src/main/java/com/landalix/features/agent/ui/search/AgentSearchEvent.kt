package com.landalix.features.agent.ui.search

import com.landalix.core.common.api.mvi.UiEvent

/**
 * Agent Search Events - User interactions that trigger actions
 */
sealed class AgentSearchEvent : UiEvent {
    
    // Search actions
    data class UpdateSearchQuery(val query: String) : AgentSearchEvent()
    /**
     * Carries its own keyword, separate from the text sent by UpdateSearchQuery.
     */
    data class PerformSearch(val keyword: String) : AgentSearchEvent()
    /**
     * A separate event from ClearSearchHistory below.
     */
    object ClearSearch : AgentSearchEvent()
    
    // Search history
    object ClearSearchHistory : AgentSearchEvent()
    data class SelectHistoryItem(val keyword: String) : AgentSearchEvent()
    
    // Results interaction
    data class NavigateToAgentDetail(val agentId: String) : AgentSearchEvent()
    
    // Pagination
    object LoadMoreResults : AgentSearchEvent()
    
    // Error handling
    object ClearError : AgentSearchEvent()
}
