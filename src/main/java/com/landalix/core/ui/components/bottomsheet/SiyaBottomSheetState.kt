/*
 * Wraps a Material3 SheetState together with a coroutine scope, so the sheet can be driven from
 * suspend code or from plain callbacks. Each WithScope method launches the matching suspend call
 * in the held scope.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.landalix.core.ui.components.bottomsheet

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Stable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Stable
class SiyaBottomSheetState(val sheetState: SheetState, private val scope: CoroutineScope) {
    val isVisible: Boolean get() = sheetState.isVisible
    val isExpanded: Boolean get() = sheetState.currentValue == SheetValue.Expanded

    suspend fun show() = sheetState.show()
    /**
     * Returns at once, before the show animation finishes, so callers cannot tell from this call
     * when the sheet becomes visible.
     */
    fun showWithScope() { scope.launch { show() } }

    suspend fun hide() = sheetState.hide()
    fun hideWithScope() { scope.launch { hide() } }

    suspend fun expand() = sheetState.expand()
    fun expandWithScope() { scope.launch { expand() } }

    suspend fun partialExpand() = sheetState.partialExpand()
    fun partialExpandWithScope() { scope.launch { partialExpand() } }
}
