/*
 * Holds chat details, the selected agent category and sync progress, each null by default.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.features.chat.domain.entity.ChatDetailInfo

data class ChatInfoState(
    val chatDetailInfo: ChatDetailInfo? = null, // 聊天和AI详细信息
    val selectedAgentCategoryId: String? = null, // 当前选中的智能体分类ID
    val syncProgress: MessageSyncProgress? = null, // 消息同步进度
)
