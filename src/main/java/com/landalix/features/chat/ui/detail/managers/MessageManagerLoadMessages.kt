package com.landalix.features.chat.ui.detail.managers

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.features.chat.domain.entity.ChatMessage

/**
 * 加载消息（分页）
 */
suspend fun MessageManager.loadMessages(
        refresh: Boolean,
        lastRecordId: String,
        contextId: String,
        limit: Int
    ): Result<List<ChatMessage>> {
        return try {
            // A refresh or a lastRecordId of "0" loads the latest rows; otherwise the page holds
            // the rows before lastRecordId. Each call returns at most limit rows.
            val messages = if (refresh || lastRecordId == "0") {
                // 刷新或首次加载：加载最新消息
                chatMessageDao.getLatestMessages(contextId, limit)
            } else {
                // 分页加载：加载 lastRecordId 之前的消息
                chatMessageDao.getMessageById(lastRecordId)?.let {
                    chatMessageDao.getMessagesBefore(contextId, it.createdAt, limit)
                } ?: emptyList()
            }
            
            // Every DAO or mapping exception becomes Result.Error with the message "操作失败" when the
            // exception has none.
            Result.Success(messages.map { toDomainModel(it) })
        } catch (e: Exception) {
            logger.e("加载消息失败", e)
            Result.Error(
                SiyaException.UnknownException(
                    e.message ?: "操作失败",
                    e.cause?.message
                )
            )
        }
}
