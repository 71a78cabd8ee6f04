package com.landalix.core.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Design system colors for Siya app. LightColorPalette (SiyaColorsKt.kt) passes the values
 * positionally, in this order.
 */
@Immutable
data class SiyaColors(
    val primary: Color,
    val onPrimary: Color,
    val primaryContainer: Color,
    val onPrimaryContainer: Color,
    val secondary: Color,
    val onSecondary: Color,
    val secondaryContainer: Color,
    val onSecondaryContainer: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val surfaceVariant: Color,
    val onSurfaceVariant: Color,
    val navigationBar: Color,
    val error: Color,
    val onError: Color,
    val success: Color,
    val onSuccess: Color,
    val warning: Color,
    val onWarning: Color,
    val info: Color,
    val onInfo: Color,
    val outline: Color,
    val outlineVariant: Color,
    val divider: Color,
    val disabled: Color,
    val disabledContent: Color,
    val chatBubbleAgent: Color,
    val chatBubbleUser: Color,
    val link: Color,
    val destructive: Color,
    val onDestructive: Color,
    val ripple: Color,
    val border: Color,
    val textPrimary: Color,
    val textHint: Color,
    val textError: Color,
    val gradientPrimary: List<Color>,
    val gradientSecondary: List<Color>,
    val materialColors: ColorScheme
) {
    /** The Material 3 color scheme handed to MaterialTheme. */
    val materialColorScheme: ColorScheme
        get() = materialColors
}
