/*
 * Resets the shared editing index to null so that no row is marked as editing.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.runtime.MutableState

internal class ClearEditingIndexAction(
    private val editingIndex: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        editingIndex.value = null
    }
}
