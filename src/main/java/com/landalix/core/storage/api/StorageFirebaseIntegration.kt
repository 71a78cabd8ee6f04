/*
 * Declares a suspend-only reporting interface for storage telemetry, with one method per kind of
 * operation. Each method takes a name, a Duration where timing applies, and sizes or counts.
 * Several take a success flag that defaults to true. Errors go through recordStorageException,
 * which accepts only StorageException subclasses.
 */
package com.landalix.core.storage.api

import kotlin.time.Duration

/**
 * Storage Firebase Integration interface for Firebase operations
 */
interface StorageFirebaseIntegration {
    
    // Core Logging Methods
    suspend fun logDatabaseOperation(
        operation: String,
        tableName: String,
        duration: Duration,
        recordCount: Long = 0L,
        success: Boolean = true
    )
    
    suspend fun logFileOperation(
        operation: String,
        fileType: String,
        fileSize: Long,
        duration: Duration,
        success: Boolean = true
    )
    
    /**
     * There is no success flag here; the outcome is carried by hitOrMiss.
     */
    suspend fun logCacheOperation(
        operation: String,
        cacheLevel: CacheLevel,
        hitOrMiss: CacheHitType,
        duration: Duration,
        dataSize: Long = 0L
    )
    
    /**
     * usagePercentage is a separate argument, not derived from usedSpace and totalSpace, so
     * callers must keep the three consistent.
     */
    suspend fun logStorageUsage(
        storageType: String,
        usedSpace: Long,
        totalSpace: Long,
        usagePercentage: Float
    )
    
    suspend fun logDataMigration(
        migrationType: String,
        fromVersion: Int,
        toVersion: Int,
        recordCount: Long,
        duration: Duration,
        success: Boolean = true
    )
    
    suspend fun logMaintenanceOperation(
        maintenanceType: String,
        duration: Duration,
        beforeSize: Long,
        afterSize: Long,
        success: Boolean = true
    )
    
    suspend fun logStorageConfigChange(
        configType: String,
        oldValue: String,
        newValue: String,
        reason: String
    )
    
    /**
     * successCount and failureCount are passed apart from totalRecords, and nothing here checks
     * that they add up to it.
     */
    suspend fun logBatchOperation(
        operation: String,
        batchSize: Int,
        totalRecords: Long,
        duration: Duration,
        successCount: Long,
        failureCount: Long
    )
    
    // User properties and exception reporting
    suspend fun setStorageUserProperty(
        property: String,
        value: String
    )
    
    suspend fun recordStorageException(
        exception: StorageException,
        operation: String,
        additionalData: Map<String, String> = emptyMap()
    )
}
