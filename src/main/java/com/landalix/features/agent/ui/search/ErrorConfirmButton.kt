package com.landalix.features.agent.ui.search

import androidx.compose.runtime.Composable
import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl

/**
 * Composable function that renders a button to confirm an error inside an alert dialog.
 *
 * This button dispatches the [AgentSearchEvent.ClearError] event to the [AgentSearchViewModel]
 * when clicked, used for dismissing or acknowledging an error within the UI flow.
 *
 * @property viewModel The ViewModel used to dispatch error-related events.
 */
class ErrorConfirmButton(private val viewModel: AgentSearchViewModel) {
    /**
     * Renders the confirm button UI.
     *
     * Triggers [AgentSearchEvent.ClearError] when clicked.
     */
    @Composable
    operator fun invoke() {
        // Confirming sends the same ClearError event as dismissing the dialog, so both ways out of
        // it clear the error. The dialog stays open while state.error is non-null.
        SiyaButton(
            text = stringIntl(R.string.confirm),
            onClick = { viewModel.onEvent(AgentSearchEvent.ClearError) },
            config = SiyaButtonConfig(
                style = ComponentStyle.Text,
            )
        )
    }
}
