package com.landalix.features.chat.domain.entity

import androidx.compose.ui.graphics.Color

/**
 * 聊天主题实体
 * 定义聊天室界面的主题配置，包括气泡颜色
 */
data class ChatTheme(
    val id: String,
    val name: String,
    val agentBubbleColor: Color? = null,
    val userBubbleColor: Color? = null,
    val isDefault: Boolean = false
)
