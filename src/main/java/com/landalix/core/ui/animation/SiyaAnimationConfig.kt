/*
 * Bundles default animation settings: an integer duration with an easing curve, and a bouncy,
 * low-stiffness spring for Float values.
 */
package com.landalix.core.ui.animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

/**
 * Data class, so copy() can replace one default while keeping the others.
 */
data class SiyaAnimationConfig(
    val duration: Int = 300,
    val easing: Easing = FastOutSlowInEasing,
    val springSpec: SpringSpec<Float> = spring(
        dampingRatio = Spring.DampingRatioMediumBouncy,
        stiffness = Spring.StiffnessLow
    )
)
