/*
 * Draws the form's save/create action: a padded outer box holds a 38dp rounded box with a gradient
 * background, and a 40dp SiyaButton sits inside it. The label is the save string in edit mode and
 * the create string otherwise. While operationState.isSaving is true, the button is disabled and
 * in its loading state. A click logs the current saving flag and sends AgentFormEvent.SaveAgent to
 * the view model only when no save is in progress. invoke is not declared as an operator, so
 * callers must write .invoke() explicitly.
 */
package com.landalix.features.agent.ui.form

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

/**
 * Composable content for the save/create button section with gradient background.
 */
private class SaveButtonContent(
    private val isEditMode: Boolean,
    private val logger: Logger,
    private val viewModel: AgentFormViewModel,
    private val state: State<AgentFormState>,
) {
    @Composable
    fun invoke() {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(
                        top = 8.dp,
                        bottom = 20.dp,
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The gradient runs from the start colour to the end colour and is painted in an 8dp
            // rounded shape behind the button.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(38.dp)
                        .background(
                            brush =
                                Brush.linearGradient(
                                    colors =
                                        listOf(
                                            colorResource(id = R.color.siya_gradient_start),
                                            colorResource(id = R.color.siya_gradient_end),
                                        ),
                                ),
                            shape = RoundedCornerShape(8.dp),
                        ),
                contentAlignment = Alignment.TopStart,
            ) {
                // Chosen again on each composition from the isEditMode value fixed at
                // construction.
                val buttonText =
                    if (isEditMode) {
                        stringIntl(R.string.common_save)
                    } else {
                        stringIntl(R.string.button_create)
                    }
                // The State holder keeps the same reference while its value changes, so this
                // lambda is not rebuilt on every state update, yet it still reads the latest value
                // when clicked.
                val handleSave =
                    remember(logger, state, viewModel) {
                        {
                            onSaveClicked(
                                logger,
                                viewModel,
                                state,
                            )
                        }
                    }
                // enabled and isLoading both derive from isSaving: when isSaving is true the
                // button is disabled and loading, and when it is false the button is enabled and
                // idle.
                SiyaButton(
                    text = buttonText,
                    onClick = handleSave,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(40.dp),
                    config =
                        SiyaButtonConfig(
                            enabled = !state.value.operationState.isSaving,
                            size = ComponentSize.Large,
                            style = ComponentStyle.Default,
                            isLoading = state.value.operationState.isSaving,
                        ),
                )
            }
        }
    }

    private companion object {
        /**
         * Takes the State holder rather than a snapshot, so the saving check uses the value at
         * click time instead of the value at composition time.
         */
        private val onSaveClicked:
            (
                logger: Logger,
                viewModel: AgentFormViewModel,
                state: State<AgentFormState>,
            ) -> Unit = { logger, viewModel, state ->
                logger.d("[AgentFormScreen] Save/Create button clicked, isSaving: ${state.value.operationState.isSaving}")
                if (!state.value.operationState.isSaving) {
                    // Reached only when isSaving is false at click time; this guard also drops a
                    // click that lands after saving has started but before recomposition has
                    // disabled the button.
                    logger.d("[AgentFormScreen] Triggering SaveAgent event")
                    viewModel.onEvent(AgentFormEvent.SaveAgent)
                } else {
                    // For example, a second tap while a save is in flight sends no second
                    // SaveAgent and only leaves this log line.
                    logger.d("[AgentFormScreen] Save already in progress, ignoring click")
                }
            }
    }
}
