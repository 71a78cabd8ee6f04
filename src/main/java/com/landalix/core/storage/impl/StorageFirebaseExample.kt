/*
 * Shows how storage work is reported through StorageFirebaseIntegration. The batch, database, file
 * and maintenance examples each time their storage calls with a monotonic mark and then send a
 * duration and outcome to a logging method. The database, file and maintenance examples pass a
 * StorageException to recordStorageException under an operation label and then rethrow it, so
 * their log call runs only when the storage call returned. The batch example instead counts
 * failures and keeps going. The user-property and usage examples read cache statistics and report
 * them without timing, and no state is kept between calls.
 */
package com.landalix.core.storage.impl

import com.landalix.core.storage.api.CacheLevel
import com.landalix.core.storage.api.CacheManager
import com.landalix.core.storage.api.DatabaseManager
import com.landalix.core.storage.api.FileManager
import com.landalix.core.storage.api.MaintenanceOptions
import com.landalix.core.storage.api.QueryCondition
import com.landalix.core.storage.api.StorageCore
import com.landalix.core.storage.api.StorageException
import com.landalix.core.storage.api.StorageFirebaseIntegration
import kotlin.time.TimeSource

/**
 * **StorageFirebaseExample** - Practical Examples of Firebase Storage Integration
 *
 * This class demonstrates how to report database, file, cache and maintenance
 * operations of the storage modules through [StorageFirebaseIntegration].
 */
class StorageFirebaseExample {

    /**
     * **Example: Batch Operations with Performance Monitoring**
     */
    suspend fun exampleBatchOperation(
        database: DatabaseManager,
        firebase: StorageFirebaseIntegration
    ) {
        // A monotonic mark measures elapsed time that wall-clock adjustments cannot distort;
        // elapsedNow() later gives the duration to log.
        val operationStartTime = TimeSource.Monotonic.markNow()
        // With 1000 records and a step of 100, the range yields offsets 0, 100, …, 900, which
        // makes ten batches. Each batch adds the full batchSize to exactly one counter, so
        // successCount plus failureCount always ends at 1000 here.
        val batchSize = 100
        val totalRecords = 1000L

        // Track batch results
        var successCount = 0L
        var failureCount = 0L

        // Perform batch insert
        (0 until totalRecords step batchSize.toLong()).forEach { offset ->
            try {
                // createBatchData is called with the same size on every pass, so every batch holds
                // the same strings "data_1" to "data_100".
                val batchData: List<Any> = createBatchData(batchSize)
                database.insertAll("batch_table", batchData)
                successCount += batchSize
            } catch (e: Exception) {
                failureCount += batchSize
                // Any exception is counted as a failed batch and the loop moves on to the next
                // offset. Only a StorageException is also sent to recordStorageException.
                if (e is StorageException) {
                    firebase.recordStorageException(e, "batch_insert")
                }
            }
        }

        // Log performance metrics
        val duration = operationStartTime.elapsedNow()
        // This is logged once, after all ten batches, even when every batch failed.
        firebase.logBatchOperation(
            operation = "insert",
            batchSize = batchSize,
            totalRecords = totalRecords,
            duration = duration,
            successCount = successCount,
            failureCount = failureCount
        )
    }

    /**
     * **Example: Database Operation with Performance Monitoring**
     */
    suspend fun exampleDatabaseOperation(
        database: DatabaseManager,
        firebase: StorageFirebaseIntegration
    ) {
        val operationStartTime = TimeSource.Monotonic.markNow()
        var recordCount = 0L
        var success = true

        try {
            // Perform database query
            val queryCondition = QueryCondition.empty()
            // The record count comes from the size of the returned list, so an empty result logs 0
            // records.
            val users = database.queryList("users", queryCondition, Any::class.java)
            recordCount = users.size.toLong()
        } catch (e: Exception) {
            success = false

            if (e is StorageException) {
                firebase.recordStorageException(e, "database_query")
            }

            // Because the exception is rethrown, logDatabaseOperation below is reached only after
            // queryList returned.
            throw e
        }

        // Log successful operation
        val duration = operationStartTime.elapsedNow()
        firebase.logDatabaseOperation(
            operation = "query",
            tableName = "users",
            duration = duration,
            recordCount = recordCount,
            success = success
        )
    }

