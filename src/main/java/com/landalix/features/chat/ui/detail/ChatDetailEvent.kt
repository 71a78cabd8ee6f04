/*
 * Defines every user action the chat detail screen can emit, as a closed set of UiEvent variants.
 * Actions without parameters are singleton objects, and actions with parameters are data classes
 * carrying only the values the action needs. Because the class is sealed, a `when` over
 * ChatDetailEvent can be exhaustive, and adding a variant forces every such `when` to handle it.
 */
package com.landalix.features.chat.ui.detail

import androidx.compose.ui.text.input.TextFieldValue
import com.landalix.core.common.api.mvi.UiEvent

/**
 * 聊天详情页 UI 事件
 * 遵循 MVI 架构，定义所有用户操作事件
 */
sealed class ChatDetailEvent : UiEvent {

    /**
     * isNewContext defaults to false, so opening an existing conversation only needs the
     * contextId.
     */
    data class LoadChatDetail(val contextId: String, val isNewContext: Boolean = false) : ChatDetailEvent()

    data class SendMessage(val content: String) : ChatDetailEvent()

    /**
     * As an object, ClearError is a single shared instance with no payload, so any two ClearError
     * events are equal.
     */
    object ClearError : ChatDetailEvent()

    object NavigateToSettings : ChatDetailEvent()

    object RefreshAfterSettings : ChatDetailEvent()

    /**
     * A position is recorded as a message id plus an index and offset, so it names both the
     * message and its list slot.
     */
    data class SaveScrollPosition(val messageId: String, val index: Int, val offset: Int) : ChatDetailEvent()

    /**
     * TextFieldValue holds the selection and composition range as well as the text, so the cursor
     * position travels with each update.
     */
    data class UpdateMessageInput(val input: TextFieldValue) : ChatDetailEvent()

    data class AddImage(val imageUrl: String) : ChatDetailEvent()

    data class RemoveImage(val imageUrl: String) : ChatDetailEvent()

    /**
     * The paging direction is chosen by which object is sent, since neither carries parameters.
     */
    object LoadMoreOlderMessages : ChatDetailEvent()

    object LoadMoreNewerMessages : ChatDetailEvent()

    /**
     * 检查并刷新最新消息
     */
    object CheckAndRefreshIfNeeded : ChatDetailEvent()

    /**
     * 刷新更多历史消息
     */
    object RefreshOlderMessages : ChatDetailEvent()

    /**
     * 刷新最新消息
     */
    object RefreshNewerMessages : ChatDetailEvent()

    /**
     * 滚动到底部
     */
    object ScrollToBottom : ChatDetailEvent()

    /**
     * 更新滚动状态（列表滚动时调用）
     */
    data class OnListScrollStateChanged(
        val isNearBottom: Boolean,
        val isScrolling: Boolean
    ) : ChatDetailEvent()

    /**
     * 重置自动滚动标志
     */
    object ResetScrollFlag : ChatDetailEvent()

    /**
     * 启用自动滚动标志
     */
    object EnableAutoScroll : ChatDetailEvent()

    /**
     * 更新当前可见消息
     */
    data class UpdateVisibleMessage(val messageId: String?, val index: Int) : ChatDetailEvent()

    /**
     * 滚动到指定消息
     */
    data class ScrollToMessage(val messageId: String) : ChatDetailEvent()

    /**
     * 更改智能体分类
     */
    data class ChangeAgentCategory(val categoryId: String) : ChatDetailEvent()

    /**
     * 设置初始分类
     */
    data class SetInitialCategory(val categoryId: String) : ChatDetailEvent()

    /**
     * 开始语音录音
     */
    object StartVoiceRecording : ChatDetailEvent()

    /**
     * 停止语音录音
     */
    object StopVoiceRecording : ChatDetailEvent()

    /**
     * 取消语音录音
     */
    object CancelVoiceRecording : ChatDetailEvent()

    /**
     * 更新语音录音是否在取消区域
     */
    data class UpdateVoiceCancelZone(val isInCancelZone: Boolean) : ChatDetailEvent()

    /**
     * 复制消息到剪贴板
     */
    data class CopyMessage(val content: String) : ChatDetailEvent()
    
    /**
     * 搜索消息
     */
    data class SearchMessages(val keyword: String) : ChatDetailEvent()
    
    /**
     * 清除搜索结果
     */
    object ClearSearch : ChatDetailEvent()
    
    /**
     * Entering multi-select names a starting message, while ExitMultiSelectMode carries nothing.
     */
    data class EnterMultiSelectMode(val messageId: String) : ChatDetailEvent()
    
    object ExitMultiSelectMode : ChatDetailEvent()
    
    data class ToggleMessageSelection(val messageId: String) : ChatDetailEvent()
    
    /**
     * No ids are carried, so the set to delete must be held elsewhere, as built up by
     * ToggleMessageSelection.
     */
    object DeleteSelectedMessages : ChatDetailEvent()
    
    /**
     * 删除单条消息
     */
    data class DeleteMessage(val messageId: String) : ChatDetailEvent()

    /**
     * 确认回滚删除
     */
    data class ConfirmRollbackDelete(val messageId: String) : ChatDetailEvent()

    object DismissErrorDialog : ChatDetailEvent()

    /**
     * 清除删除待定状态
     */
    object ClearDeletePending : ChatDetailEvent()

    /**
     * Like DismissErrorDialog, this dismissal has no payload and only identifies which dialog to
     * close.
     */
    object DismissPointsInsufficientDialog : ChatDetailEvent()

    /**
     * 从指定位置回滚并删除后续消息
     */
    data class RollbackDeleteFromMessage(val messageId: String) : ChatDetailEvent()

}
