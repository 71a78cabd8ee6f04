/*
 * Renders a styled, themed text input, with optional debouncing and a length limit, plus a
 * password variant and a simple inline markdown styler. The String overload keeps a TextFieldValue
 * so cursor and selection survive, and forwards to the TextFieldValue overload. That overload
 * filters and debounces edits before they reach the caller, then hands the displayed value to
 * BaseTextField. BaseTextField draws the label, the bordered or filled box with icons and a
 * placeholder, and the helper or error line. SiyaPasswordField is a thin wrapper: it copies the
 * config with password settings and a visibility toggle on the trailing icon.
 */
package com.landalix.core.ui.components.textfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.theme.SiyaTheme
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 高级文本输入框组件
 *
 * 提供多种预设样式、状态反馈、验证支持和丰富的交互能力
 *
 * @param value 当前输入值
 * @param onValueChange 值变化回调
 * @param modifier 修饰符
 * @param config 文本输入框配置
 */
@Composable
fun SiyaTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    config: SiyaTextFieldConfig = SiyaTextFieldConfig()
) {
    // 防抖状态管理
    val debounceJob = remember { mutableStateOf<Job?>(null) }
    // Debounce jobs are launched in this composition-bound scope, so any pending callback is
    // cancelled when the field leaves the composition.
    val scope = rememberCoroutineScope()
    // 当前显示的值（防抖期间先于外部值更新）
    val displayedValue = remember(value) { mutableStateOf(value) }

    // 处理值变化（防抖）
    val handleValueChange: (TextFieldValue) -> Unit = remember(config, value, scope, onValueChange) {
        // The label lets return@handler end just this call when input is rejected. The length
        // check compares against the text currently shown in the field.
        handler@{ newValue: TextFieldValue ->
            // 检查最大长度
            config.maxLength?.let { maxLength: Int ->
                val currentLength = displayedValue.value.text.length
                // Only growing edits are limited, so deleting text is always allowed, even when an
                // externally set value is already over maxLength.
                val newLength = newValue.text.length

                // With maxLength 5 and "abcde" shown, typing to "abcdef" gives 6 > 5 and 6 > 5, so
                // it is rejected. A 10-character paste into an empty field is also dropped whole
                // rather than cut to 5.
                if (newLength > currentLength && newLength > maxLength) {
                    // Neither displayedValue nor the caller is updated, so the field keeps showing
                    // the previous text.
                    return@handler
                }
            }

            // 应用防抖
            if (config.enableDebounce) {
                // The new text is shown at once, so typing is not held back while the caller's
                // callback waits.
                displayedValue.value = newValue
                // Cancelling the pending job means only the last edit in a burst is reported. With
                // debounceDelay 300 and "a" then "ab" typed 100 ms apart, the caller gets only
                // "ab", 300 ms after the second key.
                debounceJob.value?.cancel()
                debounceJob.value = scope.launch {
                    delay(config.debounceDelay)
                    // Once the caller passes this back as value, remember(value) replaces
                    // displayedValue with a fresh state holding the caller's value.
                    onValueChange(newValue)
                }
            } else {
                // Without debounce, displayedValue is not written here, so the field shows the
                // edit only after the caller feeds it back as value.
                onValueChange(newValue)
            }
        }
    }

    BaseTextField(
        value = displayedValue.value,
        onValueChange = handleValueChange,
        modifier = modifier,
        config = config,
        isEditing = true
    )
}

/**
 * 简化版文本输入框（支持 String 类型）
 */
@Composable
fun SiyaTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    config: SiyaTextFieldConfig = SiyaTextFieldConfig()
) {
    // String 到 TextFieldValue 的转换
    val textFieldValue = remember { mutableStateOf(TextFieldValue(value)) }

    // 同步外部值变化
    LaunchedEffect(value) {
        // Only the text is replaced. The selection and composition from the user's last edit are
        // kept.
        if (value != textFieldValue.value.text) {
            textFieldValue.value = textFieldValue.value.copy(text = value)
        }
    }

    SiyaTextField(
        // The text always comes from value, so an edit the caller rejects is not kept on screen.
        value = textFieldValue.value.copy(text = value),
        onValueChange = remember(onValueChange) {
            { newValue: TextFieldValue ->
                textFieldValue.value = newValue
                // The full value is stored first, so the cursor position is still there when the
                // caller echoes the text back.
                onValueChange(newValue.text)
            }
        },
        modifier = modifier,
        config = config
    )
}

