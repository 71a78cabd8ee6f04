package com.landalix.core.storage.api

/**
 * Collects the timing and outcome of storage operations and reports them as [PerformanceMetrics].
 */
interface StorageMetrics {
    suspend fun getMetrics(): PerformanceMetrics

    fun recordOperationStart(operation: String, metadata: Map<String, Any> = emptyMap()): OperationHandle

    fun recordOperationEnd(handle: OperationHandle, success: Boolean)

    fun recordOperationError(handle: OperationHandle, error: Throwable)

    suspend fun resetMetrics()
}
