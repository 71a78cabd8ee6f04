/*
 * Passes chat record DTOs and a sort order to the sync manager's processBatch, splitting lists
 * larger than BATCH_SIZE into chunks.
 */
package com.landalix.features.chat.domain.usecase

import com.landalix.features.chat.data.dto.ChatRecordDto
import com.landalix.features.chat.data.dto.SortOrder
import kotlinx.coroutines.yield

suspend fun ChatMessageSyncManager.saveRecordsToLocal(
    records: List<ChatRecordDto>,
    sortOrder: SortOrder
) {
    if (records.isEmpty()) return

    if (records.size <= BATCH_SIZE) {
        processBatch(records, sortOrder)
    } else {
        records.chunked(BATCH_SIZE).forEach { chunk ->
            processBatch(chunk, sortOrder)
            // Suspends briefly so other coroutines can run between chunks.
            yield()
        }
    }
}
