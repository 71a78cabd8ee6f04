/*
 * Draws the agent screen's top bar, with a centred title and a close button at the end. The title
 * text depends on isEditMode. The close handler reads state.value when it is clicked, so the
 * choice depends on hasChanges at tap time, not at composition. With unsaved changes it sends
 * ShowExitConfirmDialog to the view model. Otherwise it calls onNavigateBack directly.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.landalix.features.agent.ui.create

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

@Composable
internal fun AgentCreateTitleBar(
    isEditMode: Boolean,
    logger: Logger,
    state: State<AgentCreateState>,
    model: AgentCreateViewModel,
    onNavigateBack: () -> Unit,
) {
    // The box height matches Material3's expanded top app bar height, and the 16 dp horizontal
    // padding keeps the close icon away from the screen edges.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(TopAppBarDefaults.TopAppBarExpandedHeight)
                .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The title is aligned to Center on its own, which overrides the box's TopStart default.
        // Edit mode picks the edit string, and otherwise the create string is used.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringIntl(if (isEditMode) R.string.agent_edit_text else R.string.agent_create_text),
            style = SiyaTheme.typography.titleLarge,
            fontWeight = FontWeight.Medium,
            color = SiyaTheme.colors.onSurface,
        )
        IconButton(
            onClick = {
                logger.d("[AgentCreateScreen] Close button clicked")
                // Ask for confirmation only when there are unsaved changes
                if (state.value.hasChanges) {
                    // On this path the tap does not navigate. It only asks the view model to show
                    // the exit confirmation.
                    model.onEvent(AgentCreateEvent.ShowExitConfirmDialog)
                } else {
                    onNavigateBack()
                }
            },
            modifier = Modifier.align(Alignment.CenterEnd),
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
            )
        }
    }
}
