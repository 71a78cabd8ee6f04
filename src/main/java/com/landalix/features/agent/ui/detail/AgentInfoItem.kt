/*
 * Renders the agent info card inside a lazy list item, built from the agent in the detail it was
 * constructed with.
 */
package com.landalix.features.agent.ui.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.features.agent.domain.entity.AgentDetail

/** Info card item of the agent detail list. */
internal class AgentInfoItem(
  private val agentDetail: AgentDetail,
) {
  @Composable
  operator fun LazyItemScope.invoke() {
    // Only horizontal padding of 16 dp is applied here, so the card has no vertical inset of its
    // own.
    AgentInfoCard(
      agent = agentDetail.agent,
      modifier = Modifier.padding(horizontal = 16.dp),
    )
  }
}
