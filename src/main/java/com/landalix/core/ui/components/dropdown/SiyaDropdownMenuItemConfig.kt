package com.landalix.core.ui.components.dropdown

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Dropdown menu item configuration.
 *
 * @param enabled Whether the menu item is enabled.
 * @param leadingIconSize Leading icon size.
 * @param trailingIconSize Trailing icon size.
 * @param contentPadding Inner padding for the menu item content.
 *   Defaults to [MenuDefaults.DropdownMenuItemContentPadding].
 * @param colors Custom colors, or null.
 */
@Stable
data class SiyaDropdownMenuItemConfig(
    val enabled: Boolean = true,
    val leadingIconSize: Dp = 24.dp,
    val trailingIconSize: Dp = 24.dp,
    val contentPadding: PaddingValues = MenuDefaults.DropdownMenuItemContentPadding,
    val colors: SiyaDropdownMenuItemColors? = null,
)
