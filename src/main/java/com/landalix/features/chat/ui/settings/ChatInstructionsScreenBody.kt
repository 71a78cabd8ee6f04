/*
 * Shows the chat instructions settings body in a Box that fills the screen and applies the
 * scaffold padding. It reads the Compose State of ChatInstructionsState during composition. While
 * loading, it shows a settings skeleton. Otherwise ChatInstructionsContent gets the instruction
 * list and both limits from the settings, and its callbacks go to the view model. A delete only
 * opens the view model's delete dialog and removes nothing right away.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.landalix.core.ui.components.settings.SiyaSettingsSkeleton

private class ChatInstructionsScreenBody(private val modifier: Modifier, private val viewModel: ChatInstructionsViewModel, private val state: State<ChatInstructionsState>) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Reading state.value here ties this composable to the State, so toggling isLoading or
            // changing settings triggers recomposition.
            if (state.value.isLoading) {
                SiyaSettingsSkeleton(Modifier.fillMaxSize(), false, 2, 4)
            } else {
                ChatInstructionsContent(
                    instructions = state.value.settings.instructions,
                    maxCount = state.value.settings.maxCount,
                    maxLength = state.value.settings.maxLength,
                    onEdit = { index, content -> viewModel.updateInstruction(index, content) },
                    onDelete = { index -> viewModel.showDeleteDialog(index) }
                )
            }
        }
    }
}
