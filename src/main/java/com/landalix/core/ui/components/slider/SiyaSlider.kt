/*
 * Three Compose sliders wrap Material sliders, adding configurable colors, haptic feedback and a
 * percentage-based TalkBack state description. SiyaSlider and SiyaRangeSlider each resolve colors
 * from SiyaSliderConfig, falling back to SiyaTheme values, and then forward every drag update and
 * the drag-end event to the caller's callbacks, with a haptic pulse first. SiyaSlider also tracks
 * which discrete step the value falls on and gives a selection pulse when that step changes.
 * SiyaLabeledSlider puts a label row above a SiyaSlider and passes its value, range, steps and
 * config through unchanged.
 */
package com.landalix.core.ui.components.slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Slider
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.foundation.SiyaHapticType
import com.landalix.core.ui.foundation.rememberSiyaHapticManager
import com.landalix.core.ui.theme.SiyaTheme
import kotlin.math.roundToInt

/**
 * 单值滑块
 *
 * Material 3 风格的滑块组件，包装 Material [Slider] 并添加增强功能：
 * - **触觉反馈**：拖动和完成时的触觉反馈
 * - **无障碍增强**：增强的 TalkBack 状态描述
 *
 * ```kotlin
 * SiyaSlider(
 *     value = volume,
 *     onValueChange = { volume = it },
 *     valueRange = 0f..100f,
 *     steps = 9
 * )
 * ```
 *
 * @param [value] 当前值
 * @param [onValueChange] 值变化回调
 * @param [modifier] 应用于滑块的修饰符
 * @param [valueRange] 值范围
 * @param [steps] 滑块上的步数
 * @param [onValueChangeFinished] 用户停止拖动时的回调
 * @param [config] 滑块配置
 */
