package com.landalix.core.ui.components.chip

import androidx.compose.ui.graphics.Shape
import com.landalix.core.ui.foundation.ComponentStyle

/**
 * Config for SiyaFilterChip.
 */
data class SiyaFilterChipConfig(
    val style: ComponentStyle = ComponentStyle.Default,
    val showLeadingIcon: Boolean = true,
    val showTrailingIcon: Boolean = false,
    val enabled: Boolean = true,
    val shape: Shape? = null
)
