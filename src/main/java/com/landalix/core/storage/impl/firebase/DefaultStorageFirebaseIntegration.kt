/*
 * Turns storage-layer measurements and failures into analytics events, custom metrics, exception
 * reports and user properties, all sent through the injected FirebaseIntegration. Each suspend
 * method switches to Dispatchers.IO, builds a parameter map from its arguments and logs a main
 * event. Some methods then add follow-up events when a threshold is crossed, and most also record
 * per-operation custom metrics. No state is kept between calls beyond the injected dependency, so
 * the methods may be called in any order. Each method wraps its work in one try block that
 * swallows any Exception, so a failure stops the rest of that call's logging but never reaches the
 * caller.
 */
package com.landalix.core.storage.impl.firebase

import com.landalix.core.network.api.FirebaseIntegration
import com.landalix.core.storage.api.CacheHitType
import com.landalix.core.storage.api.CacheLevel
import com.landalix.core.storage.api.StorageException
import com.landalix.core.storage.api.StorageFirebaseIntegration
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Default implementation of StorageFirebaseIntegration.
 * Integrates with the core network module's FirebaseIntegration.
 */
@Singleton
class DefaultStorageFirebaseIntegration @Inject constructor(
    private val firebaseIntegration: FirebaseIntegration
) : StorageFirebaseIntegration {
    
    /**
     * usagePercentage is taken as given and is not recomputed from the two byte counts, so callers
     * must keep the three values consistent.
     */
    override suspend fun logStorageUsage(
        storageType: String,
        usedSpace: Long,
        totalSpace: Long,
        usagePercentage: Float
    ) {
        // The dispatcher switch lets callers invoke this from any context, and the whole body,
        // including the catch, runs on the IO pool.
        withContext(Dispatchers.IO) {
            try {
                // Megabyte values use integer division on Long, so they truncate: 5,767,168 used
                // bytes gives 5 MB, and anything under 1,048,576 bytes reports 0.
                val parameters = mapOf(
                    "storage_type" to storageType,
                    "used_space_bytes" to usedSpace,
                    "total_space_bytes" to totalSpace,
                    "usage_percentage" to usagePercentage,
                    "used_space_mb" to (usedSpace / (1024 * 1024)),
                    "total_space_mb" to (totalSpace / (1024 * 1024))
                )
                
                // Sent first, so if this call throws, neither the warning nor the metrics below
                // are sent.
                firebaseIntegration.logEvent("storage_usage_report", parameters)
                
                // The threshold is strict: exactly 85.0 sends no warning. With 1,000 MB total and
                // 900 MB used at 90 percent, the warning reports 100 MB available.
                if (usagePercentage > 85f) { // Over 85% usage
                    firebaseIntegration.logEvent("storage_space_warning", mapOf(
                        "storage_type" to storageType,
                        "usage_percentage" to usagePercentage,
                        "available_space_mb" to ((totalSpace - usedSpace) / (1024 * 1024))
                    ))
                }
                
                // The metric name embeds storageType verbatim, so each distinct type string
                // produces a separate metric.
                firebaseIntegration.logCustomMetric("storage_${storageType}_usage_mb", usedSpace / (1024 * 1024))
                // toLong drops the fraction, so 87.9 percent is recorded as 87.
                firebaseIntegration.logCustomMetric("storage_${storageType}_usage_percent", usagePercentage.toLong())
            } catch (e: Exception) {
                // Silently fail for analytics - shouldn't break app functionality
            }
        }
    }
    
    override suspend fun logCacheOperation(
        operation: String,
        cacheLevel: CacheLevel,
        hitOrMiss: CacheHitType,
        duration: Duration,
        dataSize: Long
    ) {
        withContext(Dispatchers.IO) {
            try {
                // The when is exhaustive over CacheHitType, so adding an enum constant stops this
                // from compiling until the constant gets an event name.
                val eventName = when (hitOrMiss) {
                    CacheHitType.HIT -> "storage_cache_hit"
                    CacheHitType.MISS -> "storage_cache_miss"
                    CacheHitType.EVICTED -> "storage_cache_eviction"
                }
                
                // inWholeMilliseconds drops sub-millisecond parts, so a 0.7 ms lookup reports 0.
                val parameters = mapOf(
                    "operation" to operation,
                    "cache_level" to cacheLevel.name,
                    "hit_type" to hitOrMiss.name,
                    "duration_ms" to duration.inWholeMilliseconds,
                    "data_size_bytes" to dataSize
                )
                
                firebaseIntegration.logEvent(eventName, parameters)
                
                // Log performance metrics
                firebaseIntegration.logCustomMetric("cache_${operation}_time", duration.inWholeMilliseconds)
                // Zero or negative sizes are left out of the size metric but still appear in the
                // event parameters above. The time metric is named per operation, while the size
                // metric is shared by all operations.
                if (dataSize > 0) {
                    firebaseIntegration.logCustomMetric("cache_data_size", dataSize)
                }
            } catch (e: Exception) {
                // Silently fail for analytics
            }
        }
    }
    
    override suspend fun logDatabaseOperation(
        operation: String,
        tableName: String,
        duration: Duration,
        recordCount: Long,
        success: Boolean
    ) {
        withContext(Dispatchers.IO) {
            try {
                // Matching ignores case, so "INSERT" and "insert" both map to the insert event.
                // Any unrecognised operation falls back to the query event, and the raw operation
                // string is still kept in the parameters.
                val eventName = when (operation.lowercase()) {
                    "query" -> "storage_database_query"
                    "insert" -> "storage_database_insert"
                    "update" -> "storage_database_update"
                    "delete" -> "storage_database_delete"
                    "transaction" -> "storage_database_transaction"
                    else -> "storage_database_query"
                }
                
                val parameters = mapOf(
                    "operation" to operation,
                    "table_name" to tableName,
                    "duration_ms" to duration.inWholeMilliseconds,
                    "record_count" to recordCount,
                    "success" to success
                )
                
                firebaseIntegration.logEvent(eventName, parameters)
                
                // Log performance metrics
                if (duration.inWholeMilliseconds > 1000) { // Slow query
                    // The test uses whole milliseconds, so 1000 ms exactly, or 1000.9 ms truncated
                    // to 1000, is not flagged, while 1001 ms is. Slow operations still send the
                    // main event above as well.
                    firebaseIntegration.logEvent("storage_slow_operation", mapOf(
                        "operation_type" to "database",
                        "operation" to operation,
                        "table_name" to tableName,
                        "duration_ms" to duration.inWholeMilliseconds
                    ))
                }
                
                // The metric name uses the operation as passed, not lowercased, so "Insert" and
                // "insert" produce different metrics even though they share one event.
                firebaseIntegration.logCustomMetric("database_${operation}_time", duration.inWholeMilliseconds)
            } catch (e: Exception) {
                // Silently fail for analytics
            }
        }
    }
    
    override suspend fun logFileOperation(
        operation: String,
        fileType: String,
        fileSize: Long,
        duration: Duration,
        success: Boolean
    ) {
        withContext(Dispatchers.IO) {
            try {
                // Unlike the database mapping, unknown operations get their own generic
                // storage_file_operation event rather than borrowing a specific one.
                val eventName = when (operation.lowercase()) {
                    "read" -> "storage_file_read"
                    "write" -> "storage_file_write"
                    "delete" -> "storage_file_delete"
                    "compress" -> "storage_file_compression"
                    "upload" -> "storage_file_upload"
                    "download" -> "storage_file_download"
                    "thumbnail" -> "storage_file_thumbnail_generation"
                    else -> "storage_file_operation"
                }
                
                val parameters = mapOf(
                    "operation" to operation,
                    "file_type" to fileType,
                    "file_size_bytes" to fileSize,
                    "duration_ms" to duration.inWholeMilliseconds,
                    "success" to success
                )
                
                firebaseIntegration.logEvent(eventName, parameters)
                
                // Log performance metrics for large files
                if (fileSize > 10 * 1024 * 1024) { // Over 10MB
                    // 10 * 1024 * 1024 is 10,485,760 bytes, so a file of exactly that size is not
                    // flagged. file_size_mb truncates, so a 15.9 MB file reports 15.
                    firebaseIntegration.logEvent("storage_large_file_operation", mapOf(
                        "operation" to operation,
                        "file_type" to fileType,
                        "file_size_mb" to (fileSize / (1024 * 1024)),
                        "duration_ms" to duration.inWholeMilliseconds
                    ))
                }
                
                // Both metrics are recorded on every call, including failed ones, because success
                // appears only as an event parameter.
                firebaseIntegration.logCustomMetric("file_${operation}_time", duration.inWholeMilliseconds)
                firebaseIntegration.logCustomMetric("file_${operation}_size", fileSize)
            } catch (e: Exception) {
                // Silently fail for analytics
            }
        }
    }
    
    override suspend fun recordStorageException(
        exception: StorageException,
        operation: String,
        additionalData: Map<String, String>
    ) {
        withContext(Dispatchers.IO) {
            try {
                // Copying into a mutable map leaves the caller's map untouched. The three fixed
                // keys are set after the copy, so they overwrite any entries of the same name from
                // additionalData.
                val contextData = additionalData.toMutableMap().apply {
                    this["operation"] = operation
                    // simpleName gives the unqualified class name, so a nested subclass appears
                    // without its StorageException prefix.
                    this["exception_type"] = exception::class.java.simpleName
                    this["storage_module"] = "true"
                }
                
                // Log as Firebase event for analytics
                firebaseIntegration.logEvent("storage_error", mapOf(
                    "error_type" to exception::class.java.simpleName,
                    "operation" to operation,
                    "message" to (exception.message ?: "Unknown error")
                ))
                
                // Record the exception with its context data
                firebaseIntegration.recordException(exception, contextData)
                
                // Log specific error handling
                when (exception) {
                    is StorageException.DataIntegrityException -> {
                        // These subtype branches run after the storage_error event and the
                        // exception record, so each exception produces three calls. The when takes
                        // only the first matching branch.
                        firebaseIntegration.logEvent("storage_corruption_detected", mapOf(
                            "operation" to operation,
                            "corrupted_data_count" to (exception.message?.length?.toString() ?: "0")
                        ))
                    }
                    is StorageException.PermissionDeniedException -> {
                        // Values are read from the caller's additionalData, not the merged
                        // contextData, and fall back to "unknown" when the key is absent.
                        firebaseIntegration.logEvent("storage_permission_error", mapOf(
                            "operation" to operation,
                            "required_permission" to (additionalData["required_permission"] ?: "unknown")
                        ))
                    }
                    is StorageException.InsufficientStorageException -> {
                        // Reuses the storage_space_warning event name that logStorageUsage sends,
                        // but with a different parameter set: strings from additionalData rather
                        // than available_space_mb.
                        firebaseIntegration.logEvent("storage_space_warning", mapOf(
                            "operation" to operation,
                            "required_space" to (additionalData["required_space"] ?: "unknown"),
                            "available_space" to (additionalData["available_space"] ?: "unknown")
                        ))
                    }
                    else -> {
                        // Any other StorageException subtype lands here.
                        firebaseIntegration.logEvent("storage_generic_error", mapOf(
                            "operation" to operation,
                            "error_type" to exception::class.java.simpleName
                        ))
                    }
                }
            } catch (e: Exception) {
                // Silently fail for analytics
            }
        }
    }
    
    override suspend fun logBatchOperation(
        operation: String,
        batchSize: Int,
        totalRecords: Long,
        duration: Duration,
        successCount: Long,
        failureCount: Long
    ) {
        withContext(Dispatchers.IO) {
            try {
                // success_rate is a percentage, so 950 successes out of 1,000 records gives 95.0.
                // With zero totalRecords it is 0.0 instead of dividing by zero, and failureCount
                // does not enter the rate.
                val parameters = mapOf(
                    "operation" to operation,
                    "batch_size" to batchSize,
                    "total_records" to totalRecords,
                    "duration_ms" to duration.inWholeMilliseconds,
                    "success_count" to successCount,
                    "failure_count" to failureCount,
                    "success_rate" to if (totalRecords > 0) (successCount.toDouble() / totalRecords.toDouble()) * 100 else 0.0
                )
                
                firebaseIntegration.logEvent("storage_bulk_operation", parameters)
                
                // Log performance metrics
                firebaseIntegration.logCustomMetric("batch_${operation}_time", duration.inWholeMilliseconds)
                // Throughput is records per whole second: 5,000 records in 2.7 s gives 5000 / 2 =
                // 2,500. Under one second the divisor would be 0, so the raw total is recorded
                // instead.
                firebaseIntegration.logCustomMetric("batch_${operation}_throughput", 
                    if (duration.inWholeSeconds > 0) totalRecords / duration.inWholeSeconds else totalRecords)
            } catch (e: Exception) {
                // Silently fail for analytics
            }
        }
    }
    
    override suspend fun logDataMigration(
        migrationType: String,
        fromVersion: Int,
        toVersion: Int,
        recordCount: Long,
        duration: Duration,
        success: Boolean
    ) {
        withContext(Dispatchers.IO) {
            try {
                val parameters = mapOf(
                    "migration_type" to migrationType,
                    "from_version" to fromVersion,
                    "to_version" to toVersion,
                    "record_count" to recordCount,
                    "duration_ms" to duration.inWholeMilliseconds,
                    "success" to success
                )
                
                // Sent even when success is false, because the outcome is carried only as a
                // parameter.
                firebaseIntegration.logEvent("storage_database_migration", parameters)
                
                // The metric names are fixed, so all migration types and version pairs share one
                // time metric and one count metric.
                firebaseIntegration.logCustomMetric("migration_time", duration.inWholeMilliseconds)
                firebaseIntegration.logCustomMetric("migration_record_count", recordCount)
            } catch (e: Exception) {
                // Silently fail for analytics
            }
        }
    }
    
    override suspend fun logMaintenanceOperation(
        maintenanceType: String,
        duration: Duration,
        beforeSize: Long,
        afterSize: Long,
        success: Boolean
    ) {
        withContext(Dispatchers.IO) {
            try {
                // Both "optimize" and "optimization" map to the same event. Matching ignores case,
                // but the metric name below uses maintenanceType as given.
                val eventName = when (maintenanceType.lowercase()) {
                    "cleanup" -> "storage_cleanup"
                    "optimize" -> "storage_database_optimization"
                    "optimization" -> "storage_database_optimization"
                    "backup" -> "storage_backup"
                    "restore" -> "storage_restore"
                    else -> "storage_maintenance"
                }
                
                // Clamped to zero when the data grew or kept its size: before 50 MB and after 60
                // MB saves 0, not -10 MB.
                val spaceSaved = if (beforeSize > afterSize) beforeSize - afterSize else 0L
                
                val parameters = mapOf(
                    "maintenance_type" to maintenanceType,
                    "duration_ms" to duration.inWholeMilliseconds,
                    "before_size_bytes" to beforeSize,
                    "after_size_bytes" to afterSize,
                    "space_saved_bytes" to spaceSaved,
                    "space_saved_mb" to (spaceSaved / (1024 * 1024)),
                    "success" to success
                )
                
                firebaseIntegration.logEvent(eventName, parameters)
                
                firebaseIntegration.logCustomMetric("maintenance_${maintenanceType}_time", duration.inWholeMilliseconds)
                // The guard tests bytes but the metric is truncated to MB, so a saving of 500 KB
                // still records a value of 0.
                if (spaceSaved > 0) {
                    firebaseIntegration.logCustomMetric("maintenance_space_saved_mb", spaceSaved / (1024 * 1024))
                }
            } catch (e: Exception) {
                // Silently fail for analytics
            }
        }
    }
    
    override suspend fun logStorageConfigChange(
        configType: String,
        oldValue: String,
        newValue: String,
        reason: String
    ) {
        withContext(Dispatchers.IO) {
            try {
                val parameters = mapOf(
                    "config_type" to configType,
                    "old_value" to oldValue,
                    "new_value" to newValue,
                    "reason" to reason
                )
                
                // No comparison of old and new is made, so an unchanged value still produces an
                // event.
                firebaseIntegration.logEvent("storage_config_change", parameters)
            } catch (e: Exception) {
                // Silently fail for analytics
            }
        }
    }
    
    override suspend fun setStorageUserProperty(property: String, value: String) {
        withContext(Dispatchers.IO) {
            try {
                // Forwarded directly, with no prefix or check applied to the property name or
                // value.
                firebaseIntegration.setUserProperty(property, value)
            } catch (e: Exception) {
                // Silently fail for analytics
            }
        }
    }
}
