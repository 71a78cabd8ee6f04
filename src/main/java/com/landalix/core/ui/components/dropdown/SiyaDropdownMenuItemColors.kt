/*
 * Groups the six colors of a dropdown menu item: an enabled and a disabled color each for its
 * text, leading icon and trailing icon.
 */
package com.landalix.core.ui.components.dropdown

import androidx.compose.runtime.Stable

@Stable
data class SiyaDropdownMenuItemColors(
    val textColor: androidx.compose.ui.graphics.Color,
    val leadingIconColor: androidx.compose.ui.graphics.Color,
    val trailingIconColor: androidx.compose.ui.graphics.Color,
    val disabledTextColor: androidx.compose.ui.graphics.Color,
    val disabledLeadingIconColor: androidx.compose.ui.graphics.Color,
    val disabledTrailingIconColor: androidx.compose.ui.graphics.Color
)
