package com.landalix.features.chat.ui.detail.managers

/**
 * 滚动位置数据类
 */
data class ScrollPosition(
    val messageId: String,
    val index: Int,
    val offset: Int
)
