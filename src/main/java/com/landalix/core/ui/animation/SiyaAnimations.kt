/*
 * Animates an element's opacity, position, rotation or scale through graphics-layer transforms, so
 * its layout size never changes. Flag-driven effects use animateFloatAsState to move one float
 * toward a target picked by a Boolean. Looping effects use an infinite transition, and the shake
 * plays a one-shot Animatable sequence in a coroutine. The bounce and press effects are built with
 * composed so each element keeps its own press state, which a pointer-gesture loop toggles; the
 * press effect can also trigger a haptic.
 */
package com.landalix.core.ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

import com.landalix.core.ui.foundation.SiyaHapticType
import com.landalix.core.ui.foundation.rememberSiyaHapticManager

// Built-in animation effects for Siya Framework
@Composable
fun Modifier.siyaFadeInEffect(
    isVisible: Boolean,
    duration: Int = 300,
    delay: Int = 0
): Modifier {
    // alpha tweens to 1 when visible and to 0 when hidden; the delay applies to each change, so
    // hiding waits too.
    val alpha by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = tween(
            durationMillis = duration,
            delayMillis = delay,
            easing = FastOutSlowInEasing
        ),
        label = "fade_in_alpha"
    )
    
    // The animated value is read inside the layer block, so each frame updates the layer rather
    // than the content.
    return graphicsLayer {
        this.alpha = alpha
    }
}

@Composable
fun Modifier.siyaSlideInEffect(
    isVisible: Boolean,
    distance: Float = 100f,
    direction: SlideDirection = SlideDirection.Up,
    duration: Int = 300
): Modifier {
    // offset is 0 when visible and distance when hidden; with the default 100f, a hidden element
    // sits 100 px away and glides back over duration ms.
    val offset by animateFloatAsState(
        targetValue = if (isVisible) 0f else distance,
        animationSpec = tween(
            durationMillis = duration,
            easing = FastOutSlowInEasing
        ),
        label = "slide_in_offset"
    )
    
    return graphicsLayer {
        // Up and Left use the positive offset, and Down and Right negate it; each direction sets
        // only one axis.
        when (direction) {
            SlideDirection.Up -> translationY = offset
            SlideDirection.Down -> translationY = -offset
            SlideDirection.Left -> translationX = offset
            SlideDirection.Right -> translationX = -offset
        }
    }
}

@Composable
fun Modifier.siyaRotateEffect(
    isEnabled: Boolean,
    duration: Int = 1000
): Modifier {
    val infiniteTransition = rememberInfiniteTransition(label = "rotate")
    
    // Each cycle turns 0 to 360 degrees in duration ms with linear easing, and Restart jumps back
    // to 0. The transition is created whether or not the effect is enabled.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = duration,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "rotation"
    )
    
    // When disabled, the receiver is returned unchanged, so no rotation is drawn.
    return if (isEnabled) {
        graphicsLayer {
            rotationZ = rotation
        }
    } else {
        this
    }
}

@Composable
fun Modifier.siyaShakeEffect(
    isShaking: Boolean,
    shakeCount: Int = 4,
    shakeDuration: Int = 50,
    shakeDistance: Float = 10f
): Modifier {
    // remember keeps one Animatable across recompositions, so the offset survives while the
    // sequence runs.
    val offset = remember { Animatable(0f) }
    
    // Keyed on isShaking, so each change of the flag cancels a running sequence and starts a new
    // one; only true plays the shake.
    LaunchedEffect(isShaking) {
        if (isShaking) {
            // Even indices go right and odd ones go left. With the defaults, the targets are 10,
            // -10, 10, -10, each reached in 50 ms.
            repeat(shakeCount) { index ->
                val targetValue = if (index % 2 == 0) shakeDistance else -shakeDistance
                offset.animateTo(
                    targetValue = targetValue,
                    animationSpec = tween(durationMillis = shakeDuration)
                )
            }
            // The last step returns to 0 so the element ends where it started; the default shake
            // lasts 5 × 50 = 250 ms.
            offset.animateTo(
                targetValue = 0f,
                animationSpec = tween(durationMillis = shakeDuration)
            )
        }
    }
    
    return graphicsLayer {
        translationX = offset.value
    }
}

