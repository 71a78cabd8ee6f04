/*
 * Draws a full-width bottom bar with one gradient button that saves an existing agent or creates a
 * new one, as chosen by isEditMode when the bar is constructed. Each invoke reads the current
 * AgentCreateState through the State it was given, so the button's enabled and loading flags
 * follow isSaving on every recomposition. A click goes through handleSaveClick, which checks
 * isSaving once more before sending SaveAgent to the view model.
 */
package com.landalix.features.agent.ui.create

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl

// Bottom bar of the agent create screen with the gradient save/create button.
internal class AgentCreateSaveBar(
    private val isEditMode: Boolean,
    private val logger: Logger,
    private val stateDelegate: State<AgentCreateState>,
    private val viewModel: AgentCreateViewModel,
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 20.dp)
        // These local copies are what the remember keys and the click lambda capture; they refer
        // to the same objects as the constructor properties.
        val isEditMode = isEditMode
        val logger = logger
        val state = stateDelegate
        val viewModel = viewModel
        Box(modifier = modifier) {
            // The gradient and its 8dp rounded corners are painted on the wrapping Box, behind the
            // button, rather than through the button config.
            val buttonModifier = Modifier
                .fillMaxWidth()
                .height(38.dp)
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            colorResource(R.color.siya_gradient_start),
                            colorResource(R.color.siya_gradient_end),
                        )
                    ),
                    shape = RoundedCornerShape(8.dp),
                )
            Box(
                modifier = buttonModifier,
                contentAlignment = Alignment.TopStart,
            ) {
                // The label is fixed per instance by isEditMode: true shows the save string and
                // false shows the create string. While isSaving is true the button is both
                // disabled and in its loading state.
                SiyaButton(
                    text = if (isEditMode) {
                        stringIntl(R.string.common_save)
                    } else {
                        stringIntl(R.string.button_create)
                    },
                    onClick = remember(logger, state, viewModel) {
                        { handleSaveClick(logger, viewModel, state) }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    config =
                        SiyaButtonConfig(
                            enabled = !(state.value.operationState.isSaving),
                            size = ComponentSize.Large,
                            style = ComponentStyle.Default,
                            loading = state.value.operationState.isSaving,
                        ),
                )
            }
        }
    }

    companion object {
        /**
         * Reads isSaving from the delegate when the click happens, not from the composition that
         * built the button. A click that lands after a save has started, but before recomposition
         * disables the button, is therefore dropped. For example, isSaving true only logs, and
         * isSaving false sends exactly one SaveAgent event.
         */
        private fun handleSaveClick(
            logger: Logger,
            viewModel: AgentCreateViewModel,
            stateDelegate: State<AgentCreateState>,
        ) {
            logger.d("[AgentCreateScreen] Save/Create button clicked, isSaving: ${stateDelegate.value.operationState.isSaving}")
            val isSaving = stateDelegate.value.operationState.isSaving
            if (isSaving) {
                logger.d("[AgentCreateScreen] Save already in progress, ignoring click")
            } else {
                logger.d("[AgentCreateScreen] Triggering SaveAgent event")
                viewModel.onEvent(AgentCreateEvent.SaveAgent)
            }
        }
    }
}
