/*
 * Provides Compose circular progress indicators in four forms: an indeterminate spinner, a
 * determinate ring, a custom arc drawn on a Canvas and animated, and a determinate ring with
 * centred text. The first three indicator functions resolve their look from
 * SiyaCircularProgressConfig in the same way: size picks the diameter, a null strokeWidth falls
 * back to a width chosen by size, and a null color falls back to the theme primary. Each indicator
 * sets an accessibility content description, taken from config.semantics or else a built-in
 * default. The text variant reuses the determinate indicator and layers a label over it in a Box.
 */
package com.landalix.core.ui.components.progress

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Siya 圆形进度指示器
 *
 * 支持多种进度显示方式和样式配置，包含无障碍支持
 *
 * @param modifier 修饰符
 * @param config 圆形进度配置
 */
@Composable
fun SiyaCircularProgressIndicator(
    modifier: Modifier = Modifier,
    config: SiyaCircularProgressConfig = SiyaCircularProgressConfig()
) {
    // Small, Medium and Large map to 24, 40 and 56 dp, and the same table is repeated in the other
    // indicators, so a change here must be copied there to keep sizes consistent.
    val indicatorSize = when (config.size) {
        ComponentSize.Small -> 24.dp
        ComponentSize.Medium -> 40.dp
        ComponentSize.Large -> 56.dp
    }

    // An explicit strokeWidth always wins; for example, Medium with a null strokeWidth gives 3 dp.
    val strokeWidth = config.strokeWidth ?: when (config.size) {
        ComponentSize.Small -> 2.dp
        ComponentSize.Medium -> 3.dp
        ComponentSize.Large -> 4.dp
    }

    val color = config.color ?: SiyaTheme.colors.primary

    CircularProgressIndicator(
        modifier = modifier
            .semantics(mergeDescendants = false) {
                // The default description is used when either config.semantics or its
                // contentDescription is null.
                contentDescription = config.semantics?.contentDescription ?: "加载中"
            }
            .size(indicatorSize),
        color = color,
        strokeWidth = strokeWidth
    )
}

/**
 * Siya 圆形进度指示器（带百分比）
 *
 * @param progress 进度值（0.0-1.0）
 * @param modifier 修饰符
 * @param config 圆形进度配置
 */
@Composable
fun SiyaCircularProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    config: SiyaCircularProgressConfig = SiyaCircularProgressConfig()
) {
    val indicatorSize = when (config.size) {
        ComponentSize.Small -> 24.dp
        ComponentSize.Medium -> 40.dp
        ComponentSize.Large -> 56.dp
    }

    val strokeWidth = config.strokeWidth ?: when (config.size) {
        ComponentSize.Small -> 2.dp
        ComponentSize.Medium -> 3.dp
        ComponentSize.Large -> 4.dp
    }

    val color = config.color ?: SiyaTheme.colors.primary

    // 创建进度无障碍语义
    val progressModifier = Modifier.progressSemantics(progress)

    // progress is passed as a lambda that returns the captured parameter, and it is not clamped
    // here; progressSemantics in the chain reports the value to accessibility services before the
    // size is applied.
    CircularProgressIndicator(
        progress = { progress },
        modifier = modifier
            .then(progressModifier.semantics(mergeDescendants = false) {
                // The percentage truncates rather than rounds: 0.456 becomes 45.6 and then 45,
                // giving 45%.
                contentDescription = config.semantics?.contentDescription ?:
                        "加载进度：${(progress * 100).toInt()}%"
            })
            .size(indicatorSize),
        color = color,
        strokeWidth = strokeWidth
    )
}

/**
 * Siya 动画圆形进度
 *
 * 提供平滑的旋转动画效果
 *
 * @param modifier 修饰符
 * @param config 圆形进度配置
 */
@Composable
fun SiyaAnimatedCircularProgress(
    modifier: Modifier = Modifier,
    config: SiyaCircularProgressConfig = SiyaCircularProgressConfig()
) {
    val indicatorSize = when (config.size) {
        ComponentSize.Small -> 24.dp
        ComponentSize.Medium -> 40.dp
        ComponentSize.Large -> 56.dp
    }

    val strokeWidth = config.strokeWidth ?: when (config.size) {
        ComponentSize.Small -> 2.dp
        ComponentSize.Medium -> 3.dp
        ComponentSize.Large -> 4.dp
    }

    val color = config.color ?: SiyaTheme.colors.primary

    // 动画状态
    val infiniteTransition = rememberInfiniteTransition(label = "progress")

    // 旋转动画
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = config.animationDuration,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "rotation"
    )

    // 起始角度动画
    val startAngle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = config.animationDuration * 2,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "startAngle"
    )

    // 扫描角度动画（往返）
    val sweepAngle by infiniteTransition.animateFloat(
        initialValue = 30f,
        targetValue = 300f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = config.animationDuration,
                easing = FastOutSlowInEasing
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = "sweepAngle"
    )

    // Three animations combine. The Canvas is rotated a full turn every animationDuration,
    // startAngle advances a full turn every two durations, and sweepAngle grows from 30 to 300
    // degrees and back. With 1000 ms, the arc spins once per second, drifts once every two
    // seconds, and stretches then shrinks over each two-second cycle.
    Box(
        modifier = modifier
            .size(indicatorSize)
            .semantics(mergeDescendants = false) {
                contentDescription = config.semantics?.contentDescription ?: "加载中"
            },
        contentAlignment = Alignment.Center
    ) {
        // LocalDensity is read during composition because CompositionLocals cannot be read inside
        // the draw lambda.
        val density = LocalDensity.current

        // 旋转的弧线
        Canvas(
            modifier = Modifier
                .size(indicatorSize)
                .rotate(rotation)
        ) {
            // Converts the dp stroke to pixels on each draw so the width matches the strokeWidth
            // chosen above.
            val strokePx = with(density) { strokeWidth.toPx() }
            val stroke = Stroke(
                width = strokePx,
                cap = config.strokeCap
            )

            // useCenter = false draws only the arc outline with no wedge to the centre. startAngle
            // 0 in drawArc points to three o'clock, and the arc fills the canvas bounds.
            drawArc(
                color = color,
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = false,
                style = stroke
            )
        }
    }
}

/**
 * Siya 圆形进度（带文本）
 *
 * 在进度指示器中心显示文本
 *
 * @param progress 进度值（0.0-1.0）
 * @param modifier 修饰符
 * @param text 显示的文本
 * @param config 圆形进度配置
 */
@Composable
fun SiyaCircularProgressWithText(
    progress: Float,
    modifier: Modifier = Modifier,
    text: String = "${(progress * 100).toInt()}%",
    config: SiyaCircularProgressConfig = SiyaCircularProgressConfig()
) {
    // The outer modifier goes on the Box only. The inner indicator gets a default Modifier, so its
    // size comes solely from config.size.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // 圆形进度指示器
        SiyaCircularProgressIndicator(
            progress = progress,
            config = config
        )

        // 进度文本
        val textStyle = when (config.size) {
            // The label style follows the indicator size so the text scales with the ring.
            ComponentSize.Small -> SiyaTheme.typography.labelSmall
            ComponentSize.Medium -> SiyaTheme.typography.labelMedium
            ComponentSize.Large -> SiyaTheme.typography.labelLarge
        }

        // The default text is computed from progress, so 0.75 shows 75%. A custom text changes
        // only the label; the indicator's accessibility description still comes from progress or
        // config.
        SiyaText(
            text = text,
            config = SiyaTextConfig(
                style = textStyle
            )
        )
    }
}
