/*
 * Computes immutable multi-select states for chat messages without keeping any state in the
 * manager itself. The caller stores each returned MultiSelectState and passes it back to the next
 * call. Entering the mode starts with one selected id. Toggling adds or removes ids and falls back
 * to the default state once the set empties, so toggling never leaves the mode on with nothing
 * selected. The delete checks treat every selected id as deletable, and the stats count selected
 * messages by role.
 */
package com.landalix.features.chat.ui.detail.managers

import com.landalix.features.chat.domain.entity.ChatMessage
import com.landalix.features.chat.domain.entity.MessageRoleType
import javax.inject.Inject

/**
 * 多选操作管理器
 * 负责管理聊天消息的多选状态和相关操作
 */
class ChatMultiSelectManager @Inject constructor() {

    /**
     * 多选状态数据类
     */
    data class MultiSelectState(
        val isMultiSelectMode: Boolean = false,
        val selectedMessageIds: Set<String> = emptySet()
    )

    /**
     * 进入多选模式
     * @param initialMessageId 初始选中的消息ID
     * @return 新的多选状态
     */
    fun enterMultiSelectMode(initialMessageId: String): MultiSelectState {
        return MultiSelectState(
            isMultiSelectMode = true,
            selectedMessageIds = setOf(initialMessageId)
        )
    }

    /**
     * 切换消息选中状态
     * @param currentState 当前多选状态
     * @param messageId 要切换的消息ID
     * @return 更新后的多选状态
     */
    fun toggleMessageSelection(
        currentState: MultiSelectState,
        messageId: String
    ): MultiSelectState {
        // Removes the id if it is present and adds it otherwise. For example, toggling "a" on {a,
        // b} gives {b} and keeps the mode on.
        val newSelectedIds = if (currentState.selectedMessageIds.contains(messageId)) {
            currentState.selectedMessageIds - messageId
        } else {
            currentState.selectedMessageIds + messageId
        }

        // Toggling the last remaining id empties the set, so the mode switches off instead of
        // staying on with zero selections. For example, toggling "b" on {b} returns the default
        // state.
        return if (newSelectedIds.isEmpty()) {
            exitMultiSelectMode()
        } else {
            currentState.copy(selectedMessageIds = newSelectedIds)
        }
    }

    /**
     * 全选所有消息
     * @param messages 所有消息列表
     * @return 全选后的消息ID集合
     */
    fun selectAllMessages(messages: List<ChatMessage>): Set<String> {
        // Returns only an id set, not a state, so the caller must pair it with the mode flag.
        // Duplicate ids collapse into one, and an empty list gives an empty set.
        return messages.map { it.id }.toSet()
    }

    /**
     * 退出多选模式
     * @return 默认状态
     */
    fun exitMultiSelectMode(): MultiSelectState {
        return MultiSelectState(
            isMultiSelectMode = false,
            selectedMessageIds = emptySet()
        )
    }

    /**
     * 获取可删除的消息ID列表
     * @param selectedIds 选中的消息ID集合
     * @param messages 所有消息列表
     * @return 可删除的消息ID列表
     */
    fun getDeletableMessageIds(
        selectedIds: Set<String>,
        @Suppress("UNUSED_PARAMETER") messages: List<ChatMessage>
    ): List<String> {
        // 所有選中的消息都可以刪除
        return selectedIds.toList()
    }

    /**
     * 检查选中的消息是否包含可删除的消息
     * @param selectedIds 选中的消息ID集合
     * @param messages 所有消息列表
     * @return 是否有可删除的消息
     */
    fun canDeleteMessages(
        selectedIds: Set<String>,
        @Suppress("UNUSED_PARAMETER") messages: List<ChatMessage>
    ): Boolean {
        // 所有選中的消息都可以刪除
        return selectedIds.isNotEmpty()
    }

    /**
     * 取消全选（清空选中）
     * @return 清空后的状态
     */
    fun unselectAll(): MultiSelectState {
        // Clearing the selection also leaves multi-select mode, because it returns the same
        // default state as exiting.
        return exitMultiSelectMode()
    }

    /**
     * 获取选中消息的统计信息
     * @param selectedIds 选中的消息ID集合
     * @param messages 所有消息列表
     * @return 统计信息
     */
    fun getSelectionStats(
        selectedIds: Set<String>,
        messages: List<ChatMessage>
    ): SelectionStats {
        // The role counts use only selected ids found in messages, but totalSelected counts every
        // selected id. For example, selecting {a, b, x}, where a is a user message, b is an
        // assistant message and x is not in the list, gives total 3, user 1 and assistant 1. Roles
        // other than USER and ASSISTANT appear only in the total.
        val selectedMessages = messages.filter { it.id in selectedIds }
        val userMessages = selectedMessages.count { it.roleType == MessageRoleType.USER }
        val assistantMessages = selectedMessages.count { it.roleType == MessageRoleType.ASSISTANT }

        return SelectionStats(
            totalSelected = selectedIds.size,
            userMessages = userMessages,
            assistantMessages = assistantMessages,
            deletableCount = selectedIds.size // 所有選中的消息都可刪除
        )
    }

    /**
     * 选择统计信息
     */
    data class SelectionStats(
        val totalSelected: Int,
        val userMessages: Int,
        val assistantMessages: Int,
        val deletableCount: Int
    )
}
