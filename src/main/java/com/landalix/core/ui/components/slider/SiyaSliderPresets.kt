/*
 * Builds ready-made volume, brightness and playback-progress sliders on top of the shared slider
 * composables, each passing a fixed Chinese label and accessibility text through SiyaSliderConfig.
 * Volume and brightness read value as a 0–1 fraction and show it as a percent. Progress turns the
 * same fraction into elapsed and total times with formatTime and exposes them only through
 * semantics, not as a visible label.
 */
package com.landalix.core.ui.components.slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlin.math.roundToInt
import com.landalix.core.ui.foundation.SiyaSemantics

/**
 * 预设滑块组件集合
 *
 * 提供常用滑块场景的开箱即用组件：
 * - [VolumeSlider]: 音量调节滑块
 * - [BrightnessSlider]: 亮度调节滑块
 * - [ProgressSlider]: 进度显示滑块
 */
object SiyaSliderPresets {

    /** 音量调节滑块 */
    @Composable
    fun VolumeSlider(
        value: Float,
        onVolumeChange: (Float) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // valueText multiplies by 100 and rounds, so 0.456 shows "46%"; remember keeps one lambda
        // instance across recompositions.
        SiyaLabeledSlider(
            value = value,
            onValueChange = onVolumeChange,
            label = "音量",
            modifier = modifier,
            valueText = remember { { v: Float -> "${(v * 100).roundToInt()}%" } },
            config = SiyaSliderConfig(semantics = SiyaSemantics("音量调节"))
        )
    }

    /** 亮度调节滑块 */
    @Composable
    fun BrightnessSlider(
        value: Float,
        onBrightnessChange: (Float) -> Unit,
        modifier: Modifier = Modifier
    ) {
        SiyaLabeledSlider(
            value = value,
            onValueChange = onBrightnessChange,
            label = "亮度",
            modifier = modifier,
            valueText = remember { { v: Float -> "${(v * 100).roundToInt()}%" } },
            config = SiyaSliderConfig(semantics = SiyaSemantics("亮度调节"))
        )
    }

    /** 进度显示滑块 */
    @Composable
    fun ProgressSlider(
        value: Float,
        onProgressChange: (Float) -> Unit,
        durationMillis: Long,
        modifier: Modifier = Modifier
    ) {
        // Elapsed time is the fraction times the duration, truncated: value 0.25 with 200000 ms
        // gives 50000 ms, shown as "0:50".
        val currentTime = formatTime((value * durationMillis).toLong())
        val totalTime = formatTime(durationMillis)
        // Both time strings are rebuilt on every recomposition, so the semantics text follows the
        // current value.
        SiyaSlider(
            value = value,
            onValueChange = onProgressChange,
            modifier = modifier,
            config = SiyaSliderConfig(
                semantics = SiyaSemantics("播放进度 $currentTime / $totalTime", "$currentTime / $totalTime")
            )
        )
    }

    /**
     * Minutes are not folded into hours: 3725000 ms gives 62 minutes 5 seconds, shown as "62:05".
     */
    private fun formatTime(millis: Long): String {
        val seconds = (millis / 1000) % 60
        val minutes = (millis / 1000) / 60
        return String.format("%d:%02d", minutes, seconds)
    }
}
