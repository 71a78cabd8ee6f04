/*
 * Renders the intimacy section as a lazy list item. It pairs the intimacy data with the agent's
 * display avatar and the user's avatar, and forwards taps to the given callback.
 */
package com.landalix.features.agent.ui.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.landalix.features.agent.data.dto.ReviewIntimacyDto
import com.landalix.features.agent.domain.entity.AgentDetail

/** Intimacy section item of the agent detail list. */
internal class IntimacyItem(
  private val intimacy: ReviewIntimacyDto,
  private val agentDetail: AgentDetail,
  private val userAvatar: String?,
  private val onIntimacySectionClick: () -> Unit,
) {
  @Composable
  operator fun LazyItemScope.invoke() {
    // userAvatar may be null and is passed through as is, while the agent avatar is read from the
    // held detail each time this item composes.
    IntimacyDetailSection(
      intimacyDetail = intimacy,
      agentAvatar = agentDetail.agent.displayAvatarUrl,
      userAvatar = userAvatar,
      onClick = onIntimacySectionClick,
    )
  }
}
