/*
 * Draws skeleton loading placeholders in Compose. A single base composable fills a clipped box
 * with a linear-gradient brush whose start and end offsets slide sideways on an infinite
 * animation. The text, button, image, avatar, card and list variants only size, shape and arrange
 * that base box. Each variant passes its shimmer flag down unchanged, so a whole card or list
 * turns the animation on or off together. All colors are read from the theme's surface color
 * during composition.
 */
package com.landalix.core.ui.components.loading

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.landalix.core.ui.theme.SiyaTheme

/**
 * Base skeleton component with a shimmer gradient
 */
@Composable
fun SiyaSkeleton(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(4.dp),
    shimmer: Boolean = true
) {
    // This is a plain local, not remembered state, and it stays 0 when shimmer is off. Reading the
    // animated delegate into it during composition makes this composable recompose on every
    // animation frame, which rebuilds the brush with the new offset.
    var shimmerOffset = 0f
    val gradientColors = if (shimmer) {
        // The transition is created only on the shimmer path, so a skeleton with shimmer off runs
        // no animation at all.
        val transition = rememberInfiniteTransition(label = "shimmer")
        // The animated value shifts the gradient horizontally
        val offsetAnimation by transition.animateFloat(
            initialValue = 0f,
            targetValue = 1000f,
            animationSpec = infiniteRepeatable(
                animation = tween(1200, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "shimmer_animation"
        )
        shimmerOffset = offsetAnimation
        listOf(
            SiyaTheme.colors.surface,
            SiyaTheme.colors.surface.copy(alpha = 0.7f),
            SiyaTheme.colors.surface
        )
    } else {
        listOf(SiyaTheme.colors.surface)
    }
    
    val shimmerBrush = if (shimmer) {
        // The gradient spans 400 px and its end moves from x=0 to x=1000 px, so the 0.7-alpha
        // midpoint sweeps across the box. Outside the span the end colors repeat.
        Brush.linearGradient(
            colors = gradientColors,
            start = Offset(shimmerOffset - 400f, 0f),
            end = Offset(shimmerOffset, 0f)
        )
    } else {
        // Both stops are the same surface color, so the brush paints a flat fill with nothing to
        // sweep.
        Brush.linearGradient(
            colors = listOf(
                SiyaTheme.colors.surface,
                SiyaTheme.colors.surface
            )
        )
    }
    
    // The caller's modifier comes first, so its size and padding apply outside the clip. The
    // background is drawn after the clip, so the brush fills only the shape.
    Box(
        modifier = modifier
            .clip(shape)
            .background(shimmerBrush)
    )
}

/**
 * Text skeleton placeholder
 */
@Composable
fun SiyaTextSkeleton(
    lines: Int = 1,
    modifier: Modifier = Modifier,
    lineHeight: Dp = 16.dp,
    spacing: Dp = 8.dp,
    lastLineFraction: Float = 0.7f,
    shimmer: Boolean = true
) {
    Column(modifier = modifier) {
        // A lines value of zero or less draws nothing. For example, with lines = 3 rows 0 and 1
        // are full width and row 2 is 70% wide, and spacers follow rows 0 and 1 only, so the
        // height is 3×16 + 2×8 = 64 dp. With lines = 1 the only row is also the last, so it is 70%
        // wide.
        repeat(lines) { index ->
            SiyaSkeleton(
                modifier = Modifier
                    .fillMaxWidth(
                        fraction = if (index == lines - 1) lastLineFraction else 1f
                    )
                    .height(lineHeight),
                shimmer = shimmer
            )
            
            if (index < lines - 1) {
                Spacer(modifier = Modifier.height(spacing))
            }
        }
    }
}

/**
 * Button skeleton placeholder
 */
@Composable
fun SiyaButtonSkeleton(
    width: Dp = 120.dp,
    height: Dp = 44.dp,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(8.dp),
    shimmer: Boolean = true
) {
    // The fixed width and height come after the caller's modifier, so they size the box within
    // whatever padding the caller added.
    SiyaSkeleton(
        modifier = modifier
            .width(width)
            .height(height),
        shape = shape,
        shimmer = shimmer
    )
}

/**
 * Image skeleton placeholder
 */
@Composable
fun SiyaImageSkeleton(
    modifier: Modifier = Modifier,
    aspectRatio: Float = 16f / 9f,
    shape: Shape = RoundedCornerShape(8.dp),
    shimmer: Boolean = true
) {
    // Height follows from the width. For example, a 320 dp wide slot at the default 16:9 ratio
    // gives a box 180 dp tall.
    SiyaSkeleton(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio),
        shape = shape,
        shimmer = shimmer
    )
}

/**
 * Avatar skeleton placeholder
 */
@Composable
fun SiyaAvatarSkeleton(
    size: Dp = 48.dp,
    modifier: Modifier = Modifier,
    shimmer: Boolean = true
) {
    // The circle clip makes the square of the given size render as a round avatar.
    SiyaSkeleton(
        modifier = modifier.size(size),
        shape = CircleShape,
        shimmer = shimmer
    )
}

/**
 * Card skeleton with common card layout
 */
@Composable
fun SiyaCardSkeleton(
    modifier: Modifier = Modifier,
    showAvatar: Boolean = true,
    titleLines: Int = 1,
    subtitleLines: Int = 2,
    shimmer: Boolean = true
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        if (showAvatar) {
            // The avatar always uses its 48 dp default here, and the 16 dp gap appears only when
            // the avatar is shown.
            SiyaAvatarSkeleton(
                shimmer = shimmer
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
        
        // The weight gives the text column all the width left after the avatar and gap. The text
        // rows' width fractions are measured against this column, not the whole row.
        Column(modifier = Modifier.weight(1f)) {
            SiyaTextSkeleton(
                lines = titleLines,
                lineHeight = 20.dp,
                shimmer = shimmer
            )
            Spacer(modifier = Modifier.height(8.dp))
            SiyaTextSkeleton(
                lines = subtitleLines,
                lineHeight = 16.dp,
                lastLineFraction = 0.8f,
                shimmer = shimmer
            )
        }
    }
}

/**
 * List skeleton with multiple items
 */
@Composable
fun SiyaListSkeleton(
    count: Int = 3,
    modifier: Modifier = Modifier,
    spacing: Dp = 16.dp,
    shimmer: Boolean = true
) {
    Column(modifier = modifier) {
        // A count of zero or less yields an empty column. Gaps go only between cards, and each
        // card uses its default avatar and line counts.
        repeat(count) { index ->
            SiyaCardSkeleton(shimmer = shimmer)
            if (index < count - 1) {
                Spacer(modifier = Modifier.height(spacing))
            }
        }
    }
}