/**
 * 基础文本输入框实现内部组件
 */
@Composable
private fun BaseTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    config: SiyaTextFieldConfig,
    isEditing: Boolean
) {
    // Written by the onFocusChanged modifier on the inner BasicTextField and read only to pick the
    // border colour.
    val isFocused = remember { mutableStateOf(false) }

    // 状态颜色
    val borderColor by animateColorAsState(
        targetValue = when {
            // Error wins over focus: a focused field with an errorMessage still animates toward
            // the error colour over 150 ms.
            config.isError || config.errorMessage != null ->
                SiyaTheme.colors.error
            isFocused.value ->
                SiyaTheme.colors.primary
            else ->
                SiyaTheme.colors.outline
        },
        animationSpec = tween(150),
        label = "border_color"
    )

    // Only the Default style gets a fill. The other three styles leave the box transparent.
    val backgroundColor = when (config.style) {
        TextFieldStyle.Default -> if (config.enabled) {
            SiyaTheme.colors.surfaceVariant
        } else {
            // A disabled Default field uses the surface colour at 60% alpha instead of
            // surfaceVariant.
            SiyaTheme.colors.surface.copy(alpha = 0.6f)
        }
        TextFieldStyle.Outlined -> Color.Transparent
        TextFieldStyle.Minimal -> Color.Transparent
        TextFieldStyle.Transparent -> Color.Transparent
    }

    // Stacked top to bottom: optional label, the input box, then optional supporting text.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 标签文本
        config.label?.let { label: String ->
            val labelColor = if (config.isError || config.errorMessage != null) {
                SiyaTheme.colors.error
            } else {
                SiyaTheme.colors.onSurfaceVariant
            }

            Text(
                text = label,
                modifier = Modifier.padding(bottom = 4.dp),
                color = labelColor,
                style = SiyaTheme.typography.bodySmall
            )
        }

        // 文本输入框主体
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = config.minHeight)
                .clip(config.shape)
                .let { boxModifier ->
                    when (config.style) {
                        // The border, and so the animated borderColor, is drawn only for the
                        // Outlined style. Focus and error states are not shown by a border in the
                        // other styles.
                        TextFieldStyle.Outlined -> boxModifier.border(
                            width = 1.dp,
                            color = borderColor,
                            shape = config.shape
                        )
                        else -> boxModifier
                    }
                }
                .background(backgroundColor)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 前导图标
                config.leadingIcon?.let { icon: ImageVector ->
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .size(24.dp),
                        tint = SiyaTheme.colors.onSurfaceVariant
                    )
                }

                // 主输入框
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // 占位符文本
                    if (value.text.isEmpty() && config.placeholder != null) {
                        // The placeholder uses the same style fallback as the input text so the
                        // two line up. It sits underneath the BasicTextField in this Box and
                        // disappears as soon as the text is non-empty.
                        val actualTextStyle = config.textStyle ?: SiyaTheme.typography.bodyMedium
                        Text(
                            text = config.placeholder,
                            color = SiyaTheme.colors.onSurfaceVariant.copy(alpha = 0.6f),
                            style = actualTextStyle
                        )
                    }

                    // Declared after the placeholder, so it is drawn on top. Its text colour is
                    // always onSurface, overriding any colour in config.textStyle.
                    BasicTextField(
                        value = value,
                        onValueChange = onValueChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .onFocusChanged { isFocused.value = it.isFocused },
                        enabled = config.enabled,
                        readOnly = config.readOnly,
                        textStyle = (config.textStyle ?: SiyaTheme.typography.bodyMedium).copy(
                            color = SiyaTheme.colors.onSurface
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = config.keyboardType
                        ),
                        keyboardActions = config.keyboardActions,
                        singleLine = config.singleLine,
                        maxLines = config.maxLines,
                        visualTransformation = config.visualTransformation,
                        cursorBrush = SolidColor(SiyaTheme.colors.primary)
                    )
                }

                // 后置图标
                config.trailingIcon?.let { icon: ImageVector ->
                    Box(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(32.dp)
                            .let { boxModifier ->
                                if (config.onTrailingIconClick != null) {
                                    // The icon box is clickable only when a handler is set. Its 32
                                    // dp size gives a touch target larger than the 24 dp icon.
                                    boxModifier.clickable(
                                        onClick = config.onTrailingIconClick!!
                                    )
                                } else boxModifier
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = SiyaTheme.colors.onSurfaceVariant
                        )
                    }
                }
            }
        }

        // 帮助文本或错误信息（错误信息优先）
        val supportingText = config.errorMessage ?: config.helperText
        // errorMessage replaces helperText when both are set. The colour depends only on
        // errorMessage, so isError with just a helperText shows the helper in the normal colour.
        supportingText?.let { text: String ->
            val textColor = if (config.errorMessage != null) {
                SiyaTheme.colors.error
            } else {
                SiyaTheme.colors.onSurfaceVariant
            }
            Text(
                text = text,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                color = textColor,
                style = SiyaTheme.typography.bodySmall
            )
        }
    }
}

