package com.landalix.features.chat.ui.detail

import com.landalix.core.common.api.mvi.UiEffect

/**
 * 聊天详情页副作用
 */
sealed class ChatDetailEffect : UiEffect {
    /**
     * 滚动到底部
     */
    object ScrollToBottom : ChatDetailEffect()

    /**
     * 滚动到指定消息
     */
    data class ScrollToMessage(val messageId: String) : ChatDetailEffect()

    /**
     * 跳转到登录页
     */
    object NavigateToLogin : ChatDetailEffect()

    /**
     * 复制到剪贴板
     */
    data class CopyToClipboard(val text: String) : ChatDetailEffect()

    /**
     * 播放语音
     */
    data class PlayVoice(val voiceUrl: String) : ChatDetailEffect()

    /**
     * 预览图片
     */
    data class ShowImagePreview(
        val imageUrls: List<String>,
        val currentIndex: Int
    ) : ChatDetailEffect()

    /**
     * 跳转到会话设置
     */
    data class NavigateToChatSettings(val contextId: String) : ChatDetailEffect()
}
