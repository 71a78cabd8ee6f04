/*
 * Declares the storage facade: one property per manager, plus functions for lifecycle, bulk
 * backup, restore and clear, and maintenance. Every function suspends, so it must be called from a
 * coroutine.
 */
package com.landalix.core.storage.api

/**
 * Core Storage API interface
 */
interface StorageCore {
    
    // Manager access
    val preferences: PreferencesManager
    val cache: CacheManager
    val file: FileManager
    val database: DatabaseManager
    val secure: SecureStorage
    val fileUpload: FileUploadService
    val firebase: StorageFirebaseIntegration
    val metrics: StorageMetrics
    
    // Initialization & lifecycle
    suspend fun initialize(config: StorageConfig = StorageConfig())
    suspend fun shutdown()
    
    // Bulk operations
    suspend fun backupAll(backupPath: String, encryptionKey: String? = null): BackupResult
    /**
     * encryptionKey defaults to null and overwrite defaults to false, so a plain call passes
     * neither.
     */
    suspend fun restoreAll(backupPath: String, encryptionKey: String? = null, overwrite: Boolean = false): RestoreResult
    suspend fun clearAll(confirmationToken: String)
    
    // Maintenance
    suspend fun performMaintenance(options: MaintenanceOptions = MaintenanceOptions()): MaintenanceResult
    suspend fun getHealthStatus(): HealthStatus
}
