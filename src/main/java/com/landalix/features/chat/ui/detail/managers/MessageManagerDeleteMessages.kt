/*
 * Deletes a set of messages by id, first on the server and then in the local database. Each id is
 * looked up locally, and ids with no row, or rows without a non-empty msgId, skip the server call
 * but are still deleted locally. A server failure for one message is only logged and never stops
 * the loop, so a local row goes even when its server copy remains. Any exception outside the
 * per-message try, such as a failing lookup, becomes a Result.Error before any local delete.
 */
package com.landalix.features.chat.ui.detail.managers

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException

suspend fun MessageManager.deleteMessages(messageIds: Set<String>): Result<Unit> {
        return try {
            // 1. 先获取所有消息的 msgId
            val messages = messageIds.mapNotNull { messageId ->
                chatMessageDao.getMessageById(messageId)
            }

            // 2. 逐个删除服务器上的消息（使用 msgId）
            messages.forEach { message ->
                message.msgId?.takeIf { it.isNotEmpty() }?.let { msgId ->
                    try {
                        val response = chatApi.deleteChatRecord(msgId)
                        // A deletion counts as successful only when the HTTP call succeeds and the
                        // body's success flag is true; a null body counts as failure.
                        if (response.isSuccessful && response.body()?.success == true) {
                            logger.d("✅ 服务器消息删除成功: msgId=${message.msgId}")
                        } else {
                            logger.w("⚠️ 服务器消息删除失败: msgId=${message.msgId}")
                        }
                    } catch (e: Exception) {
                        logger.e("❌ 服务器消息删除异常: msgId=${message.msgId}", *arrayOf<Any>(e))
                    }
                }
            }

            // 3. 删除本地数据库中的消息
            messageIds.forEach { messageId ->
                chatMessageDao.deleteMessageById(messageId)
            }

            logger.d("✅ 批量删除本地消息完成: count=${messageIds.size}")
            Result.Success(Unit)
        } catch (e: Exception) {
            logger.e("批量删除消息失败", *arrayOf<Any>(e))
            Result.Error(
                SiyaException.UnknownException(
                    e.message ?: "操作失败",
                    e.cause?.message
                )
            )
        }
}