    /**
     * **Example: File Operation with Monitoring**
     */
    suspend fun exampleFileOperation(
        fileManager: FileManager,
        firebase: StorageFirebaseIntegration
    ) {
        val operationStartTime = TimeSource.Monotonic.markNow()
        var fileSize = 0L
        var success = true

        try {
            // Perform file read operation
            val fileInfo = fileManager.getFileInfo("example.jpg")
            // A null result from getFileInfo is logged as a read of 0 bytes with success still
            // true.
            fileSize = fileInfo?.size ?: 0L
        } catch (e: Exception) {
            success = false

            if (e is StorageException) {
                firebase.recordStorageException(e, "file_read")
            }

            throw e
        }

        // Log successful operation
        val duration = operationStartTime.elapsedNow()
        firebase.logFileOperation(
            operation = "read",
            fileType = "image",
            sizeBytes = fileSize,
            duration = duration,
            success = success
        )
    }

    /**
     * **Example: Maintenance Operation with Monitoring**
     */
    suspend fun exampleMaintenanceOperation(
        storageCore: StorageCore,
        firebase: StorageFirebaseIntegration
    ) {
        val operationStartTime = TimeSource.Monotonic.markNow()
        var beforeSize = 0L
        var afterSize = 0L
        var success = true

        try {
            // Check storage health before maintenance
            val initialHealth = storageCore.getHealthStatus()

            // Perform maintenance operation
            val maintenanceOptions = MaintenanceOptions(
                performVacuum = true,
                clearExpiredCache = true,
                aggressiveCleanup = true
            )

            // Success is taken from the maintenance result, so a run that returns without throwing
            // can still be logged with success false.
            val result = storageCore.performMaintenance(maintenanceOptions)
            success = result.success
            beforeSize = result.databaseSizeBefore
            afterSize = result.databaseSizeAfter
        } catch (e: Exception) {
            success = false

            if (e is StorageException) {
                firebase.recordStorageException(e, "maintenance_cleanup")
            }

            throw e
        }

        // Log maintenance operation
        val duration = operationStartTime.elapsedNow()
        // The sizes are the result's databaseSizeBefore and databaseSizeAfter values, passed on to
        // the MB-named parameters as they are.
        firebase.logMaintenanceOperation(
            operationType = "cleanup",
            duration = duration,
            databaseSizeBeforeMB = beforeSize,
            databaseSizeAfterMB = afterSize,
            success = success
        )
    }

    /**
     * **Example: User Properties**
     */
    suspend fun exampleSetUserProperties(
        storageCore: StorageCore,
        firebase: StorageFirebaseIntegration
    ) {
        // Set storage database version
        firebase.setStorageUserProperty("storage_database_version", "1")

        // Classify cache size
        val cacheManager = storageCore.cache
        val cacheStats = cacheManager.getStats()
        val cachePreference = when {
            // The larger threshold, 104,857,600 bytes, is checked first. A 120 MB max size gives
            // "large" and 60 MB gives "medium". Exactly 50 MB gives "small" because both
            // comparisons are strict.
            cacheStats.memoryStats.maxSize > 100 * 1024 * 1024 -> "large" // 100MB
            cacheStats.memoryStats.maxSize > 50 * 1024 * 1024 -> "medium"  // 50MB
            else -> "small"
        }
        firebase.setStorageUserProperty("storage_cache_size_preference", cachePreference)

        // Set device storage tier (example logic)
        firebase.setStorageUserProperty("device_storage_type", "internal")
    }

    /**
     * **Example: Storage Usage Monitoring**
     */
    suspend fun exampleStorageUsageMonitoring(
        cacheManager: CacheManager,
        firebase: StorageFirebaseIntegration
    ) {
        // Monitor memory cache usage
        val memoryUsage = cacheManager.getUsage(CacheLevel.MEMORY_ONLY)
        // The usage percentage is taken from the cache's own usage figure rather than computed
        // here from the two sizes.
        firebase.logStorageUsage(
            storageType = "cache_memory",
            usedBytes = memoryUsage.currentSize,
            totalBytes = memoryUsage.maxSize,
            usagePercentage = memoryUsage.usagePercentage
        )

        // Monitor disk cache usage
        val diskUsage = cacheManager.getUsage(CacheLevel.DISK_ONLY)
        // The disk level is read and reported separately, under its own storage type label, with
        // the same fields as the memory level.
        firebase.logStorageUsage(
            storageType = "cache_disk",
            usedBytes = diskUsage.currentSize,
            totalBytes = diskUsage.maxSize,
            usagePercentage = diskUsage.usagePercentage
        )
    }

    // Helper methods
    private fun createBatchData(size: Int): List<Any> {
        // Create sample batch data
        return (1..size).map { "data_$it" }
    }
}
