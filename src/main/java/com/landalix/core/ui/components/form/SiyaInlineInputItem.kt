/*
 * Lays out a form row with a 160 dp label on the left and a right-aligned text field filling the
 * rest of the width. A placeholder shows while value is empty, and an error line appears
 * underneath when there is an error message. The field is controlled: it shows value and only
 * reports edits, so the caller must feed each accepted edit back in as value.
 */
package com.landalix.core.ui.components.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.theme.SiyaTheme

/**
 * 行内输入项
 * 左侧字段名，右侧输入框；只显示内容，不负责背景（与 [SiyaInlineSelectorItem] 成对使用）
 *
 * 使用示例：
 * ```kotlin
 * SiyaInlineInputItem(
 *     label = "昵称",
 *     value = state.name,
 *     placeholder = "请输入昵称",
 *     onValueChange = { viewModel.onNameChange(it) }
 * )
 * ```
 */
@Composable
fun SiyaInlineInputItem(
    label: String,
    value: String,
    placeholder: String = "",
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    maxLength: Int = Int.MAX_VALUE,
    errorText: String? = null,
    isError: Boolean = errorText != null,
    textColor: Color = SiyaTheme.colors.primary,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The minimum height keeps a short single-line row at least 56 dp tall.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // 左侧字段名（与选择器项同宽，保持对齐）
            Text(
                text = label,
                style = SiyaTheme.typography.bodyLarge,
                color = SiyaTheme.colors.onSurface,
                modifier = Modifier.width(160.dp)
            )

            // 右侧输入框：超过 maxLength 的输入不上报
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                // The placeholder is drawn first in the Box, so the text field and its cursor lie
                // on top of it.
                if (value.isEmpty()) {
                    Text(
                        text = placeholder,
                        style = SiyaTheme.typography.bodyLarge,
                        color = SiyaTheme.colors.onSurfaceVariant,
                        textAlign = TextAlign.End,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // An edit past maxLength is dropped, not cut short. With maxLength 5 and value
                // "abc", pasting "defg" would make 7 characters, so nothing is reported and the
                // field stays "abc".
                BasicTextField(
                    value = value,
                    onValueChange = { if (it.length <= maxLength) onValueChange(it) },
                    enabled = enabled,
                    readOnly = readOnly,
                    singleLine = singleLine,
                    textStyle = SiyaTheme.typography.bodyLarge.copy(
                        color = when {
                            // Error color wins even over a disabled or read-only field.
                            isError -> SiyaTheme.colors.error
                            // textColor applies only to an editable field; a disabled or read-only
                            // field falls back to onSurfaceVariant.
                            enabled && !readOnly -> textColor
                            else -> SiyaTheme.colors.onSurfaceVariant
                        },
                        textAlign = TextAlign.End
                    ),
                    cursorBrush = SolidColor(SiyaTheme.colors.primary),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        // 错误提示（右对齐，位于输入行下方）
        if (isError && !errorText.isNullOrEmpty()) {
            // If isError is passed as true with no errorText, only the input turns red and no line
            // appears. If errorText is given with isError set to false, no message shows at all.
            Text(
                text = errorText,
                style = SiyaTheme.typography.bodySmall,
                color = SiyaTheme.colors.error,
                textAlign = TextAlign.End,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            )
        }
    }
}
