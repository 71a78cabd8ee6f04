/*
 * Deletes stored messages one ID at a time and reports the outcome as a Result.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException

/**
 * 删除本地消息
 *
 * @param messageIds 消息 ID 列表
 * @return 删除结果
 */
internal suspend fun ChatLocalRepository.deleteLocalMessages(messageIds: List<String>): Result<Unit> {
    return try {
        // The first failing delete ends the loop with Error, and IDs deleted before it stay
        // deleted. The logged count is the list size, not the number of rows removed.
        messageIds.forEach { id ->
            chatMessageDao.deleteMessageById(id)
        }
        logger.d("🗑️ Deleted ${messageIds.size} local messages")

        Result.Success(Unit)
    } catch (e: Exception) {
        logger.e(e, "Failed to delete local messages")
        Result.Error(SiyaException.fromThrowable(e))
    }
}
