/*
 * Supplies the fixed set of chat themes and the default theme used by ThemeSettingsViewModel.
 * JvmName gives Java callers the facade class ThemeSettingsViewModelKt. Both functions build new
 * ChatTheme objects on every call, so they share no state.
 */
@file:JvmName("ThemeSettingsViewModelKt")

package com.landalix.features.chat.ui.settings

import androidx.compose.ui.graphics.Color
import com.landalix.features.chat.domain.entity.ChatTheme

/**
 * Returns ten themes with distinct ids. Only the first has null bubble colors and isDefault true.
 * Color(Long) reads its value as ARGB, so the leading FF makes every listed color fully opaque.
 */
internal fun getAvailableThemes(): List<ChatTheme> {
    return listOf(
        ChatTheme(
            id = "default",
            name = "默认主题",
            agentBubbleColor = null,
            userBubbleColor = null,
            isDefault = true
        ),
        ChatTheme(
            id = "dark_red",
            name = "红色主题",
            agentBubbleColor = Color(0xFF732A24),  // 红色
            userBubbleColor = Color(0xFF552929)
        ),
        ChatTheme(
            id = "dark_brown",
            name = "棕色主题",
            agentBubbleColor = Color(0xFF5A3729),  // 棕色
            userBubbleColor = Color(0xFF80442D)
        ),
        ChatTheme(
            id = "warm_yellow",
            name = "黄色主题",
            agentBubbleColor = Color(0xFF806D47),
            userBubbleColor = Color(0xFF614F39)
        ),
        ChatTheme(
            id = "dark_green",
            name = "绿色主题",
            agentBubbleColor = Color(0xFF36583D),  // 绿色
            userBubbleColor = Color(0xFF264423)  // 深绿色
        ),
        ChatTheme(
            id = "dark_teal",
            name = "青色主题",
            agentBubbleColor = Color(0xFF1F4945),  // 青色
            userBubbleColor = Color(0xFF426F6A)  // 浅青色
        ),
        ChatTheme(
            id = "dark_blue",
            name = "蓝色主题",
            agentBubbleColor = Color(0xFF395175),  // 蓝色
            userBubbleColor = Color(0xFF273F55)  // 深蓝色
        ),
        ChatTheme(
            id = "dark_indigo",
            name = "靛蓝主题",
            agentBubbleColor = Color(0xFF413460),  // 靛蓝色
            userBubbleColor = Color(0xFF4F378B)  // 浅靛蓝色
        ),
        ChatTheme(
            id = "dark_purple",
            name = "紫色主题",
            agentBubbleColor = Color(0xFF512C72),  // 紫色
            userBubbleColor = Color(0xFF40324D)  // 深紫色
        ),
        ChatTheme(
            id = "dark_pink",
            name = "粉色主题",
            agentBubbleColor = Color(0xFF782F6E),  // 粉色
            userBubbleColor = Color(0xFF522A4D)
        )
    )
}

/**
 * Built separately but field for field equal to the first entry of getAvailableThemes. If one
 * changes, the other must change too, or a reset would produce a "default" theme that differs from
 * the listed one.
 */
internal fun getDefaultTheme(): ChatTheme {
    return ChatTheme(
        id = "default",
        name = "默认主题",
        agentBubbleColor = null,
        userBubbleColor = null,
        isDefault = true
    )
}
