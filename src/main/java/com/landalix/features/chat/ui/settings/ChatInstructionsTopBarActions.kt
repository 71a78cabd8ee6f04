/*
 * Supplies the top bar actions for the chat instructions screen as a composable row extension. The
 * add button appends an empty instruction, and the save button clears focus and then saves. Both
 * buttons read the shared state holder on every recomposition, so their enabled flags and the save
 * label always follow the current settings and saving flag.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaTextButton
import com.landalix.core.ui.components.iconbutton.SiyaIconButton
import com.landalix.core.ui.i18n.stringIntl

internal class ChatInstructionsTopBarActions(
    private val viewModel: ChatInstructionsViewModel,
    private val focusManager: FocusManager,
    private val state: State<ChatInstructionsState>,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        val addIcon = Icons.Default.Add
        // Adding is allowed only while the count is strictly below the limit. For example, 4 of 5
        // enables the button and 5 of 5 disables it.
        val canAdd = state.value.settings.instructions.size < state.value.settings.maxCount
        val addLabel = stringIntl(R.string.chat_add_instruction)
        SiyaIconButton(addIcon, addLabel, { addEmptyInstruction(viewModel) }, enabled = canAdd)

        val saveLabel = if (state.value.isSaving) {
            stringIntl(R.string.common_saving)
        } else {
            stringIntl(R.string.common_save)
        }
        SiyaTextButton(
            saveLabel,
            { clearFocusAndSave(focusManager, viewModel) },
            enabled = !state.value.isSaving,
        )
    }

    private companion object {
        private fun clearFocusAndSave(focusManager: FocusManager, viewModel: ChatInstructionsViewModel) {
            // Focus is cleared first so that a field still being edited lets go of focus before
            // the save runs.
            focusManager.clearFocus()
            viewModel.saveInstructions()
        }

        private fun addEmptyInstruction(viewModel: ChatInstructionsViewModel) {
            viewModel.addInstruction("")
        }
    }
}
