package com.landalix.features.agent.ui.create

import com.landalix.core.common.api.mvi.UiEffect

/**
 * Agent Create Effect (One-time UI Events)
 */
sealed class AgentCreateEffect : UiEffect {
    /**
     * Carries the id of the agent that was saved.
     */
    data class AgentSaved(val agentId: String) : AgentCreateEffect()
    data object NavigateBack : AgentCreateEffect()
}
