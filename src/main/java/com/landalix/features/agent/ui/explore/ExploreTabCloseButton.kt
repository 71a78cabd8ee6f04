/*
 * Wraps a text-styled button labelled with the agent_close string. Each click sends one ClearError
 * event to the view model, and the class keeps no state of its own.
 */
package com.landalix.features.agent.ui.explore

import androidx.compose.runtime.Composable
import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl

/**
 * Close action that clears the current error.
 */
internal class ExploreTabCloseButton(
    private val viewModel: ExploreTabViewModel,
) {
    @Composable
    fun Content() {
        SiyaButton(
            text = stringIntl(R.string.agent_close),
            onClick = { viewModel.onEvent(ExploreTabEvent.ClearError) },
            config = SiyaButtonConfig(style = ComponentStyle.Text),
        )
    }
}
