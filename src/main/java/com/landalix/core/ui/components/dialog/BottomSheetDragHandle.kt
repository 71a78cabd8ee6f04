package com.landalix.core.ui.components.dialog

import androidx.compose.runtime.Composable

/**
 * Drag handle content of the bottom sheet dialog.
 */
internal val bottomSheetDragHandle: @Composable () -> Unit = {
    DefaultDragHandle()
}
