/*
 * A stepped slider composable that draws its track, tick diamonds and thumb on a Canvas and maps
 * taps and drags to snapped values. The Canvas records its measured width in state, and both
 * gesture handlers read that width to turn pointer x positions into values. The thumb is drawn
 * from the value parameter, so a new position only appears once the caller passes the reported
 * value back in. An optional label row below shows one value per step and highlights the step
 * nearest the current value.
 */
package com.landalix.core.ui.components.slider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.landalix.core.ui.foundation.SiyaHapticType
import com.landalix.core.ui.foundation.rememberSiyaHapticManager
import kotlin.math.roundToInt

/**
 * Stepped slider drawn as a line with diamond ticks and a diamond thumb,
 * optionally followed by a row of step labels.
 */
@Composable
fun SiyaGoldenSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0.6f..1.2f,
    steps: Int = 6,
    enabled: Boolean = true,
    showLabels: Boolean = true,
    onValueChangeFinished: (() -> Unit)? = null
) {
    // Taps use Click feedback. Drags use Selection feedback at the start and on each change of
    // step.
    val hapticManager = rememberSiyaHapticManager()
    val density = LocalDensity.current
    
    // Both stops are the same colour, so the filled part of the track draws as one flat colour.
    val shortsGradientColors = listOf(
        Color(0xFFEACCA0),
        Color(0xFFEACCA0)
    )
    val disabledColor = Color(0x1AE1E1E1)                       // Background track
    val activeColor = Color(0xFFD9BB88)                         // Ticks and thumb
    val textSecondary = Color(0xFFEBC991)                       // Labels
    
    // This is applied after the caller's modifier. The track and the label row both fill this
    // width.
    val sliderWidth = 343.dp
    val labelHeight = 27.66.dp
    // Used as the track stroke width
    val thumbBorderWidth = 2.dp
    // Used as the thumb diamond size
    val thumbRadius = 16.dp
    // drawDiamond treats its size as the tip-to-tip extent, so ticks are 6.83.dp across and the
    // thumb is 16.dp across.
    val tickSize = 6.83.dp

    // Calculate values
    val startValue = valueRange.start
    val endValue = valueRange.endInclusive
    val stepCount = steps.toFloat()
    // This is the index of the nearest step and is used only to highlight a label. With the
    // default range and 6 steps the step size is 0.1, so a value of 0.9 gives (0.3 / 0.1) = 3.
    val currentStep = ((value - startValue) / ((endValue - startValue) / stepCount)).roundToInt()
    // This is the position along the track, 0 at the start and 1 at the end, and it drives the
    // thumb, the filled track and the tick opacity. For example, 0.9 in 0.6..1.2 gives 0.5.
    val fraction = (value - startValue) / (endValue - startValue)
    
    // State for dragging
    var isDragging by remember { mutableStateOf(false) }
    // The drag handler below outlives recompositions, so it reads the value through this.
    val latestValue by rememberUpdatedState(value)
    // This stays 0 until the Canvas is first laid out. The Canvas fills the same width as the
    // gesture Box, so a pointer x maps directly onto track pixels.
    var sliderWidthPx by remember { mutableFloatStateOf(0f) }

    Column(
        modifier = modifier
            .width(sliderWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Main slider track with interaction
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(labelHeight)
                .pointerInput(enabled) {
                    // Keying pointerInput on enabled restarts this block when enabled changes.
                    // When disabled, the block installs no detector, so input is ignored.
                    if (enabled) {
                        // A tap is a complete change, so it reports the snapped value, gives
                        // feedback and fires onValueChangeFinished all at once, even if the value
                        // is unchanged.
                        detectTapGestures { offset ->
                            val newValue = calculateValueFromOffset(offset.x, sliderWidthPx, valueRange)
                            val snappedValue = snapToStep(newValue, valueRange, steps)
                            onValueChange(snappedValue)
                            hapticManager.performHapticFeedback(SiyaHapticType.Click)
                            onValueChangeFinished?.invoke()
                        }
                    }
                }
                .pointerInput(enabled) {
                    if (enabled) {
                        // Where the drag has taken the thumb before snapping, so moves smaller
                        // than a step add up.
                        var dragValue = 0f
                        // On drag start, dragValue is seeded from the latest value. Each
                        // horizontal delta is then scaled by the range span over the track width
                        // and added to the unsnapped dragValue, so many small moves can add up to
                        // a full step.
                        detectDragGestures(
                            onDragStart = { offset ->
                                isDragging = true
                                dragValue = latestValue
                                hapticManager.performHapticFeedback(SiyaHapticType.Selection)
                            },
                            onDrag = { _, dragAmount ->
                                val deltaFraction = dragAmount.x / sliderWidthPx
                                val currentValue = latestValue
                                val start = valueRange.start
                                val end = valueRange.endInclusive
                                val newValue = (dragValue + (end - start) * deltaFraction).coerceIn(valueRange)
                                dragValue = newValue
                                val snappedValue = if (isDragging) snapToStep(newValue, valueRange, steps) else newValue
                                if (snappedValue != currentValue) {
                                    // This runs only when the snapped value differs from the
                                    // current one, so callbacks and haptics fire once per step
                                    // crossed. For example, on a 600px track, 20px moves take 0.9
                                    // to 0.92 and then 0.94, both of which snap back to 0.9; a
                                    // third move reaches 0.96, which snaps to 1.0 and fires.
                                    onValueChange(snappedValue)
                                    hapticManager.performHapticFeedback(SiyaHapticType.Selection)
                                }
                            },
                            onDragEnd = {
                                isDragging = false
                                onValueChangeFinished?.invoke()
                            }
                        )
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            // The width reported here is the sliderWidthPx used by both gesture handlers.
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .onSizeChanged { size ->
                        sliderWidthPx = size.width.toFloat()
                    }
            ) {
                // All shapes are centred on this vertical midline.
                val trackY = size.height / 2
                // These dp sizes are converted to pixels with the density captured during
                // composition.
                val trackStrokeWidth = with(density) { thumbBorderWidth.toPx() }
                val tickSizePx = with(density) { tickSize.toPx() }
                val thumbSizePx = with(density) { thumbRadius.toPx() }

                // Background track across the full width
                drawLine(
                    color = disabledColor,
                    start = Offset(0f, trackY),
                    end = Offset(size.width, trackY),
                    strokeWidth = trackStrokeWidth
                )

                // Fixed tick marks; those at or before the current position are drawn opaque
                for (tick in listOf(0.6f, 0.8f, 1.0f, 1.2f)) {
                    // The ticks sit at fixed values rather than values derived from steps. With
                    // the default range they fall at 0, 1/3, 2/3 and 1 of the width. A tick turns
                    // opaque once fraction reaches it, so a value of 0.9 (fraction 0.5) lights the
                    // first two.
                    val tickFraction = (tick - valueRange.start) / (valueRange.endInclusive - valueRange.start)
                    drawDiamond(
                        center = Offset(size.width * tickFraction, trackY),
                        size = tickSizePx,
                        color = if (tickFraction <= fraction) activeColor else activeColor.copy(alpha = 0.3f)
                    )
                }

                // Active track (filled part) with gradient
                if (fraction > 0f) {
                    // This is drawn after the ticks, so the 2.dp line paints across their middles
                    // up to the thumb.
                    drawLine(
                        brush = Brush.horizontalGradient(
                            colors = shortsGradientColors,
                            startX = 0f,
                            endX = size.width * fraction
                        ),
                        start = Offset(0f, trackY),
                        end = Offset(size.width * fraction, trackY),
                        strokeWidth = trackStrokeWidth
                    )
                }

                // The thumb centre follows fraction exactly, so a snapped value puts it on a step
                // position.
                val thumbX = size.width * fraction
                val thumbCenter = Offset(thumbX, trackY)

                // Thumb shadow, shifted slightly downward
                drawDiamond(
                    center = Offset(thumbX, with(density) { 2.dp.toPx() } + trackY),
                    size = thumbSizePx,
                    color = Color.Black.copy(alpha = 0.15f)
                )
                // This is drawn last, so the thumb covers the track, the ticks and its own shadow,
                // which sits 2.dp lower.
                drawDiamond(
                    center = thumbCenter,
                    size = thumbSizePx,
                    color = activeColor
                )
            }
        }

        // Step Labels
        if (showLabels) {
            // With SpaceBetween, the first and last labels sit at the row edges, under the ends of
            // the track.
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The range is inclusive, so steps + 1 labels are produced; the default gives
                // seven, from 0.6 to 1.2.
                for (i in 0..steps) {
                    // For example, i = 3 gives 0.6 * 3 / 6 + 0.6 = 0.9. String.format uses the
                    // default locale, so the decimal separator may be a comma.
                    val labelValue = (endValue - startValue) * i / stepCount + startValue
                    // This uses the same rounding as currentStep, so exactly one label is bold
                    // while the value is in range.
                    val isCurrent = i == currentStep
                    
                    BasicText(
                        text = String.format("%.1f", labelValue),
                        style = TextStyle(
                            color = if (isCurrent) textSecondary else textSecondary.copy(alpha = 0.6f),
                            fontSize = 12.sp,
                            fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Medium,
                            lineHeight = 18.sp
                        )
                    )
                }
            }
        }
    }
}