@Composable
fun SiyaSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
    config: SiyaSliderConfig = SiyaSliderConfig()
) {
    // The haptic manager is remembered, so the same instance is used by the step effect and by
    // both drag callbacks below.
    val hapticManager = rememberSiyaHapticManager();
    // Kept across recompositions so the Material slider keeps one interaction source instead of
    // getting a new one on each recomposition.
    val interactionSource = remember { MutableInteractionSource() };

    // The last step that produced a pulse; -1 means no step has been recorded yet, which is also
    // the value currentStep takes when steps is 0.
    var previousStep by remember { mutableIntStateOf(-1) };

    // 追踪步数变化以便触觉反馈
    val currentStep =
        if (steps > 0) {
            // Steps are interior ticks, so the range is split into steps + 1 intervals; with
            // 0f..100f and steps = 9, stepSize is 10 and value 47 rounds 4.7 to step 5. The range
            // must have nonzero width, or NaN reaches roundToInt, which throws.
            val stepSize = (valueRange.endInclusive - valueRange.start) / (steps + 1);
            ((value - valueRange.start) / stepSize).roundToInt();
        } else {
            -1;
        };

    // 步变化时的触觉反馈
    LaunchedEffect(currentStep) {
        // All three conditions must hold; with steps at 0 the effect does nothing, even though it
        // is still keyed on the constant -1.
        if (config.enableHaptics && config.hapticOnStep && steps > 0) {
            // The effect is keyed on currentStep, so it runs when the step changes; the check
            // against previousStep stops a repeated pulse for a step that was already recorded.
            if (currentStep != previousStep) {
                hapticManager.performHapticFeedback(SiyaHapticType.Selection);
                // Writing the step back here is what lets the next change be compared against the
                // step that last produced a pulse.
                previousStep = currentStep;
            }
        }
    }

    // 构建颜色
    val colors = SliderDefaults.colors(

        thumbColor =
            config.thumbColor
                ?: SiyaTheme.colors.primary,
        activeTrackColor =
            config.activeTrackColor
                ?: SiyaTheme.colors.primary,
        inactiveTrackColor =
            config.inactiveTrackColor
                ?: SiyaTheme.colors.onSurfaceVariant.copy(alpha = 0.24f),
        activeTickColor =
            config.tickColor
                ?: SiyaTheme.colors.onPrimary.copy(alpha = 0.54f),
        inactiveTickColor =
            config.tickColor
                ?: SiyaTheme.colors.onSurfaceVariant.copy(alpha = 0.54f),
        disabledThumbColor =
            config.disabledThumbColor
                ?: SiyaTheme.colors.onSurface.copy(alpha = 0.38f),
        disabledActiveTrackColor =
            config.disabledActiveTrackColor
                ?: SiyaTheme.colors.onSurface.copy(alpha = 0.38f),
        disabledInactiveTrackColor =
            config.disabledInactiveTrackColor
                ?: SiyaTheme.colors.onSurface.copy(alpha = 0.12f),
        disabledActiveTickColor =
            config.tickColor?.copy(alpha = 0.38f)
                ?: SiyaTheme.colors.onSurface.copy(alpha = 0.38f),
        disabledInactiveTickColor =
            config.tickColor?.copy(alpha = 0.38f)
                ?: SiyaTheme.colors.onSurface.copy(alpha = 0.38f)
    );

    // 构建无障碍修饰符
    val semanticsModifier =
        modifier.semantics {
            // The content description is set only when config provides one; otherwise the slider's
            // default semantics are kept.
            config.semantics?.contentDescription?.let { contentDescription = it };
            // The value is stated as a whole-number percentage of the range, so on 0f..100f a
            // value of 25 reads "25%", and on 0f..1f a value of 0.333 reads "33%".
            stateDescription =
                "${((value - valueRange.start) / (valueRange.endInclusive - valueRange.start) * 100).roundToInt()}%";
        };

    // The semantics are added to the caller's modifier, so any modifier passed in keeps its effect
    // on this slider.
    Slider(
        value = value,
        onValueChange = { newValue ->
            if (config.enableHaptics && newValue != value) {
                // This pulse depends only on enableHaptics, not on hapticOnStep, and fires on each
                // callback whose value differs from the current one; on a stepped slider it can
                // fire along with the step pulse above.
                hapticManager.performHapticFeedback(SiyaHapticType.Selection);
            }
            onValueChange(newValue);
        },
        modifier = semanticsModifier,
        enabled = config.enabled,
        valueRange = valueRange,
        steps = steps,
        onValueChangeFinished = {
            if (config.enableHaptics) {
                // The Click pulse comes before the caller's callback, so the user gets feedback
                // even when the caller passed no finish handler.
                hapticManager.performHapticFeedback(SiyaHapticType.Click);
            }
            onValueChangeFinished?.invoke();
        },
        colors = colors,
        interactionSource = interactionSource
    );
}

/**
 * 范围滑块用于值范围选择
 *
 * @param [value] 当前范围值
 * @param [onValueChange] 值变化回调
 * @param [modifier] 应用于滑块的修饰符
 * @param [valueRange] 总值范围
 * @param [steps] 滑块上的步数
 * @param [onValueChangeFinished] 用户停止拖动时的回调
 * @param [config] 滑块配置
 */
