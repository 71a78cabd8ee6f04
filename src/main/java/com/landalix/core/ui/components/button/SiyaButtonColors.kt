package com.landalix.core.ui.components.button

import androidx.compose.ui.graphics.Color

/**
 * Color configuration for SiyaButton.
 */
data class SiyaButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color
)
