/*
 * A composable function object that draws a text-styled button labelled with the localized close
 * string. Clicking it sends ClearError to the view model.
 */
package com.landalix.features.agent.ui.discovery

import androidx.compose.runtime.Composable
import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl

private class AgentDiscoveryDismissButton(
  private val viewModel: AgentDiscoveryViewModel,
) : @Composable() () -> Unit {
  @Composable
  override fun invoke() {
    SiyaButton(stringIntl(R.string.agent_close), { dismissError(viewModel) }, config = SiyaButtonConfig(style = ComponentStyle.Text))
  }
  private companion object {
    /**
     * This only clears the error; unlike the retry button, it sends no refresh.
     */
    fun dismissError(viewModel: AgentDiscoveryViewModel) = viewModel.onEvent(AgentDiscoveryEvent.ClearError)
  }
}
