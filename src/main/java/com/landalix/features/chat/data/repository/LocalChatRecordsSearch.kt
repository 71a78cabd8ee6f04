/*
 * Searches the locally stored chat records of one context for a keyword, up to a limit, and
 * returns an empty list when there is no usable keyword or the search fails.
 */
package com.landalix.features.chat.data.repository

import com.landalix.features.chat.domain.entity.ChatRecord

private class LocalChatRecordsSearch(
    private val keyword: String?,
    private val repository: SimpleChatRepository,
    private val contextId: String,
    private val limit: Int
) {
        suspend fun search(): List<ChatRecord> {
            return try {
                // A null, empty or whitespace-only keyword, such as "  ", skips the local query
                // entirely.
                if (keyword != null && keyword.isNotBlank()) {
                    // Use ChatLocalRepository method
                    repository.chatLocalRepository.searchLocalChatRecords(
                        contextId,
                        keyword,
                        limit
                    )
                } else {
                    emptyList()
                }
            } catch (e: Exception) {
                // Any exception from the local search is logged with its cause and turned into an
                // empty list, so callers never see an error from here.
                repository.logger.e("Failed to search local chat records", e)
                emptyList()
            }
        }
    }
