/*
 * Holds a dropdown menu's settings as one immutable value: open state, offset, optional shape and
 * colors, shadow elevation and padding.
 */
package com.landalix.core.ui.components.dropdown

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/**
 * Defaults give a closed menu at zero offset, Material 3 shadow elevation and 8 dp vertical
 * padding.
 */
@Stable
data class SiyaDropdownMenuConfig(
    val expanded: Boolean = false,
    val offset: DpOffset = DpOffset.Zero,
    val shape: androidx.compose.ui.graphics.Shape? = null,
    val containerColor: androidx.compose.ui.graphics.Color? = null,
    val contentColor: androidx.compose.ui.graphics.Color? = null,
    val shadowElevation: androidx.compose.ui.unit.Dp = MenuDefaults.ShadowElevation,
    val contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 8.dp)
)
