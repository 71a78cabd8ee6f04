/*
 * Deletes several messages one at a time through the repository's single-message delete, stopping
 * at the first failure.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result

/**
 * 批量删除消息调用（ChatRepositoryImpl.deleteMessages 中逐条删除，遇到错误立即返回）
 */
private class DeleteMessagesCall(
    private val messageIds: List<String>,
    private val repository: ChatRepositoryImpl
) {
    suspend operator fun invoke(): Result<Unit> {
        for (messageId in messageIds) {
            val result = repository.deleteMessage(messageId)
            if (result is Result.Error) {
                // Earlier deletions stay in place and later ids are never tried, while an empty
                // list falls through to success.
                return result as Result.Error
            }
        }
        return Result.Success(Unit)
    }
}
