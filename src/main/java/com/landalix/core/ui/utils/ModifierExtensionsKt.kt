package com.landalix.core.ui.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import com.landalix.core.ui.foundation.SiyaHapticType
import com.landalix.core.ui.foundation.rememberSiyaHapticManager

/**
 * Extension function to add a shadow effect to the bottom of a Composable.
 *
 * This modifier adds a subtle shadow below the element, useful for separating
 * elements visually or creating depth.
 *
 * @param color The shadow color
 * @param alpha The opacity of the shadow (0.0f to 1.0f)
 * @param shadowHeight The height of the shadow effect in pixels
 * @return A [Modifier] with a bottom shadow effect
 */
fun Modifier.bottomShadow(
    color: Color = Color.Black,
    alpha: Float = 0.1f,
    shadowHeight: Float = 8f
) = this.drawBehind {
    // copy replaces the colour's own alpha rather than multiplying it.
    val shadowColor = color.copy(alpha = alpha)
    val shadowEndY = size.height
    // The shadow is drawn inside the element's own bounds. For example, with height 100 and
    // shadowHeight 8, it fades from y = 92 to y = 100.
    val shadowStartY = shadowEndY - shadowHeight

    val brush = Brush.verticalGradient(
        colors = listOf(Color.Transparent, shadowColor),
        startY = shadowStartY,
        endY = shadowEndY
    )

    // With no size given, the rect runs from topLeft to the bottom-right corner, so it covers only
    // the shadow band across the full width.
    drawRect(
        brush = brush,
        topLeft = Offset(
            x = 0f,
            y = shadowStartY
        )
    )
}

/**
 * Extension function to add clickable with consistent behavior and optional haptic feedback.
 *
 * This is a convenience wrapper that ensures consistent click behavior across the app
 * and makes it easier to add or remove haptic feedback globally.
 *
 * @param enabled Whether the component is enabled for user interaction
 * @param hapticType The type of haptic feedback to perform on click
 * @param onClickLabel Optional label for accessibility
 * @param role Optional role for accessibility
 * @param onClick Callback invoked when the element is clicked
 * @return A [Modifier] with the clickable behavior
 */
fun Modifier.clickableWithHaptics(
    enabled: Boolean = true,
    hapticType: SiyaHapticType = SiyaHapticType.Medium,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
) = composed {
    // composed gives each element its own remembered haptic manager and interaction source.
    val hapticManager = rememberSiyaHapticManager()
    // Remembered so the ripple's press state survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    val indication = ripple(bounded = true)

    this.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = {
            if (enabled) {
                // Haptic feedback is performed before the caller's callback runs.
                hapticManager.perform(hapticType)
            }
            onClick()
        }
    )
}

fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier
): Modifier {
    return if (condition) {
        // The lambda builds on an empty Modifier and the result is chained after this. Existing
        // modifiers therefore keep their place ahead of the added ones.
        then(modifier(Modifier))
    } else {
        // When the condition is false, the chain is returned unchanged and the lambda never runs.
        this
    }
}

fun Modifier.gradientBackground(colors: List<Color>, isHorizontal: Boolean = true): Modifier {
    return this.drawBehind {
        if (isHorizontal) {
            val brush = Brush.horizontalGradient(
                colors = colors,
                startX = 0f,
                endX = size.width
            )
            drawRect(brush = brush)
        } else {
            val brush = Brush.verticalGradient(
                colors = colors,
                startY = 0f,
                endY = size.height
            )
            drawRect(brush = brush)
        }
    }
}

/**
 * Extension function to make any Composable clickable with consistent behavior.
 *
 * This function provides a standardized way to handle click interactions across the app,
 * including accessibility labels and proper indication.
 *
 * @param enabled Whether the component is enabled for user interaction
 * @param onClickLabel Optional label for accessibility
 * @param role Optional role for accessibility
 * @param onClick Callback invoked when the element is clicked
 * @return A [Modifier] with the clickable behavior
 */
fun Modifier.siyaClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
) = composed {
    // Remembered per element so the ripple tracks presses across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        indication = ripple(bounded = true),
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = onClick
    )
}
