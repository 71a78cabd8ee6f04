package com.landalix.features.chat.ui.detail.components

import androidx.compose.ui.graphics.Color

/**
 * 消息内容样式规范
 *
 * 定义消息内容的视觉样式，确保正文和心声的格式统一、易于区分
 *
 * 设计原则：
 * - 字体大小保持一致，避免视觉混乱
 * - 通过颜色区分正文和心声，而非字体大小
 * - 正文使用白色，心声使用半透明白色
 */
object MessageStyles {

    /**
     * 心声 (Description) 内容颜色
     *
     * 用于括号内的文字：（XXX）
     * 颜色：#A6FFFFFF（半透明白色）
     */
    val DESCRIPTION_COLOR = Color(0xA6FFFFFF)

    /**
     * 正文 (Dialogue) 内容颜色
     *
     * 用于非括号内的文字
     * 颜色：白色 #FFFFFF
     */
    val DIALOGUE_COLOR = Color.White

    /**
     * 统一文本字体大小（sp）
     *
     * 正文和心声内容使用相同字体大小，避免视觉混乱
     * 当前值：14sp
     */
    const val TEXT_SIZE_SP = 14
}
