/*
 * Wraps the Material 3 small, large and center-aligned top app bars behind one color rule: a null
 * background in SiyaTopAppBarConfig becomes transparent and a null content color becomes the
 * theme's onSurface, and that single content color is applied to the navigation icon, title and
 * actions alike. SiyaSmallTopAppBar turns a plain title string and an ImageVector plus click
 * callback into SiyaTopAppBar slots, adding an optional haptic click. SiyaTransparentTopAppBar is
 * SiyaSmallTopAppBar with a fixed transparent config. The file-level opt-in is required because
 * these Material 3 app bar APIs are marked experimental.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.landalix.core.ui.components.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.landalix.core.ui.components.iconbutton.SiyaIconButton
import com.landalix.core.ui.foundation.SiyaHapticType
import com.landalix.core.ui.foundation.rememberSiyaHapticManager
import com.landalix.core.ui.theme.SiyaTheme

/**
 * 顶部应用栏
 * @param title 标题
 * @param modifier 修饰符
 * @param navigationIcon 返回图标
 * @param actions 操作
 * @param config 配置
 * @param scrollBehavior 滚动行为
 */
@Composable
fun SiyaTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    config: SiyaTopAppBarConfig = SiyaTopAppBarConfig(),
    scrollBehavior: TopAppBarScrollBehavior? = null
) {
    // A null background means transparent, not the Material default container color, so the bar
    // shows whatever is behind it unless a color is set.
    val backgroundColor = config.backgroundColor ?: Color.Transparent
    val contentColor = config.contentColor ?: SiyaTheme.colors.onSurface
    
    // Passing one resolved content color to all three slots keeps the icons and title matching
    // within a bar.
    val topAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = backgroundColor,
        navigationIconContentColor = contentColor,
        titleContentColor = contentColor,
        actionIconContentColor = contentColor
    )
    
    // TopAppBar's navigationIcon slot is non-nullable, so a missing icon becomes an empty lambda
    // that draws nothing.
    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon ?: {},
        actions = actions,
        colors = topAppBarColors,
        scrollBehavior = scrollBehavior
    )
}
/** 小型顶部应用栏 */
@Composable
fun SiyaSmallTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: ImageVector? = null,
    onNavigationClick: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    config: SiyaTopAppBarConfig = SiyaTopAppBarConfig()
) {
    // The haptic manager is obtained here in composition because the onClick handler below is not
    // composable and cannot call remember functions itself.
    val haptic = rememberSiyaHapticManager()
    // No scrollBehavior is forwarded, so this bar uses SiyaTopAppBar's null default.
    SiyaTopAppBar(
        title = {
            // 统一标题排版
            Text(
                text = title,
                style = SiyaTheme.typography.titleLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        },
        modifier = modifier,
        navigationIcon = if (navigationIcon != null && onNavigationClick != null) {
            // The slot is built only when both the icon and the callback are non-null; an icon
            // with no callback yields no navigation icon at all.
            @Composable {
                // 根据图标选择更友好的描述
                val desc = if (navigationIcon == Icons.AutoMirrored.Filled.ArrowBack) "返回" else "导航"
                SiyaIconButton(
                    icon = navigationIcon,
                    contentDescription = desc,
                    onClick = {
                        // 触发震动
                        if (config.enableHaptics) {
                            // Vibration runs before onNavigationClick and only when enableHaptics
                            // is true in the same config that sets the colors.
                            haptic.performHapticFeedback(SiyaHapticType.Click)
                        }
                        onNavigationClick()
                    }
                )
            }
        } else null,
        actions = actions,
        config = config
    )
}

/**
 * 透明顶部应用栏
 * @param title 标题
 * @param navigationIcon 返回图标（可选）
 * @param onNavigationClick 返回点击回调（可选）
 * @param modifier 修饰符
 * @param actions 操作按钮
 * @param contentColor 标题与图标颜色
 */
@Composable
fun SiyaTransparentTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: ImageVector? = Icons.AutoMirrored.Filled.ArrowBack,
    onNavigationClick: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    contentColor: Color = SiyaTheme.colors.onSurface
) {
    // The default back-arrow icon is still dropped when onNavigationClick is null, since
    // SiyaSmallTopAppBar needs both.
    SiyaSmallTopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        onNavigationClick = onNavigationClick,
        actions = actions,
        config = SiyaTopAppBarConfig(
            backgroundColor = Color.Transparent,
            contentColor = contentColor,
            elevation = 0.dp
        )
    )
}

/** 大型顶部应用栏 */
@Composable
fun SiyaLargeTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    config: SiyaTopAppBarConfig = SiyaTopAppBarConfig(),
    scrollBehavior: TopAppBarScrollBehavior? = null
) {
    // Same fallbacks as SiyaTopAppBar, so a default config gives a transparent large bar with
    // onSurface content.
    val backgroundColor = config.backgroundColor ?: Color.Transparent
    val contentColor = config.contentColor ?: SiyaTheme.colors.onSurface
    // The large-bar color factory is used so the colors match the LargeTopAppBar composable they
    // are passed to.
    val colors = TopAppBarDefaults.largeTopAppBarColors(
        containerColor = backgroundColor,
        navigationIconContentColor = contentColor,
        titleContentColor = contentColor,
        actionIconContentColor = contentColor
    )
    // An empty lambda stands in for a null navigationIcon, as the parameter here is non-nullable.
    LargeTopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon ?: {},
        actions = actions,
        colors = colors,
        scrollBehavior = scrollBehavior
    )
}

/** 居中对齐顶部应用栏 */
@Composable
fun SiyaCenterAlignedTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    config: SiyaTopAppBarConfig = SiyaTopAppBarConfig(),
    scrollBehavior: TopAppBarScrollBehavior? = null
) {
    // Same null fallbacks as the other bars: transparent background and onSurface content.
    val backgroundColor = config.backgroundColor ?: Color.Transparent
    val contentColor = config.contentColor ?: SiyaTheme.colors.onSurface
    // The center-aligned color factory pairs with the CenterAlignedTopAppBar call below.
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = backgroundColor,
        navigationIconContentColor = contentColor,
        titleContentColor = contentColor,
        actionIconContentColor = contentColor
    )
    // The title is laid out centered, with the navigation icon and actions at the edges; a null
    // icon again becomes an empty slot.
    CenterAlignedTopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon ?: {},
        actions = actions,
        colors = colors,
        scrollBehavior = scrollBehavior
    )
}
