/*
 * As a DisposableEffectResult, dispose runs when the owning effect is disposed or restarted by a
 * key change, and it delegates the whole save to saveEdit.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.landalix.features.chat.domain.entity.ChatInstruction

// Saves any pending edit when the instruction item leaves the composition.
class InstructionItemDisposableEffect(private val instruction: ChatInstruction, private val onEdit: (String) -> Unit, private val onEndEdit: () -> Unit, private val editedContent: MutableState<String>) : DisposableEffectResult {
    override fun dispose() {
        // Passes the MutableState itself, so whatever text it holds at disposal reaches saveEdit.
        saveEdit(instruction, onEdit, onEndEdit, editedContent)
    }
}
