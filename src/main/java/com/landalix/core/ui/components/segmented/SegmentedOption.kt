package com.landalix.core.ui.components.segmented

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Represents a single option in a segmented control.
 *
 * @param value The value of the option (type T)
 * @param label The display label for the option
 * @param icon Optional icon for the option
 */
data class SegmentedOption<T>(
    val value: T,
    val label: String,
    val icon: ImageVector? = null
)
