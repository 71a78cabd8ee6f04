/*
 * Sealed set of one-off explore-tab effects, each carrying the agent id or banner URL to act on.
 */
package com.landalix.features.agent.ui.explore

import com.landalix.core.common.api.mvi.UiEffect

sealed class ExploreTabEffect : UiEffect {
    data class NavigateToAgentDetail(val agentId: String) : ExploreTabEffect()
    data class OpenBannerUrl(val url: String) : ExploreTabEffect()
}
