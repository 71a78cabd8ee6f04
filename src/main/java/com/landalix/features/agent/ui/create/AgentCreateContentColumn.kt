/*
 * Shows the agent-create form's two visibility rows stacked top to bottom, with a thin divider
 * between them. Both rows read their current value from state.visibilityInfo. Tapping a row only
 * asks the view model to open the matching dialog, so the value itself is never changed here.
 */
package com.landalix.features.agent.ui.create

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
import com.landalix.features.agent.ui.create.sections.CreatorVisibilitySection
import com.landalix.features.agent.ui.create.sections.VisibilitySection

@Composable
fun ColumnScope.AgentCreateContentColumn(
    state: AgentCreateState,
    viewModel: AgentCreateViewModel,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Passing true asks the view model to show the agent visibility dialog rather than hide
        // it.
        VisibilitySection(
            visibility = state.visibilityInfo.visibility,
            onClick = { viewModel.updateAgentVisibilityDialog(true) },
        )

        // This full-width, 1 dp Spacer is filled with the theme background colour so it acts as
        // the line between the two rows.
        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(SiyaTheme.colors.background),
        )

        // Uses the same pattern as the row above, but opens the creator-visibility dialog through
        // its own update method.
        CreatorVisibilitySection(
            creatorVisibility = state.visibilityInfo.creatorVisibility,
            onClick = { viewModel.updateCreatorVisibilityDialog(true) },
        )
    }
}
