package com.landalix.features.chat.ui.detail.components

/**
 * 消息操作 - 密封类，限制可能的事件类型
 */
sealed class MessageAction {
    /** 长按消息显示操作菜单 */
    data class LongPress(val messageId: String) : MessageAction()

    /** 回滚消息到指定位置 */
    data class Rollback(val messageId: String) : MessageAction()

    /** 复制消息内容 */
    data class Copy(val content: String) : MessageAction()

    /** 删除消息（单条） */
    data class Delete(val messageId: String) : MessageAction()

    /** 显示图片预览 */
    data class ShowImagePreview(
        val imageUrls: List<String>,
        val currentIndex: Int
    ) : MessageAction()

    /** 播放语音消息 */
    data class PlayVoice(val voiceUrl: String) : MessageAction()

    /** 切换选中状态 */
    data class ToggleSelection(val messageId: String) : MessageAction()
}