fun Modifier.siyaBounceEffect(
    targetScale: Float = 0.98f,
    animationDuration: Int = 150
): Modifier {
    // composed lets this non-composable function remember press state for each element it is
    // applied to.
    return composed {
        var isPressed by remember { mutableStateOf(false) }
        
        // A low-bouncy spring overshoots slightly on release; the default pressed scale is 0.98.
        val scale by animateFloatAsState(
            targetValue = if (isPressed) targetScale else 1f,
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioLowBouncy,
                stiffness = Spring.StiffnessMedium
            ),
            label = "bounce_scale"
        )
        
        this
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
            .pointerInput(Unit) {
                // Each gesture sets pressed on the first down and clears it on release or cancel.
                // requireUnconsumed = false lets it react even when another handler consumed the
                // down, and nothing here consumes events.
                awaitEachGesture {
                    awaitFirstDown(requireUnconsumed = false)
                    isPressed = true
                    waitForUpOrCancellation()
                    isPressed = false
                }
            }
    }
}

fun Modifier.siyaPressEffect(
    targetScale: Float = 0.95f,
    animationConfig: SiyaAnimationConfig = SiyaAnimationConfig(),
    enableHaptics: Boolean = true,
    hapticType: SiyaHapticType = SiyaHapticType.Click
): Modifier {
    return composed {
        var isPressed by remember { mutableStateOf(false) }
        // With haptics off the manager is null, so the safe call below skips feedback.
        val hapticManager = if (enableHaptics) rememberSiyaHapticManager() else null
        
        val scale by animateFloatAsState(
            targetValue = if (isPressed) targetScale else 1f,
            animationSpec = animationConfig.springSpec,
            label = "press_scale"
        )
        
        this
            .scale(scale)
            .pointerInput(Unit) {
                awaitEachGesture {
                    awaitFirstDown(requireUnconsumed = false)
                    isPressed = true
                    // Feedback fires once per press, on the down, not on release.
                    hapticManager?.perform(hapticType)
                    waitForUpOrCancellation()
                    isPressed = false
                }
            }
    }
}

@Composable
fun Modifier.siyaPulseEffect(
    isEnabled: Boolean = true,
    minScale: Float = 1.0f,
    maxScale: Float = 1.05f,
    duration: Int = 1000
): Modifier {
    val infiniteTransition = rememberInfiniteTransition(label = "pulse")
    
    // Reverse makes the scale grow from minScale to maxScale and shrink back, so one full pulse
    // takes 2 × duration, 2000 ms by default.
    val scale by infiniteTransition.animateFloat(
        initialValue = minScale,
        targetValue = maxScale,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = duration,
                easing = FastOutSlowInEasing
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = "pulse_scale"
    )
    
    // When disabled, the receiver is returned, although the transition keeps running.
    return if (isEnabled) {
        this.scale(scale)
    } else {
        this
    }
}

@Composable
fun Modifier.siyaExpandEffect(
    isExpanded: Boolean,
    duration: Int = 300
): Modifier {
    // A 0–1 fraction drives vertical scale and alpha together. At 0.5 the element is drawn at half
    // height and half opacity, scaled about its centre, while its layout space stays full size.
    val animatedHeight by animateFloatAsState(
        targetValue = if (isExpanded) 1f else 0f,
        animationSpec = tween(
            durationMillis = duration,
            easing = FastOutSlowInEasing
        ),
        label = "expand_height"
    )
    
    return graphicsLayer {
        scaleY = animatedHeight
        alpha = animatedHeight
    }
}

@Composable
fun Modifier.siyaHeartbeatEffect(
    isActive: Boolean,
    animationDuration: Int
): Modifier {
    // shouldAnimate marks a pulse in progress and is cleared by finishedListener.
    var shouldAnimate by remember { mutableStateOf(false) }
    
    // Becoming active starts a pulse only if none is running.
    LaunchedEffect(isActive) {
        if (isActive && !shouldAnimate) {
            shouldAnimate = true
        }
    }
    
    // While a pulse runs, the target is 1.3 if active and 0.8 if not; otherwise it is 1. For
    // example, when isActive turns true, the scale springs to 1.3 and settles. finishedListener
    // then clears the flag, and the default spring returns the scale to 1 even while isActive
    // stays true.
    val scale by animateFloatAsState(
        targetValue = when {
            shouldAnimate && isActive -> 1.3f
            shouldAnimate && !isActive -> 0.8f
            else -> 1f
        },
        animationSpec = if (shouldAnimate) {
            spring(
                dampingRatio = Spring.DampingRatioLowBouncy,
                stiffness = Spring.StiffnessLow // 更长的动画时间
            )
        } else {
            spring()
        },
        label = "heartbeat_scale",
        finishedListener = {
            shouldAnimate = false
        }
    )
    
    // The scale modifier applies the animated factor to both axes.
    return this.scale(scale)
}
