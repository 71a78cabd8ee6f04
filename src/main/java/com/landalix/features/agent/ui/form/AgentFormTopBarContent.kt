/*
 * Renders the form's top bar: a centred title and a close button pinned to the end. The title text
 * depends on isEditMode, which is fixed when the instance is created. The form state is held as a
 * State rather than a plain value, so the close action checks hasChanges at the moment of the tap.
 * Unsaved changes send an exit-confirmation event to the view model, while an unchanged form
 * navigates back straight away.
 */
package com.landalix.features.agent.ui.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.res.R
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

private class AgentFormTopBarContent(
    private val isEditMode: Boolean,
    private val logger: Logger,
    private val state: State<AgentFormState>,
    private val viewModel: AgentFormViewModel,
    private val onNavigateBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // A Box lets the title and the button overlap. The title is centred across the full width,
        // and the button sits at the end, both inside the 16dp horizontal padding and the standard
        // expanded app bar height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(TopAppBarDefaults.TopAppBarExpandedHeight)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Edit mode shows the edit title; otherwise the create title is looked up through
            // stringIntl.
            Text(
                text = stringIntl(
                    if (isEditMode) R.string.agent_edit_text
                    else R.string.agent_create_text
                ),
                modifier = Modifier.align(Alignment.Center),
                color = SiyaTheme.colors.onSurface,
                fontWeight = FontWeight.Medium,
                style = SiyaTheme.typography.titleLarge,
            )

            // state.value is read inside the click lambda, not during composition, so the decision
            // uses whatever hasChanges holds when the button is pressed.
            IconButton(
                onClick = {
                    logger.d("[AgentFormScreen] Close button clicked")
                    if (state.value.hasChanges)
                        viewModel.onEvent(AgentFormEvent.ShowExitConfirmDialog)
                    else
                        onNavigateBack()
                },
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                // The content description is a fixed string, unlike the title, which comes from
                // string resources.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    tint = SiyaTheme.colors.onSurface
                )
            }
        }
    }
}
