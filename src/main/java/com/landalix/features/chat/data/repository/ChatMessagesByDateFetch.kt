/*
 * Fetches the stored chat messages for one context and date from the repository's local store, and
 * turns a non-numeric context id or any failure into an empty list.
 */
package com.landalix.features.chat.data.repository

import com.landalix.features.chat.domain.entity.ChatRecord
import kotlin.coroutines.cancellation.CancellationException

private class ChatMessagesByDateFetch(private val contextId: String, private val repository: SimpleChatRepository, private val date: String) {
        suspend fun fetch(): List<ChatRecord> {
            return try {
                // A context id that does not parse as a Long, such as "abc", returns an empty list
                // before the local store is queried.
                val contextIdLong = contextId.toLongOrNull() ?: return emptyList()
                // Use ChatLocalRepository method
                repository.chatLocalRepository.getChatMessagesByDate(contextIdLong, date)
            } catch (e: Exception) {
                // Cancellation is rethrown so the calling coroutine still stops; only other
                // exceptions are logged and replaced by an empty list.
                if (e is CancellationException) throw e
                repository.logger.e(
                    "Failed to get chat messages by date for context: $contextId, date: $date",
                    e
                )
                emptyList()
            }
        }
    }
