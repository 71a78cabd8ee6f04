/*
 * Wraps Material 3's LinearProgressIndicator in two overloads, one determinate and one
 * indeterminate, both defaulting to SiyaTheme's primary color with a track of that color at 20%
 * alpha.
 */
package com.landalix.core.ui.components.progress

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.landalix.core.ui.theme.SiyaTheme

/**
 * A determinate linear progress indicator showing [progress].
 */
@Composable
public fun SiyaLinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = SiyaTheme.colors.primary,
    trackColor: Color = SiyaTheme.colors.primary.copy(alpha = 0.2f),
) {
    // Material takes progress as a lambda, and keying remember on progress keeps the same lambda
    // across recompositions until the value changes, so 0.4f twice reuses one lambda.
    val progressProvider = remember(progress) { { progress } }
    LinearProgressIndicator(
        progress = progressProvider,
        modifier = modifier,
        color = color,
        trackColor = trackColor,
    )
}

/**
 * An indeterminate linear progress indicator.
 */
@Composable
public fun SiyaLinearProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = SiyaTheme.colors.primary,
    trackColor: Color = SiyaTheme.colors.primary.copy(alpha = 0.2f),
) {
    // Passing no progress selects Material's indeterminate overload.
    LinearProgressIndicator(
        modifier = modifier,
        color = color,
        trackColor = trackColor,
    )
}
