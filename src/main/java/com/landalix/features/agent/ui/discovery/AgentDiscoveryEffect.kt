package com.landalix.features.agent.ui.discovery

import com.landalix.core.common.api.mvi.UiEffect

/**
 * Side effects for the Agent Discovery screen
 */
sealed class AgentDiscoveryEffect : UiEffect {
    /**
     * Each effect mirrors the same-named navigation event in AgentDiscoveryEvent.
     */
    data class NavigateToAgentDetail(val agentId: String) : AgentDiscoveryEffect()
    data class OpenBannerUrl(val url: String) : AgentDiscoveryEffect()
}
