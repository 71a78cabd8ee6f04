/*
 * Collects timing and success records for storage operations and rolls them up into a performance
 * snapshot. A caller gets a handle from recordOperationStart, then closes it with
 * recordOperationEnd or recordOperationError. Closing measures the elapsed wall-clock time and
 * appends a record under the operation's name. getMetrics flattens all records under the mutex and
 * sorts them by name prefix ("db_", "cache_", "file_") into per-area summaries plus an overall
 * summary. resetMetrics clears both maps under the same mutex.
 */
package com.landalix.core.storage.impl

import com.landalix.core.storage.api.CacheMetrics
import com.landalix.core.storage.api.ConnectionPoolMetrics
import com.landalix.core.storage.api.DatabaseMetrics
import com.landalix.core.storage.api.FileMetrics
import com.landalix.core.storage.api.OperationHandle
import com.landalix.core.storage.api.OverallMetrics
import com.landalix.core.storage.api.PerformanceMetrics
import com.landalix.core.storage.api.StorageMetrics
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Default implementation of [StorageMetrics] for collecting and reporting metrics.
 *
 * This implementation tracks operation performance, success rates, and provides
 * detailed metrics for monitoring and optimization purposes.
 */
@Singleton
class DefaultStorageMetrics @Inject constructor() : StorageMetrics {

    /**
     * Handles keyed by operationId, held between start and end; end removes the entry, and nothing
     * else here reads the map.
     */
    private val ongoingOperations = ConcurrentHashMap<String, OperationHandle>()
    /**
     * Records grouped by operation name; each list is a CopyOnWriteArrayList, so appends from
     * recordOperationEnd can run while getMetrics iterates a snapshot.
     */
    private val operationMetrics = ConcurrentHashMap<String, MutableList<OperationMetric>>()
    /**
     * Only getMetrics and resetMetrics take this lock; recordOperationStart and recordOperationEnd
     * write to the concurrent maps without it.
     */
    private val mutex = Mutex()
    /**
     * Fixed at construction; uptimeMs is measured from here, and resetMetrics does not move it.
     */
    private val startTimeMs = System.currentTimeMillis()

    override suspend fun getMetrics(): PerformanceMetrics {
        return mutex.withLock {
            // One combined list feeds every calculator below, and each of them filters it again by
            // name.
            val allMetrics = operationMetrics.values.flatten()

            PerformanceMetrics(
                database = calculateDatabaseMetrics(allMetrics),
                cache = calculateCacheMetrics(allMetrics),
                file = calculateFileMetrics(allMetrics),
                overall = calculateOverallMetrics(allMetrics)
            )
        }
    }

    override fun recordOperationEnd(handle: OperationHandle, success: Boolean) {
        ongoingOperations.remove(handle.operationId)

        // Elapsed milliseconds since the handle's start; the stored timestamp keeps the start
        // time, not the end time.
        val duration = System.currentTimeMillis() - handle.startTime
        val metric = OperationMetric(
            operation = handle.operation,
            duration = duration,
            success = success,
            timestamp = handle.startTime,
            metadata = handle.metadata
        )

        // getOrPut creates the list the first time a name is seen, so an operation name needs no
        // registration beforehand.
        operationMetrics.getOrPut(handle.operation) { CopyOnWriteArrayList() }.add(metric)
    }

    override fun recordOperationError(handle: OperationHandle, error: Throwable) {
        // The Throwable is not stored; the operation is recorded only as an unsuccessful end.
        recordOperationEnd(handle, success = false)
    }

    /**
     * Returns the handle the caller must pass back to end or error; a random UUID per call gives
     * each handle its own operationId.
     */
    override fun recordOperationStart(operation: String, metadata: Map<String, Any>): OperationHandle {
        val handle = OperationHandle(
            operationId = UUID.randomUUID().toString(),
            operation = operation,
            startTime = System.currentTimeMillis(),
            metadata = metadata
        )

        ongoingOperations[handle.operationId] = handle
        return handle
    }

    override suspend fun resetMetrics() {
        mutex.withLock {
            ongoingOperations.clear()
            operationMetrics.clear()
        }
    }

