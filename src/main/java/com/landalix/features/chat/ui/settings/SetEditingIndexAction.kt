/*
 * Marks its bound row as the one being edited by writing that index into the shared editing state.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.runtime.MutableState

internal class SetEditingIndexAction(
    private val index: Int,
    private val editingIndex: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        editingIndex.value = index
    }
}
