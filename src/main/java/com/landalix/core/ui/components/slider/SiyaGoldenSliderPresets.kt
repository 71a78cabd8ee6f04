/*
 * Wraps SiyaGoldenSlider with fixed ranges and step counts for speed and zoom, passing the
 * caller's value, callback and modifier straight through.
 */
package com.landalix.core.ui.components.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Preset sliders for speed and zoom values
 */
object SiyaGoldenSliderPresets {

    @Composable
    fun SpeedSlider(
        value: Float,
        onSpeedChange: (Float) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The caller's value is passed as given and is not clamped here to 0.6..1.2.
        SiyaGoldenSlider(
            value = value,
            onValueChange = onSpeedChange,
            modifier = modifier,
            valueRange = 0.6f..1.2f,
            steps = 6,
            showLabels = true
        )
    }

    @Composable
    fun ZoomSlider(
        value: Float,
        onZoomChange: (Float) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Same step count and labels as the speed preset; only the range differs.
        SiyaGoldenSlider(
            value = value,
            onValueChange = onZoomChange,
            modifier = modifier,
            valueRange = 0.5f..2.0f,
            steps = 6,
            showLabels = true
        )
    }
}
