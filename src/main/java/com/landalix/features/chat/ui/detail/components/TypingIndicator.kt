/*
 * Renders a chat typing indicator, either as the chat_thinking string followed by a cycling run of
 * dots, or as three circles whose alpha pulses in turn. Each composable keeps its own
 * rememberInfiniteTransition, so its animation runs on its own and starts again whenever it enters
 * composition. Int.VectorConverter truncates the fractional progress of the integer animations,
 * and this sets how long each dot stage lasts. TypingIndicator passes the caller's modifier
 * straight to AnimatedTypingText.
 */
package com.landalix.features.chat.ui.detail.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.landalix.core.res.AppResources
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

@Composable
fun AnimatedTypingText(modifier: Modifier = Modifier) {
    val infiniteTransition = rememberInfiniteTransition(label = "typing")

    // The linear run from 0 to 4 over 1600 ms is truncated to whole numbers, so 0, 1, 2 and 3 each
    // hold for about 400 ms, and 4 shows only at the exact end of a cycle before Restart jumps
    // back to 0.
    val dotsCount = infiniteTransition.animateValue(
        initialValue = 0,
        targetValue = 4,
        typeConverter = Int.Companion.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(1600, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "dotsCount"
    )

    val text = buildString {
        append(stringIntl(AppResources.string.chat_thinking))
        // Values 0 and 4 match no branch, so the text then has no dots, and a cycle reads as bare
        // text, then one, two and three dots.
        when (dotsCount.value) {
            1 -> append(".")
            2 -> append("..")
            3 -> append("...")
        }
    }

    // Reading dotsCount.value during composition above makes this Text recompose at each step
    // change.
    Text(
        text = text,
        modifier = modifier,
        style = SiyaTheme.typography.bodyMedium,
        color = SiyaTheme.colors.onSurfaceVariant.copy(alpha = 0.7f)
    )
}

@Composable
fun SimpleTypingIndicator(modifier: Modifier = Modifier) {
    val infiniteTransition = rememberInfiniteTransition(label = "dots")
    // Runs from 0 to 3 in 600 ms, so truncation gives about 200 ms per stage, twice as fast per
    // step as AnimatedTypingText.
    val dotsCount by infiniteTransition.animateValue(
        initialValue = 0,
        targetValue = 3,
        typeConverter = Int.Companion.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(600, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "dotsCount"
    )

    // Adding one means the text always carries dots: 0 gives one dot, 2 gives three, and the brief
    // end value 3 gives four.
    val dots = buildString { repeat(dotsCount + 1) { append(".") } }

    Text(
        text = "${stringIntl(AppResources.string.chat_thinking)}$dots",
        modifier = modifier,
        style = SiyaTheme.typography.bodyMedium,
        color = SiyaTheme.colors.onSurfaceVariant.copy(alpha = 0.6f)
    )
}

/**
 * Draws three 8 dp circles in the theme primary color, each with its own alpha keyframes over a
 * shared 1200 ms cycle.
 */
@Composable
private fun TypingDots() {
    val dotSize = 8.dp
    val dotColor = SiyaTheme.colors.primary

    val infiniteTransition = rememberInfiniteTransition(label = "typing")

    val alpha1 by infiniteTransition.animateFloat(
        initialValue = 0.3f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1200
                0.3f at 0
                1f at 400
                0.3f at 800
            },
            repeatMode = RepeatMode.Restart
        ),
        label = "dot1"
    )

    // The peaks at 400, 600 and 800 ms across the three dots set each one 200 ms behind the
    // previous, so the bright dot moves left to right.
    val alpha2 by infiniteTransition.animateFloat(
        initialValue = 0.3f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1200
                0.3f at 0
                0.3f at 200
                1f at 600
                0.3f at 1000
            },
            repeatMode = RepeatMode.Restart
        ),
        label = "dot2"
    )

    val alpha3 by infiniteTransition.animateFloat(
        initialValue = 0.3f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1200
                0.3f at 0
                0.3f at 400
                1f at 800
                0.3f at 1200
            },
            repeatMode = RepeatMode.Restart
        ),
        label = "dot3"
    )

    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Alpha comes before clip and background in the chain, so the fade covers the filled
        // circle drawn after it.
        Box(
            modifier = Modifier
                .size(dotSize)
                .alpha(alpha1)
                .clip(CircleShape)
                .background(dotColor)
        )
        Box(
            modifier = Modifier
                .size(dotSize)
                .alpha(alpha2)
                .clip(CircleShape)
                .background(dotColor)
        )
        Box(
            modifier = Modifier
                .size(dotSize)
                .alpha(alpha3)
                .clip(CircleShape)
                .background(dotColor)
        )
    }
}

/**
 * The modifier passed here reaches the Text in AnimatedTypingText unchanged.
 */
@Composable
fun TypingIndicator(
    modifier: Modifier = Modifier,
    visible: Boolean = true
) {
    // Always shows the animated "Thinking" text; visible is not used
    AnimatedTypingText(modifier = modifier)
}
