/*
 * Draws a single-line search field with an optional leading icon, a fade-in clear button and
 * caller-supplied trailing content, and a variant that stacks a tappable suggestion list beneath
 * it. The query text belongs to the caller: the field shows `query`, and every edit, including a
 * clear, goes back through `onQueryChange`. The keyboard search action plays an optional haptic,
 * hands the current query to `onSearch` and hides the keyboard. The suggestion variant wraps
 * `onQueryChange` so that it can track a local visibility flag, which editing turns on and picking
 * a suggestion turns off.
 */
package com.landalix.core.ui.components.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.components.iconbutton.SiyaIconButton
import com.landalix.core.ui.components.textfield.SiyaTextField
import com.landalix.core.ui.components.textfield.SiyaTextFieldConfig
import com.landalix.core.ui.components.textfield.TextFieldStyle
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.foundation.SiyaHapticType
import com.landalix.core.ui.foundation.rememberSiyaHapticManager
import com.landalix.core.ui.theme.SiyaTheme
import kotlinx.coroutines.delay

/**
 * 🔍 SiyaSearchBar - 搜索栏组件
 */
@Composable
fun SiyaSearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "搜索...",
    leadingIcon: ImageVector? = Icons.Default.Search,
    onSearch: ((String) -> Unit)? = null,
    config: SiyaSearchBarConfig = SiyaSearchBarConfig(),
    trailing: @Composable RowScope.() -> Unit = {}
) {
    val hapticManager = rememberSiyaHapticManager()
    // Can be null, so the keyboard is hidden through a safe call, and hiding is skipped when there
    // is no controller.
    val keyboardController = LocalSoftwareKeyboardController.current
    // One requester is shared by the field's modifier, the auto-focus effect and the clear button,
    // so both focus paths target the same field.
    val focusRequester = remember { FocusRequester() }
    var isFocused by remember { mutableStateOf(false) }
    var debouncedQuery by remember { mutableStateOf(query) }

    // 防抖
    LaunchedEffect(query) {
        delay(config.debounceMillis)
        debouncedQuery = query
    }

    // 自动聚焦
    LaunchedEffect(config.autoFocus) {
        // The effect is keyed on the flag, so it runs on first composition and again whenever
        // `autoFocus` changes. It runs after the requester is attached to the field.
        if (config.autoFocus) {
            focusRequester.requestFocus()
        }
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // 搜索框
        SiyaTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester)
                .onFocusChanged { isFocused = it.isFocused },
            config = SiyaTextFieldConfig(
                enabled = config.enabled,
                readOnly = config.readOnly,
                singleLine = true,
                style = when (config.style) {
                    // Only Default and Outlined have a direct text field style; any other
                    // `ComponentStyle` falls back to Minimal.
                    ComponentStyle.Default -> TextFieldStyle.Default
                    ComponentStyle.Outlined -> TextFieldStyle.Outlined
                    else -> TextFieldStyle.Minimal
                },
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = if (config.showClearButton && query.isNotEmpty()) {
                    // This uses the same condition as the clear button below, so the icon
                    // disappears once the query becomes empty.
                    Icons.Default.Clear
                } else null,
                keyboardType = KeyboardType.Text,
                keyboardActions = KeyboardActions(
                    onSearch = {
                        if (config.hapticOnSearch) {
                            // The haptic plays before `onSearch`, and only when `hapticOnSearch`
                            // is set.
                            hapticManager.performHapticFeedback(SiyaHapticType.Click)
                        }
                        onSearch?.invoke(query)
                        keyboardController?.hide()
                    }
                )
            )
        )

        // 清除按钮
        AnimatedVisibility(
            visible = config.showClearButton && query.isNotEmpty(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The button sends an empty string through `onQueryChange` rather than editing any
            // local state, then requests focus again so the user can keep typing.
            SiyaIconButton(
                icon = Icons.Default.Clear,
                contentDescription = "清除搜索",
                onClick = {
                    if (config.hapticOnClear) {
                        hapticManager.performHapticFeedback(SiyaHapticType.Click)
                    }
                    onQueryChange("")
                    focusRequester.requestFocus()
                },
                modifier = Modifier.padding(end = 8.dp)
            )
        }

        // 额外元素
        trailing()
    }
}

/**
 * SiyaSearchBar with Suggestions
 */
@Composable
fun SiyaSearchBarWithSuggestions(
    query: String,
    onQueryChange: (String) -> Unit,
    suggestions: List<String>,
    onSuggestionClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "搜索...",
    config: SiyaSearchBarConfig = SiyaSearchBarConfig()
) {
    // Starts false, so an initial non-empty query shows no suggestions until the user edits the
    // text.
    var showSuggestions by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The field is built with the default leading icon, no `onSearch` and no trailing content,
        // since this wrapper does not forward them.
        SiyaSearchBar(
            query = query,
            onQueryChange = { newQuery ->
                onQueryChange(newQuery)
                showSuggestions = newQuery.isNotEmpty()
            },
            placeholder = placeholder,
            config = config
        )

        // The list needs both the flag and items. For example, typing "ab" with three suggestions
        // shows three rows, and clearing sets the flag false and hides them even if the list stays
        // non-empty.
        AnimatedVisibility(
            visible = showSuggestions && suggestions.isNotEmpty(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                colors = CardDefaults.cardColors(
                    containerColor = SiyaTheme.colors.surface
                )
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Every suggestion gets a full-width row with no cap on count, so a long list
                    // grows the column.
                    suggestions.forEach { suggestion ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // This does not call `onQueryChange`. Whether the picked text
                                    // reaches the field is up to the caller's handler.
                                    onSuggestionClick(suggestion)
                                    // The list is hidden after the callback. It reappears only
                                    // when a later edit goes through the wrapped `onQueryChange`
                                    // with non-empty text.
                                    showSuggestions = false
                                }
                                .padding(16.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = suggestion,
                                color = SiyaTheme.colors.onSurface,
                                style = SiyaTheme.typography.bodyMedium
                            )
                        }
                    }
                }
            }
        }
    }
}
