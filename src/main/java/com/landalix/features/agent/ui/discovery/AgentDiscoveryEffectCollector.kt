/*
 * Routes each effect it collects to a callback from the caller: NavigateToAgentDetail passes its
 * agentId to the navigation callback, and OpenBannerUrl passes its url to the web callback.
 */
package com.landalix.features.agent.ui.discovery

import kotlinx.coroutines.flow.FlowCollector

private class AgentDiscoveryEffectCollector(
    private val onNavigateToAgentDetail: (String) -> Unit,
    private val onOpenWebUrl: (String) -> Unit
) : FlowCollector<AgentDiscoveryEffect> {
    override suspend fun emit(value: AgentDiscoveryEffect) {
        when (value) {
            is AgentDiscoveryEffect.NavigateToAgentDetail -> onNavigateToAgentDetail(value.agentId)
            is AgentDiscoveryEffect.OpenBannerUrl -> onOpenWebUrl(value.url)
        }
    }
}
