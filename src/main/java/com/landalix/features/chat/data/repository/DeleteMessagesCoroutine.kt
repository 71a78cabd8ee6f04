/*
 * Deletes several messages one at a time through the repository's deleteMessage, in list order.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result

internal class DeleteMessagesCoroutine(private val messageIds: List<String>, private val repository: SimpleChatRepository) {
    suspend operator fun invoke(
): Result<Unit> {
        // Messages before a failure stay deleted and later ones are not tried, while an empty list
        // yields Success.
        messageIds.forEach { messageId ->
            when (val result = repository.deleteMessage(messageId)) {
                is Result.Error -> return result // Return on first error
                else -> { /* Continue to next message */ }
            }
        }
        return Result.Success(Unit)
    }
}
