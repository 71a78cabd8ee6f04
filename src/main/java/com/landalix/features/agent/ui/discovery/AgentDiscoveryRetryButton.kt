/*
 * A composable function object for a text-styled button labelled with the localized retry string.
 * Clicking it clears the error and then asks the view model to refresh.
 */
package com.landalix.features.agent.ui.discovery

import androidx.compose.runtime.Composable
import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl

private class AgentDiscoveryRetryButton(
  private val viewModel: AgentDiscoveryViewModel,
) : @Composable() () -> Unit {
  @Composable
  override fun invoke() {
    SiyaButton(stringIntl(R.string.agent_retry), { retry(viewModel) }, config = SiyaButtonConfig(style = ComponentStyle.Text))
  }
  private companion object {
    fun retry(viewModel: AgentDiscoveryViewModel) {
      // ClearError is sent before RefreshData, so the view model receives the two events in that
      // order.
      viewModel.onEvent(AgentDiscoveryEvent.ClearError)
      viewModel.onEvent(AgentDiscoveryEvent.RefreshData)
    }
  }
}