    private fun calculateDatabaseMetrics(metrics: List<OperationMetric>): DatabaseMetrics {
        // Only the four exact names below are counted here; any other "db_" name shows up only in
        // the overall figures.
        val dbMetrics = metrics.filter { it.operation.startsWith("db_") }
        val queryMetrics = dbMetrics.filter { it.operation == "db_query" }
        val insertMetrics = dbMetrics.filter { it.operation == "db_insert" }
        val updateMetrics = dbMetrics.filter { it.operation == "db_update" }
        val deleteMetrics = dbMetrics.filter { it.operation == "db_delete" }

        return DatabaseMetrics(
            totalQueries = queryMetrics.size,
            totalInserts = insertMetrics.size,
            totalUpdates = updateMetrics.size,
            totalDeletes = deleteMetrics.size,
            averageQueryTimeMs = averageTime(queryMetrics),
            averageInsertTimeMs = averageTime(insertMetrics),
            averageUpdateTimeMs = averageTime(updateMetrics),
            averageDeleteTimeMs = averageTime(deleteMetrics),
            slowQueries = emptyList(),
            connectionPoolStats = ConnectionPoolMetrics( // Placeholder stats
                activeConnections = 0,
                idleConnections = 0,
                totalConnections = 10,
                poolUtilizationPercent = 0.0
            )
        )
    }

    private fun calculateCacheMetrics(metrics: List<OperationMetric>): CacheMetrics {
        val cacheMetrics = metrics.filter { it.operation.startsWith("cache_") }
        // A hit needs metadata "hit" equal to true; a non-Boolean or absent value counts as no
        // hit.
        val hits = cacheMetrics.count { it.operation == "cache_get" && (it.metadata["hit"] as? Boolean ?: false) }
        // A miss needs "hit" to be exactly false, so a cache_get record without the key lands in
        // neither count. Example: 3 true, 1 false and 2 missing give hitRate 0.75 and missRate
        // 0.25.
        val misses = cacheMetrics.count { it.operation == "cache_get" && it.metadata["hit"] == false }
        val totalRequests = hits + misses

        // When no cache_get record carries a Boolean "hit", both rates fall back to 0.0 instead of
        // dividing by zero.
        return CacheMetrics(
            hitRate = if (totalRequests > 0) hits.toDouble() / totalRequests else 0.0,
            missRate = if (totalRequests > 0) misses.toDouble() / totalRequests else 0.0,
            evictionCount = cacheMetrics.count { it.operation == "cache_evict" }.toLong(),
            averageLoadTimeMs = averageTime(cacheMetrics.filter { it.operation == "cache_put" }),
            totalHits = hits.toLong(),
            totalMisses = misses.toLong()
        )
    }

    private fun calculateFileMetrics(metrics: List<OperationMetric>): FileMetrics {
        // As with the database figures, only file_read, file_write and file_delete are counted
        // individually.
        val fileMetrics = metrics.filter { it.operation.startsWith("file_") }
        val readMetrics = fileMetrics.filter { it.operation == "file_read" }
        val writeMetrics = fileMetrics.filter { it.operation == "file_write" }
        val deleteMetrics = fileMetrics.filter { it.operation == "file_delete" }

        return FileMetrics(
            totalReadOperations = readMetrics.size,
            totalWriteOperations = writeMetrics.size,
            totalDeleteOperations = deleteMetrics.size,
            averageReadTimeMs = averageTime(readMetrics),
            averageWriteTimeMs = averageTime(writeMetrics),
            totalBytesRead = 0L,
            totalBytesWritten = 0L
        )
    }

    private fun calculateOverallMetrics(metrics: List<OperationMetric>): OverallMetrics {
        // Every record is either successful or failed, so successfulOps plus failedOps always
        // equals totalOps.
        val successfulOps = metrics.count { it.success }
        val failedOps = metrics.count { !it.success }
        val totalOps = metrics.size

        // Example: 8 records with 2 failures give errorRate 0.25; with no records the rate is 0.0.
        return OverallMetrics(
            totalOperations = totalOps,
            successfulOperations = successfulOps,
            failedOperations = failedOps,
            averageLatencyMs = averageTime(metrics),
            errorRate = if (totalOps > 0) failedOps.toDouble() / totalOps else 0.0,
            uptimeMs = System.currentTimeMillis() - startTimeMs
        )
    }

    private fun averageTime(metrics: List<OperationMetric>): Double {
        // The early return yields 0.0 for an empty list, where average() would return NaN.
        if (metrics.isEmpty()) return 0.0
        return metrics.map { it.duration }.average()
    }

    /**
     * Internal data class to store operation metrics.
     */
    data class OperationMetric(
        val operation: String,
        val duration: Long,
        val success: Boolean,
        val timestamp: Long,
        val metadata: Map<String, Any?>
    )
}
