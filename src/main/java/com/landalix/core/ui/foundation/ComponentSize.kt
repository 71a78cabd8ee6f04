/*
 * Defines three fixed size variants, each resolving to its own height and padding through
 * exhaustive when lookups.
 */
package com.landalix.core.ui.foundation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Component size variants.
 */
sealed class ComponentSize {
    object Small : ComponentSize()
    object Medium : ComponentSize()
    object Large : ComponentSize()

    fun getHeight(): Dp = when (this) {
        Small -> 32.dp
        Medium -> 36.dp
        Large -> 40.dp
    }

    /**
     * Horizontal padding grows faster than height: Large is 12 dp wider than Small, but only 8 dp
     * taller.
     */
    fun getHorizontalPadding(): Dp = when (this) {
        Small -> 12.dp
        Medium -> 16.dp
        Large -> 24.dp
    }

    fun getVerticalPadding(): Dp = when (this) {
        Small -> 6.dp
        Medium -> 8.dp
        Large -> 10.dp
    }
}
