/*
 * Renders a Material 3 radio button whose colors come from the Siya theme, passing selection,
 * click handling, enabled state and interaction source straight through.
 */
package com.landalix.core.ui.components.radiobutton

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.landalix.core.ui.theme.SiyaTheme

/**
 * 单选按钮（圆形单选）
 *
 * @param selected 是否选中
 * @param onClick  点击回调
 * @param modifier 业务布局修饰符
 * @param enabled  是否可用
 * @param interactionSource 交互源
 */
@Composable
fun SiyaRadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Disabled selected uses disabled while disabled unselected uses disabledContent, so the two
    // disabled states stay distinguishable.
    val colors = SiyaTheme.colors

    // The default interaction source is remembered, so press and ripple state survive
    // recomposition unless the caller supplies a shared one.
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = colors.primary,          // 选中态 → 主色
            unselectedColor = colors.outline,        // 未选中（外圈）→ 轮廓色
            disabledSelectedColor = colors.disabled, // 禁用选中态
            disabledUnselectedColor = colors.disabledContent
        ),
        interactionSource = interactionSource
    )
}
