/*
 * Reads a context's message dates from local storage and turns any failure into an empty list.
 */
package com.landalix.features.chat.data.repository

private suspend fun ChatRepositoryImpl.getChatMessageDatesForContext(contextId: String): List<String> {
    return try {
        // A non-numeric id such as "abc" returns an empty list without touching storage.
        val contextIdLong = contextId.toLongOrNull() ?: return emptyList()
        chatLocalRepository.getChatMessageDates(contextIdLong)
    } catch (e: Exception) {
        logger.e("Failed to get chat message dates for context: $contextId", e)
        emptyList()
    }
}
