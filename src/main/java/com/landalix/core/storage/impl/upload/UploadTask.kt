/*
 * Holds one upload's id, size and progress callback with a volatile cancellation flag.
 */
package com.landalix.core.storage.impl.upload

internal data class UploadTask(
    val uploadId: String,
    val totalBytes: Long,
    val progressCallback: (Float) -> Unit,
    @Volatile var isCancelled: Boolean = false
) {
    fun cancel() {
        isCancelled = true
    }
}
