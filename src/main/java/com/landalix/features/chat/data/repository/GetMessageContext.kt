/*
 * Fetches the stored messages around one message of a chat and splits them at that message into
 * before, target and after. The DAO query supplies the window, the mapper turns rows into domain
 * messages, and the split works on positions in the returned order. If nothing comes back, the
 * target is not among the rows, or any step throws, the result is two empty lists and a
 * placeholder target. That placeholder has an empty ID, has isDeleted set and carries the current
 * time, so callers must check the target instead of expecting an exception.
 */
package com.landalix.features.chat.data.repository

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import com.landalix.features.chat.domain.entity.ChatMessage
import com.landalix.features.chat.domain.entity.MessageContentType
import com.landalix.features.chat.domain.entity.MessageRoleType

/**
 * 获取消息上下文（前后消息）
 *
 * @param contextId 对话上下文 ID
 * @param messageId 中心消息 ID
 * @param beforeCount 获取之前的消息数量
 * @param afterCount 获取之后的消息数量
 * @return 消息上下文信息 (之前消息列表, 中心消息, 之后消息列表)
 */
internal suspend fun ChatLocalRepository.getMessageContext(
    contextId: Long,
    messageId: String,
    beforeCount: Int,
    afterCount: Int
): Triple<List<ChatMessage>, ChatMessage, List<ChatMessage>> {
    return try {
        // 获取中心消息及其前后的消息
        val contextIdStr = contextId.toString()
        // The chat ID is passed as text, and the counts go to the query unchecked, so what a zero
        // or negative count yields depends on the DAO.
        val messages = chatMessageDao.getMessagesAroundId(contextIdStr, messageId, beforeCount, afterCount)

        if (messages.isEmpty()) {
            logger.w("No messages found around messageId: $messageId")
            val fallbackMessage = ChatMessage(
                id = "",
                chatId = contextIdStr,
                userId = "",
                role = MessageRoleType.USER,
                content = "",
                type = MessageContentType.TEXT,
                mediaUrl = null,
                isDeleted = true,
                isMuted = false,
                aiMessageId = null,
                createdAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
                updatedAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            )
            return Triple(emptyList(), fallbackMessage, emptyList())
        }

        // 找到中心消息的位置
        val centerIndex = messages.indexOfFirst { it.id == messageId || it.msgId == messageId }

        // A row matches when either its id or its msgId equals the given ID, and the first match
        // wins.
        if (centerIndex == -1) {
            logger.e("Target message not found in results: $messageId")
            val fallbackMessage = ChatMessage(
                id = "",
                chatId = contextIdStr,
                userId = "",
                role = MessageRoleType.USER,
                content = "",
                type = MessageContentType.TEXT,
                mediaUrl = null,
                isDeleted = true,
                isMuted = false,
                aiMessageId = null,
                createdAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
                updatedAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            )
            return Triple(emptyList(), fallbackMessage, emptyList())
        }

        // 转换为领域实体
        val domainMessages = messages.map { chatMapper.mapMessageToDomain(it) }

        // With five rows and the target at index 2, before holds indices 0 and 1, and after holds
        // 3 and 4.
        val messagesBefore = domainMessages.subList(0, centerIndex)
        val centerMessage = domainMessages[centerIndex]
        val messagesAfter = if (centerIndex < domainMessages.lastIndex) {
            domainMessages.subList(centerIndex + 1, domainMessages.size)
        } else {
            emptyList()
        }

        logger.d("🔍 Got message context: before=${messagesBefore.size}, target=$messageId, after=${messagesAfter.size}")

        Triple(messagesBefore, centerMessage, messagesAfter)
    } catch (e: Exception) {
        // Errors from the query or the mapper end here and give the same placeholder as an empty
        // result, so only the log tells them apart.
        logger.e(e, "Failed to get message context for messageId: $messageId")
        val contextIdStr = contextId.toString()
        val fallbackMessage = ChatMessage(
            id = "",
            chatId = contextIdStr,
            userId = "",
            role = MessageRoleType.USER,
            content = "",
            type = MessageContentType.TEXT,
            mediaUrl = null,
            isDeleted = true,
            isMuted = false,
            aiMessageId = null,
            createdAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
            updatedAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        )
        Triple(emptyList(), fallbackMessage, emptyList())
    }
}
