/*
 * Draws one clickable form row with a fixed height of 56dp. The field label sits on the left at a
 * fixed 160dp width, so labels line up across rows, and it gains a trailing " *" when `isRequired`
 * is set, for example "艺术" becomes "艺术 *". The current value sits on the right, with an optional
 * arrow after it. A null `value` changes both the text and its colour: the localized placeholder
 * in onSurfaceVariant, otherwise the value in primary. No background is drawn here.
 */
package com.landalix.core.ui.components.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.core.ui.utils.stringIntl

/**
 * 行内选择器项
 * 只显示内容，不负责背景
 *
 * 使用示例：
 * ```kotlin
 * SiyaInlineSelectorItem(
 *     itemName = "艺术",
 *     value = state.category,
 *     onClick = { navigator.navigate(TagSelector(...)) }
 * )
 * ```
 */
@Composable
fun SiyaInlineSelectorItem(
    itemName: String,
    value: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isRequired: Boolean = false,
    showArrow: Boolean = true,
) {
    // `clickable` comes before `padding`, so the 16dp horizontal padding is also part of the touch
    // target, and the whole row calls `onClick`.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable { onClick() }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // 左侧字段名
        Text(
            text = if (isRequired) "$itemName *" else itemName,
            style = SiyaTheme.typography.bodyLarge,
            color = SiyaTheme.colors.onSurface,
            modifier = Modifier.width(160.dp) // 固定宽度，保持对齐
        )

        // This weighted spacer takes all leftover width, which pushes the value and arrow against
        // the right padding.
        Spacer(modifier = Modifier.weight(1f))

        // 右侧值 + 箭头
        Text(
            text = value ?: stringIntl(R.string.select_text),
            style = SiyaTheme.typography.bodyLarge,
            color = if (value != null) SiyaTheme.colors.primary else SiyaTheme.colors.onSurfaceVariant
        )

        // When `showArrow` is false, both the 8dp gap and the icon are omitted, so the value text
        // ends flush with the padding.
        if (showArrow) {
            Spacer(modifier = Modifier.width(8.dp))
            // The arrow is decorative, with a null content description, so accessibility services
            // read only the label and value texts.
            Icon(
                painter = painterResource(R.drawable.ic_right_arrow_small_24),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = SiyaTheme.colors.onSurfaceVariant
            )
        }
    }
}
