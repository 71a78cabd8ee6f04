/*
 * Acts as the collector for the screen's effect flow. It hands each effect's agent id or URL to
 * the matching callback given at construction.
 */
package com.landalix.features.agent.ui.explore

import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes [ExploreTabEffect] items to the navigation callbacks.
 */
internal class ExploreTabEffectCollector(
    private val onNavigateToAgentDetail: (String) -> Unit,
    private val onOpenWebUrl: (String) -> Unit,
) : FlowCollector<ExploreTabEffect> {
    override suspend fun emit(value: ExploreTabEffect) {
        // Each branch calls its callback once, inside the coroutine that is collecting.
        when (value) {
            is ExploreTabEffect.NavigateToAgentDetail -> 
                onNavigateToAgentDetail.invoke(value.agentId)
            is ExploreTabEffect.OpenBannerUrl -> onOpenWebUrl.invoke(value.url)
        }
    }
}
