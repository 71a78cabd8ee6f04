/*
 * Wraps the agent hero section as one lazy list item, built from the held agent detail, and passes
 * the star click callback through unchanged.
 */
package com.landalix.features.agent.ui.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.landalix.features.agent.domain.entity.AgentDetail
import com.landalix.features.agent.ui.detail.components.AgentHeroSection

/** Hero section item of the agent detail list. */
internal class AgentHeroItem(
  private val agentDetail: AgentDetail,
  private val onStarDiamondClick: () -> Unit,
) {
  @Composable
  operator fun LazyItemScope.invoke() {
    // The star shows only when the viewer owns the agent.
    AgentHeroSection(
      agent = agentDetail.agent,
      showStar = agentDetail.isOwner,
      onStarClick = onStarDiamondClick,
    )
  }
}
