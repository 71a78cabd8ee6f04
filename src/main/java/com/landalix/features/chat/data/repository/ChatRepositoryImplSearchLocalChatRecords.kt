/*
 * Searches locally stored chat records by keyword and passes contextId and limit straight through
 * to the local repository.
 */
package com.landalix.features.chat.data.repository

import com.landalix.features.chat.domain.entity.ChatRecord

private suspend fun ChatRepositoryImpl.searchLocalChatRecordsForKeyword(
    keyword: String?,
    contextId: String?,
    limit: Int
): List<ChatRecord> {
    return try {
        // A null, empty or whitespace-only keyword such as "  " returns an empty list without a
        // query, while a null contextId is still allowed.
        if (keyword.isNullOrBlank()) {
            emptyList()
        } else {
            chatLocalRepository.searchLocalChatRecords(contextId, keyword, limit)
        }
    } catch (e: Exception) {
        logger.e("Failed to search local chat records", e)
        emptyList()
    }
}
