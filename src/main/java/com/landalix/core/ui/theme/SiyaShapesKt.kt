/*
 * Builds the default shape set once, exposes it through a static composition local that falls back
 * to that default, and offers a composable getter for it. createSiyaShapes derives its corner
 * sizes from three shared radii, so the Material shapes and the component shapes stay in step.
 */
@file:JvmName("SiyaShapesKt")

package com.landalix.core.ui.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * Default design system shapes configuration.
 */
val DefaultSiyaShapes = createSiyaShapes()

/**
 * Local composition local for providing design system shapes.
 */
val LocalSiyaShapes = staticCompositionLocalOf { DefaultSiyaShapes }

/**
 * Access to design system shapes.
 */
val siyaShapes: SiyaShapes
    @Composable
    @ReadOnlyComposable
    get() = LocalSiyaShapes.current

/**
 * Creates the default Siya shapes configuration.
 */
fun createSiyaShapes(): SiyaShapes {
    // 8dp drives small, button and textField; 12dp drives medium and card; 16dp drives large,
    // dialog and the top corners of bottomSheet. Changing one radius moves all of its shapes
    // together.
    val buttonRadius = 8.dp
    val cardRadius = 12.dp
    val dialogRadius = 16.dp
    // extraSmall (4dp) and extraLarge (24dp) are fixed. The component shapes below are new
    // instances with equal radii, not the same objects as small, medium and large.
    val materialShapes = Shapes(
        extraSmall = RoundedCornerShape(4.dp),
        small = RoundedCornerShape(buttonRadius),
        medium = RoundedCornerShape(cardRadius),
        large = RoundedCornerShape(dialogRadius),
        extraLarge = RoundedCornerShape(24.dp)
    )
    // The common shapes reuse the Material shape instances
    return SiyaShapes(
        materialShapes = materialShapes,
        extraSmall = materialShapes.extraSmall,
        small = materialShapes.small,
        medium = materialShapes.medium,
        large = materialShapes.large,
        extraLarge = materialShapes.extraLarge,
        button = RoundedCornerShape(buttonRadius),
        card = RoundedCornerShape(cardRadius),
        dialog = RoundedCornerShape(dialogRadius),
        textField = RoundedCornerShape(buttonRadius),
        bottomSheet = RoundedCornerShape(topStart = dialogRadius, topEnd = dialogRadius),
        circle = CircleShape
    )
}
