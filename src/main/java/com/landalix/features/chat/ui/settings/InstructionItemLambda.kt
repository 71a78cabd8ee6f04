/*
 * Renders one instruction row in a lazy list. It reads the instruction at the given index and
 * marks the row as editing when the shared editing index matches. It then hands InstructionItem
 * callbacks that are bound to that index.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.landalix.features.chat.domain.entity.ChatInstruction

import kotlin.jvm.internal.Lambda

class InstructionItemLambda(
    private val items: List<ChatInstruction>,
    private val maxLength: Int,
    private val onEditInstruction: (Int, String) -> Unit,
    private val onDeleteInstruction: (Int) -> Unit,
    private val editingIndex: MutableState<Int?>,
) : Lambda<Unit>(4),
    @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    operator override fun invoke(scope: LazyItemScope, index: Int) {
        val instruction = items[index]
        val isEditing = editingIndex.value == index
        // Each callback is remembered, keyed on the index and on any outer callback it captures.
        // Rows therefore keep the same callback instances across recompositions and get new ones
        // only when those inputs change.
        val onStartEdit = remember(index) { SetEditingIndexAction(index, editingIndex) }
        val onCancelEdit = remember { ClearEditingIndexAction(editingIndex) }
        val onContentChange = remember(onEditInstruction, index) {
            EditInstructionCallback(onEditInstruction, index)
        }
        val onDelete = remember(onDeleteInstruction, index) {
            DeleteInstructionAction(onDeleteInstruction, index)
        }
        InstructionItem(
            instruction,
            index,
            maxLength,
            isEditing,
            onStartEdit,
            onCancelEdit,
            onContentChange,
            onDelete,
        )
    }
}
