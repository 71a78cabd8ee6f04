/*
 * Holds the data for one bottom sheet action: its label, an optional icon and a click handler.
 */
package com.landalix.core.ui.components.bottomsheet

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The defaults give an enabled, non-destructive action with no icon, whose click does nothing.
 */
public data class BottomSheetAction
public constructor(
    val text: String,
    val icon: ImageVector? = null,
    val isDestructive: Boolean = false,
    val enabled: Boolean = true,
    val onClick: () -> Unit = {},
)
