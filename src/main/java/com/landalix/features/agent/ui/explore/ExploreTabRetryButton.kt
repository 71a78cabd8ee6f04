/*
 * Wraps a text-styled button labelled with agent_retry. A click sends two events to the view
 * model, one after the other.
 */
package com.landalix.features.agent.ui.explore

import androidx.compose.runtime.Composable
import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl

/**
 * Retry action that clears the error state and reloads discovery data.
 */
internal class ExploreTabRetryButton(
    private val viewModel: ExploreTabViewModel,
) {
    @Composable
    fun Content() {
        // ClearError is sent before RefreshData, so the view model receives the error reset first
        // and the reload request second.
        SiyaButton(
            text = stringIntl(R.string.agent_retry),
            onClick = { 
                viewModel.onEvent(ExploreTabEvent.ClearError)
                viewModel.onEvent(ExploreTabEvent.RefreshData)
            },
            config = SiyaButtonConfig(style = ComponentStyle.Text),
        )
    }
}
