/*
 * Draws the visibility part of the agent form as two stacked rows separated by a thin divider.
 * Both rows read from the state's visibility info. When a row is tapped, it asks the view model to
 * open the matching dialog. This content only ever passes true, so closing a dialog is left to
 * whatever code handles the dialog itself.
 */
package com.landalix.features.agent.ui.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.agent.ui.form.sections.CreatorVisibilitySection
import com.landalix.features.agent.ui.form.sections.VisibilitySection

private class AgentFormSurfaceContent(
    private val state: AgentFormState,
    private val viewModel: AgentFormViewModel,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        // apply makes the caller's column scope the receiver. The nested Column still opens its
        // own scope, so the sections are arranged top-down and start-aligned by that inner column.
        scope.apply {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                VisibilitySection(
                    visibility = state.visibilityInfo.visibility,
                    onClick = { viewModel.updateAgentVisibilityDialog(true) }
                )

                // A 1dp-high, full-width Spacer filled with the theme background colour serves as
                // the divider line between the two sections.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(SiyaTheme.colors.background)
                )

                // Tapping this row goes through a different view model call than the row above, so
                // each row opens its own dialog.
                CreatorVisibilitySection(
                    creatorVisibility = state.visibilityInfo.creatorVisibility,
                    onClick = { viewModel.updateCreatorVisibilityDialog(true) }
                )
            }
        }
    }
}
