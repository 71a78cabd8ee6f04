/*
 * Represents message sync status as idle, a full sync with synced and total counts, or an
 * incremental sync.
 */
package com.landalix.features.chat.ui.detail

sealed class MessageSyncProgress {
    object Idle : MessageSyncProgress()
    data class FullSync(
        val progress: Float,
        val syncedCount: Int = 0,
        val totalCount: Int = 0
    ) : MessageSyncProgress()
    /**
     * Has no total count, only the progress and the number of messages synced.
     */
    data class IncrementalSync(
        val progress: Float,
        val syncedCount: Int = 0
    ) : MessageSyncProgress()
}