@Composable
fun SiyaRangeSlider(
    value: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
    config: SiyaSliderConfig = SiyaSliderConfig()
) {
    // Unlike SiyaSlider, this slider has no step tracking and no remembered interaction source;
    // the Material RangeSlider is used with its default interaction handling.
    val hapticManager = rememberSiyaHapticManager();

    // Same color resolution as SiyaSlider: each value from config wins over the theme fallback,
    // and the disabled tick colors reuse tickColor at 0.38 alpha.
    val colors = SliderDefaults.colors(

        thumbColor =
            config.thumbColor
                ?: SiyaTheme.colors.primary,
        activeTrackColor =
            config.activeTrackColor
                ?: SiyaTheme.colors.primary,
        inactiveTrackColor =
            config.inactiveTrackColor
                ?: SiyaTheme.colors.onSurfaceVariant.copy(alpha = 0.24f),
        activeTickColor =
            config.tickColor
                ?: SiyaTheme.colors.onPrimary.copy(alpha = 0.54f),
        inactiveTickColor =
            config.tickColor
                ?: SiyaTheme.colors.onSurfaceVariant.copy(alpha = 0.54f),
        disabledThumbColor =
            config.disabledThumbColor
                ?: SiyaTheme.colors.onSurface.copy(alpha = 0.38f),
        disabledActiveTrackColor =
            config.disabledActiveTrackColor
                ?: SiyaTheme.colors.onSurface.copy(alpha = 0.38f),
        disabledInactiveTrackColor =
            config.disabledInactiveTrackColor
                ?: SiyaTheme.colors.onSurface.copy(alpha = 0.12f),
        disabledActiveTickColor =
            config.tickColor?.copy(alpha = 0.38f)
                ?: SiyaTheme.colors.onSurface.copy(alpha = 0.38f),
        disabledInactiveTickColor =
            config.tickColor?.copy(alpha = 0.38f)
                ?: SiyaTheme.colors.onSurface.copy(alpha = 0.38f)
    );

    // Both thumbs are described in one stateDescription string rather than per thumb.
    val semanticsModifier =
        modifier.semantics {
            config.semantics?.contentDescription?.let { contentDescription = it };
            // Each end is turned into a percentage of the total range, so a value of 0.2f..0.75f
            // on 0f..1f ends with "20% - 75%".
            stateDescription =
                "范围: ${((value.start - valueRange.start) / (valueRange.endInclusive - valueRange.start) * 100).roundToInt()}% - " +
                        "${((value.endInclusive - valueRange.start) / (valueRange.endInclusive - valueRange.start) * 100).roundToInt()}%";
        };

    RangeSlider(
        value = value,
        onValueChange = { newValue ->
            if (config.enableHaptics) {
                // There is no equality check here, so the Selection pulse fires on every
                // onValueChange callback while haptics are enabled.
                hapticManager.performHapticFeedback(SiyaHapticType.Selection);
            }
            onValueChange(newValue);
        },
        modifier = semanticsModifier,
        enabled = config.enabled,
        valueRange = valueRange,
        steps = steps,
        onValueChangeFinished = {
            if (config.enableHaptics) {
                // The drag-end Click pulse fires once per gesture, before the optional caller
                // callback.
                hapticManager.performHapticFeedback(SiyaHapticType.Click);
            }
            onValueChangeFinished?.invoke();
        },
        colors = colors
    );
}

/**
 * 带标签和值显示的滑块
 *
 * @param [value] 当前值
 * @param [onValueChange] 值变化回调
 * @param [label] 滑块标签
 * @param [modifier] 应用于滑块的修饰符
 * @param [valueRange] 值范围
 * @param [steps] 滑块上的步数
 * @param [valueText] 标签右侧显示的值文本
 * @param [onValueChangeFinished] 用户停止拖动时的回调
 * @param [config] 滑块配置
 */
@Composable
fun SiyaLabeledSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    valueText: ((Float) -> String)? = null,
    onValueChangeFinished: (() -> Unit)? = null,
    config: SiyaSliderConfig = SiyaSliderConfig()
) {
    // The caller's modifier is applied to this Column, not to the inner slider, so size and
    // padding affect the label row and the slider together.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 标签和值行
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The label and value text use bodyMedium; with SpaceBetween the label stays at the
            // start and the value text at the end of the row.
            SiyaText(
                text = label,
                config = SiyaTextConfig(style = SiyaTheme.typography.bodyMedium)
            );

            // With no valueText formatter, the row shows only the label and no value text.
            if (valueText != null) {
                // The formatter is called again on each recomposition with the current value, so
                // the text follows the thumb while dragging.
                SiyaText(
                    text = valueText(value),
                    config =
                        SiyaTextConfig(
                            style = SiyaTheme.typography.bodyMedium,
                            color = SiyaTheme.colors.primary
                        )
                );
            }
        }

        // An 8dp gap separates the label row from the slider track.
        Spacer(modifier = Modifier.height(8.dp));

        // 滑块
        SiyaSlider(
            value = value,
            onValueChange = onValueChange,
            valueRange = valueRange,
            steps = steps,
            onValueChangeFinished = onValueChangeFinished,
            config = config
        );
    }
}
