/*
 * Lists the five lifecycle states a SyncTask's status can take.
 */
package com.landalix.core.common.api.sync

enum class SyncTaskStatus {
    PENDING,
    RUNNING,
    COMPLETED,
    FAILED,
    CANCELLED
}
