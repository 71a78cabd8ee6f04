package com.landalix.features.agent.ui.search

import com.landalix.core.common.api.mvi.UiEffect

/**
 * Agent Search Effects - Side effects that don't immediately change state
 */
sealed class AgentSearchEffect : UiEffect {
    /**
     * Shares its name with AgentSearchEvent.NavigateToAgentDetail but is a separate type.
     */
    data class NavigateToAgentDetail(val agentId: String) : AgentSearchEffect()
    data class ShowError(val message: String) : AgentSearchEffect()
}