/**
 * 将简单的 Markdown 标记（粗体、斜体、删除线、行内代码）转换为带样式的文本
 */
@Composable
private fun buildMarkdownAnnotatedString(text: String): AnnotatedString {
    // Builds the styled string in one left-to-right pass: plain text between matches is copied as
    // is, and each match is appended with its markers stripped. For example, "a **b** c" becomes
    // "a ", a bold "b", then " c".
    return buildAnnotatedString {
        // Double-marker alternatives come before single ones, so "**b**" matches as bold rather
        // than as an italic "*". No token may contain its own marker character, so "*a*b*" yields
        // italic "a" followed by plain "b*".
        val pattern = Regex("(\\*\\*[^*]+\\*\\*|\\*[^*]+\\*|__[^_]+__|_[^_]+_|~~[^~]+~~|`[^`]+`)")
        var lastIndex = 0
        pattern.findAll(text).forEach { match ->
            if (lastIndex < match.range.first) {
                // Copies the unstyled text that lies between the previous match and this one.
                append(text.substring(lastIndex, match.range.first))
            }
            val token = match.value
            when {
                // "**" is tested before "*" because a bold token also starts and ends with a
                // single "*".
                token.startsWith("**") && token.endsWith("**") ->
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(token.substring(2, token.length - 2))
                    }
                token.startsWith("__") && token.endsWith("__") ->
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(token.substring(2, token.length - 2))
                    }
                // Reached only by single-marker tokens, since double-marker tokens were taken by
                // the earlier branches.
                token.startsWith("*") && token.endsWith("*") ->
                    withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                        append(token.substring(1, token.length - 1))
                    }
                token.startsWith("_") && token.endsWith("_") ->
                    withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                        append(token.substring(1, token.length - 1))
                    }
                token.startsWith("~~") && token.endsWith("~~") ->
                    withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                        append(token.substring(2, token.length - 2))
                    }
                token.startsWith("`") && token.endsWith("`") -> {
                    // Reading a theme colour here is what requires this builder to be @Composable.
                    val codeBackground = SiyaTheme.colors.surfaceVariant
                    withStyle(SpanStyle(fontFamily = FontFamily.Monospace, background = codeBackground)) {
                        append(token.substring(1, token.length - 1))
                    }
                }
                else -> append(token)
            }
            // match.range is inclusive, so the next plain segment starts one past its last
            // character.
            lastIndex = match.range.last + 1
        }
        // Appends the remaining text. Unpaired markers, such as a lone "*", end up here or between
        // matches as literal characters.
        if (lastIndex < text.length) {
            append(text.substring(lastIndex))
        }
    }
}

/**
 * 密码输入框组件
 */
@Composable
fun SiyaPasswordField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    config: SiyaTextFieldConfig = SiyaTextFieldConfig()
) {
    // Visibility is local to this field and starts hidden.
    val passwordVisible = remember { mutableStateOf(false) }

    // The placeholder argument always overwrites config.placeholder, even when it is null.
    SiyaTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        config = config.copy(
            placeholder = placeholder,
            keyboardType = KeyboardType.Password,
            visualTransformation = if (passwordVisible.value) {
                // When visible, no transformation is applied and the real characters are shown.
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            },
            trailingIcon = if (passwordVisible.value) {
                // The icon shows the current state: Visibility while the text is shown,
                // VisibilityOff while it is masked.
                Icons.Default.Visibility
            } else {
                Icons.Default.VisibilityOff
            },
            onTrailingIconClick = remember {
                {
                    // Flipping the state recomposes the field, which switches both the
                    // transformation and the icon.
                    passwordVisible.value = !passwordVisible.value
                }
            }
        )
    )
}
