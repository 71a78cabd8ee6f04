@file:JvmName("SiyaButtonConfigKt")

package com.landalix.core.ui.components.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.foundation.ComponentSize

/**
 * Component-specific extensions for SiyaButton.
 */

/**
 * Internal extension to get button padding for size.
 */
internal fun ComponentSize.getButtonPadding(): PaddingValues = when (this) {
    ComponentSize.Small -> PaddingValues(horizontal = 12.dp, vertical = 6.dp)
    // Medium and Large keep the same 7.dp vertical padding; only the horizontal padding grows with
    // size.
    ComponentSize.Medium -> PaddingValues(horizontal = 16.dp, vertical = 7.dp)
    ComponentSize.Large -> PaddingValues(horizontal = 24.dp, vertical = 7.dp)
}

/**
 * Internal extension to get icon size for button.
 */
internal fun ComponentSize.getIconSize(): Dp = when (this) {
    ComponentSize.Small -> 16.dp
    ComponentSize.Medium -> 20.dp
    ComponentSize.Large -> 24.dp
}

/**
 * Internal extension to get loading indicator size.
 */
internal fun ComponentSize.getLoadingIndicatorSize(): Dp = when (this) {
    // Each indicator is 2.dp smaller than the icon for the same size, e.g. 18.dp against a 20.dp
    // icon for Medium.
    ComponentSize.Small -> 14.dp
    ComponentSize.Medium -> 18.dp
    ComponentSize.Large -> 22.dp
}