// Maps a horizontal position on the track to a value within the range
private fun calculateValueFromOffset(offset: Float, sliderWidth: Float, valueRange: ClosedFloatingPointRange<Float>): Float {
    // Positions past either edge are clamped, so a tap outside the track gives an end value. For
    // example, x = 150 on a 600px track gives 0.25, which maps to 0.75 in the default range.
    val fraction = (offset / sliderWidth).coerceIn(0f, 1f)
    val start = valueRange.start
    val end = valueRange.endInclusive
    return start + fraction * (end - start)
}

// Rounds a value to the nearest step and keeps it inside the range
private fun snapToStep(value: Float, valueRange: ClosedFloatingPointRange<Float>, steps: Int): Float {
    val start = valueRange.start
    val end = valueRange.endInclusive
    val stepSize = (end - start) / steps.toFloat()
    // For example, 0.96 gives 3.6, which rounds to index 4, giving 1.0. The final coerceIn keeps
    // float error from stepping past either end.
    val stepIndex = ((value - start) / stepSize).roundToInt()
    return (stepIndex * stepSize + start).coerceIn(valueRange)
}

/**
 * Builds a closed path through the top, right, bottom and left tips, spanning size along each axis
 * around center, and draws it filled in the given colour.
 */
private fun DrawScope.drawDiamond(center: Offset, size: Float, color: Color) {
    val half = size / 2
    val path = Path()
    path.moveTo(center.x, center.y - half)
    path.lineTo(center.x + half, center.y)
    path.lineTo(center.x, center.y + half)
    path.lineTo(center.x - half, center.y)
    path.close()
    drawPath(path, color)
}
