/*
 * Fetches a context's messages for one date from local storage, and returns an empty list when the
 * id is bad or the lookup throws.
 */
package com.landalix.features.chat.data.repository

import com.landalix.features.chat.domain.entity.ChatRecord

private suspend fun ChatRepositoryImpl.getChatMessagesByDateForContext(
    contextId: String,
    date: String
): List<ChatRecord> {
    return try {
        val contextIdLong = contextId.toLongOrNull() ?: return emptyList()
        // The date string is passed on as given, with no parsing or checking here.
        chatLocalRepository.getChatMessagesByDate(contextIdLong, date)
    } catch (e: Exception) {
        logger.e("Failed to get chat messages by date for context: $contextId, date: $date", e)
        emptyList()
    }
}
