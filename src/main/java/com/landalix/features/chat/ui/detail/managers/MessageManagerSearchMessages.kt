/*
 * Searches one context's stored messages for a keyword and returns them as domain models, turning
 * any exception into a Result.Error.
 */
package com.landalix.features.chat.ui.detail.managers

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.features.chat.domain.entity.ChatMessage

/**
 * 搜索消息
 */
suspend fun MessageManager.searchMessages(
        keyword: String,
        contextId: String
    ): Result<List<ChatMessage>> {
        return try {
            // A blank keyword, including one made only of whitespace, returns an empty success
            // without querying the database.
            if (keyword.isBlank()) {
                return Result.Success(emptyList())
            }
            
            // The keyword is wrapped in % wildcards for a substring match; only the first 50 hits
            // are fetched, with no further pages.
            val messages = chatMessageDao.searchMessages(
                contextId = contextId,
                keyword = "%$keyword%",
                limit = 50,
                offset = 0
            )
            
            Result.Success(messages.map { toDomainModel(it) })
        } catch (e: Exception) {
            logger.e("搜索消息失败", e)
            Result.Error(
                SiyaException.UnknownException(
                    e.message ?: "操作失败",
                    e.cause?.message
                )
            )
        }
}
