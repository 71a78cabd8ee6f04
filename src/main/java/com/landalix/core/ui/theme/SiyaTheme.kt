package com.landalix.core.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Design system theme access points.
 * Provides easy access to colors, shapes, and typography via CompositionLocals.
 */
object SiyaTheme {
    /**
     * Access to design system colors.
     */
    val colors: SiyaColors
        /**
         * Reads the same local as the top-level siyaColors, so both give the same palette at any
         * point in a composition.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalSiyaColors.current

    /**
     * Access to design system shapes.
     */
    val shapes: SiyaShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalSiyaShapes.current

    /**
     * Access to design system typography.
     */
    val typography: SiyaTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalSiyaTypography.current

    /**
     * Access to design system icons.
     */
    val icons: SiyaIcons
        get() = SiyaIcons
}

/**
 * Siya theme: provides the Siya colors, shapes and typography and the matching MaterialTheme.
 * The dark theme uses DarkColorPalette, the light one LightColorPalette.
 */
@Composable
fun SiyaTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) DarkColorPalette else LightColorPalette
    val shapes = DefaultSiyaShapes
    val typography = DefaultSiyaTypography
    CompositionLocalProvider(
        LocalSiyaColors provides colors,
        LocalSiyaShapes provides shapes,
        LocalSiyaTypography provides typography
    ) {
        MaterialTheme(
            colorScheme = colors.materialColors,
            shapes = shapes.materialShapes,
            typography = typography.materialTypography,
            content = content
        )
    }
}
