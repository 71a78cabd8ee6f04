/*
 * Records a batch run's per-item outcomes and derives success flags from the stored counts, not
 * from the lists.
 */
package com.landalix.core.common.api.repository

import com.landalix.core.common.api.result.SiyaException

/**
 * Batch operation result with partial failure support.
 */
data class BatchResult<T, R>(
    val successes: List<Pair<T, R>>,
    val failures: List<Pair<T, SiyaException>>,
    val totalCount: Int,
    val successCount: Int,
    val failureCount: Int
) {
    val isAllSuccess: Boolean get() = failureCount == 0
    /**
     * With zero items both this and isAllSuccess are true.
     */
    val isAllFailure: Boolean get() = successCount == 0
    val hasPartialSuccess: Boolean get() = successCount > 0 && failureCount > 0
}
