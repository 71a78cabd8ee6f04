package com.landalix.core.ui.theme

import androidx.compose.runtime.Composable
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
}
