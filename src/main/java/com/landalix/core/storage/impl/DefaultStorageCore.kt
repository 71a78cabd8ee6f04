/*
 * Coordinates the storage subsystem by holding the injected database, file, cache, secure,
 * preferences, upload, metrics and Firebase components and running whole-system operations across
 * them. Lifecycle calls start and stop only those components that are the Default implementations,
 * guarded by a shared initialized flag and the last applied configuration. Health checks time a
 * cheap call on four components and turn thrown exceptions into failed statuses. Maintenance runs
 * optional cleanup, optimization and integrity steps, each isolated so one failure is recorded
 * without stopping the rest, and clearAll wipes every component once a fixed confirmation token
 * matches. All public operations switch to the IO dispatcher before touching components.
 */
package com.landalix.core.storage.impl

import android.content.Context
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.storage.api.BackupResult
import com.landalix.core.storage.api.CacheManager
import com.landalix.core.storage.api.ComponentStatus
import com.landalix.core.storage.api.DatabaseManager
import com.landalix.core.storage.api.FileManager
import com.landalix.core.storage.api.FileUploadService
import com.landalix.core.storage.api.HealthIssue
import com.landalix.core.storage.api.HealthStatus
import com.landalix.core.storage.api.MaintenanceOptions
import com.landalix.core.storage.api.MaintenanceResult
import com.landalix.core.storage.api.PreferencesManager
import com.landalix.core.storage.api.RestoreResult
import com.landalix.core.storage.api.SecureStorage
import com.landalix.core.storage.api.StorageConfig
import com.landalix.core.storage.api.StorageCore
import com.landalix.core.storage.api.StorageException
import com.landalix.core.storage.api.StorageFirebaseIntegration
import com.landalix.core.storage.api.StorageMetrics
import com.landalix.core.storage.impl.cache.DefaultCacheManager
import com.landalix.core.storage.impl.database.DefaultDatabaseManager
import com.landalix.core.storage.impl.file.DefaultFileManager
import com.landalix.core.storage.impl.preferences.DefaultPreferencesManager
import com.landalix.core.storage.impl.secure.DefaultSecureStorage
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Default implementation of storage core coordinator
 */
@Singleton
class DefaultStorageCore @Inject constructor(
    @ApplicationContext private val context: Context,
    private val logger: Logger,
    override val database: DatabaseManager,
    override val file: FileManager,
    override val cache: CacheManager,
    override val secure: SecureStorage,
    override val preferences: PreferencesManager,
    override val fileUpload: FileUploadService,
    override val metrics: StorageMetrics = DefaultStorageMetrics(),
    override val firebase: StorageFirebaseIntegration
) : StorageCore {

    /**
     * Set only after every component step in initialize succeeds and cleared by a completed
     * shutdown; both methods read it to return early on repeated calls.
     */
    private var isInitialized = false
    /**
     * Configuration from the last initialize call; performMaintenance reads the file retention
     * period from it, and shutdown resets it to null.
     */
    private var currentConfig: StorageConfig? = null

    override suspend fun initialize(config: StorageConfig) {
        withContext(Dispatchers.IO) {
            // A second call is ignored even when it passes a different config, so shutdown must
            // run first before new settings can be applied.
            if (isInitialized) return@withContext

            try {
                // Stored before any component starts, so if a component throws below, the config
                // stays set while the flag stays false, and a later call runs every step again.
                currentConfig = config

                // Initialize all components with their respective configurations
                if (database is DefaultDatabaseManager) {
                    // Only the Default implementations expose initialize here; any other injected
                    // implementation is used as provided, without an initialize call.
                    database.initialize(config.databaseConfig)
                }

                if (file is DefaultFileManager) {
                    file.initialize(config.fileConfig)
                }

                if (cache is DefaultCacheManager) {
                    cache.initialize(config.cacheConfig)
                }

                if (secure is DefaultSecureStorage) {
                    secure.initialize(config.secureConfig)
                }

                if (preferences is DefaultPreferencesManager) {
                    // Unlike the other components, preferences receive no section of the config.
                    preferences.initialize()
                }

                isInitialized = true

                if (config.enableDebugLogging) {

                }

            } catch (e: Exception) {
                logger.e("Failed to initialize storage system", e)
                // Any component failure is logged and then surfaces to the caller as an
                // InitializationException wrapping the original cause.
                throw StorageException.InitializationException(
                    "Failed to initialize storage system",
                    e
                )
            }
        }
    }

    override suspend fun shutdown() {
        withContext(Dispatchers.IO) {
            // Does nothing unless initialize has completed.
            if (!isInitialized) return@withContext

            try {
                // Shut down all components
                if (database is DefaultDatabaseManager) {
                    // Components stop in the same order they were started, each only if it is the
                    // Default implementation.
                    database.shutdown()
                }

                if (file is DefaultFileManager) {
                    file.shutdown()
                }

                if (cache is DefaultCacheManager) {
                    cache.shutdown()
                }

                if (secure is DefaultSecureStorage) {
                    secure.shutdown()
                }

                if (preferences is DefaultPreferencesManager) {
                    preferences.shutdown()
                }

                // Reached only when every shutdown step returns; if one throws, the flag stays
                // true and the config stays set, so a later shutdown call retries all steps.
                isInitialized = false
                currentConfig = null

            } catch (e: Exception) {
                // Failures are logged and swallowed, so callers of shutdown never receive an
                // exception from the components.
                logger.e("Error during storage system shutdown", e)
            }
        }
    }

    override suspend fun getHealthStatus(): HealthStatus {
        return withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()

            // Check each component's health
            val databaseHealth = checkComponentHealth("Database") {
                // Counting rows of SQLite's built-in schema table touches the database without
                // depending on any app-defined table.
                database.getCount("sqlite_master") // Simple query to test connectivity
            }

            val fileSystemHealth = checkComponentHealth("FileSystem") {
                file.getStorageUsage()
            }

            val cacheHealth = checkComponentHealth("Cache") {
                cache.getStats()
            }

            val secureHealth = checkComponentHealth("SecureStorage") {
                // The returned integrity result is not inspected here; checkComponentHealth marks
                // the component unhealthy only when the call throws.
                secure.verifyIntegrity()
            }

            val issues = mutableListOf<HealthIssue>()

            // Only database and file-system failures produce HealthIssue entries, rated HIGH and
            // MEDIUM; cache and secure-storage failures lower overallHealthy without adding an
            // issue.
            if (!databaseHealth.isHealthy) {
                issues.add(
                    HealthIssue(
                        component = "Database",
                        severity = HealthIssue.Severity.HIGH,
                        message = databaseHealth.errorMessage
                            ?: "Database health check failed",
                        suggestion = "Check database connectivity and integrity"
                    )
                )
            }

            if (!fileSystemHealth.isHealthy) {
                issues.add(
                    HealthIssue(
                        component = "FileSystem",
                        severity = HealthIssue.Severity.MEDIUM,
                        message = fileSystemHealth.errorMessage
                            ?: "File system health check failed",
                        suggestion = "Check storage permissions and available space"
                    )
                )
            }

            // Healthy only if all four checks passed; for example, a throwing cache check alone
            // gives isHealthy false with an empty issues list.
            val overallHealthy = databaseHealth.isHealthy &&
                    fileSystemHealth.isHealthy &&
                    cacheHealth.isHealthy &&
                    secureHealth.isHealthy

            HealthStatus(
                isHealthy = overallHealthy,
                databaseStatus = databaseHealth,
                fileSystemStatus = fileSystemHealth,
                cacheStatus = cacheHealth,
                secureStorageStatus = secureHealth,
                issues = issues
            )
        }
    }

    override suspend fun performMaintenance(options: MaintenanceOptions): MaintenanceResult {
        return withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            // Collects one message per failed step, and an empty list is what makes the result
            // successful.
            val errors = mutableListOf<String>()

            var cacheCleanedCount = 0
            var filesCleanedCount = 0
            // Both sizes stay 0 when database optimization is skipped or fails.
            var sizeBefore = 0L
            var sizeAfter = 0L
            var corruptedKeys = mutableListOf<String>()

            try {
                // 1. Cleanup expired cache entries
                if (options.cleanupExpiredCache) {
                    try {
                        // Each step has its own try block, so a failure is recorded and later
                        // steps still run; for example, if cache cleanup throws and the rest
                        // succeed, success is false, errors holds one entry and cacheCleanedCount
                        // stays 0.
                        cacheCleanedCount = cache.cleanupExpired()
                    } catch (e: Exception) {
                        errors.add("Cache cleanup failed: ${e.message}")
                    }
                }

                // 2. Cleanup old files
                if (options.cleanupOldFiles) {
                    try {
                        // currentConfig is null before initialize and after shutdown, in which
                        // case files older than 30 days are removed.
                        val daysToKeep = currentConfig?.fileConfig?.cleanupOlderThanDays ?: 30
                        filesCleanedCount = file.cleanupOldFiles(olderThanDays = daysToKeep)
                    } catch (e: Exception) {
                        errors.add("File cleanup failed: ${e.message}")
                    }
                }

                // 3. Optimize database
                if (options.optimizeDatabase) {
                    try {
                        val optimizationResult = database.optimizeDatabase()
                        sizeBefore = optimizationResult.sizeBefore
                        sizeAfter = optimizationResult.sizeAfter
                    } catch (e: Exception) {
                        errors.add("Database optimization failed: ${e.message}")
                    }
                }

                // 4. Verify data integrity
                if (options.verifyDataIntegrity) {
                    try {
                        val integrityResult = secure.verifyIntegrity()
                        // Keys are collected only from an invalid result, and this adds nothing to
                        // errors, so success can be true while corrupted keys are reported.
                        if (!integrityResult.isValid) {
                            corruptedKeys.addAll(integrityResult.corruptedKeys)
                        }
                    } catch (e: Exception) {
                        errors.add("Integrity verification failed: ${e.message}")
                    }
                }

                val duration = System.currentTimeMillis() - startTime

                MaintenanceResult(
                    success = errors.isEmpty(),
                    duration = duration,
                    cacheCleanedCount = cacheCleanedCount,
                    filesCleanedCount = filesCleanedCount,
                    databaseSizeBefore = sizeBefore,
                    databaseSizeAfter = sizeAfter,
                    corruptedDataKeys = corruptedKeys,
                    errors = errors
                )

            } catch (e: Exception) {
                logger.e("Maintenance failed", e)
                // Fallback for anything thrown outside the per-step guards; it carries that single
                // message and leaves the counts and sizes at their defaults.
                MaintenanceResult(
                    success = false,
                    duration = System.currentTimeMillis() - startTime,
                    errors = listOf(e.message ?: "Unknown maintenance error")
                )
            }
        }
    }

    override suspend fun backupAll(backupPath: String, encryptionKey: String?): BackupResult {
        return withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            val filesIncluded = mutableListOf<String>()

            try {
                val totalSize = 0L

                // No component data is backed up yet

                val duration = System.currentTimeMillis() - startTime

                BackupResult(
                    success = true,
                    backupSize = totalSize,
                    duration = duration,
                    filesIncluded = filesIncluded
                )

            } catch (e: Exception) {
                logger.e("Backup failed", *arrayOf<Any>(e))
                BackupResult(
                    success = false,
                    backupSize = 0L,
                    duration = System.currentTimeMillis() - startTime,
                    filesIncluded = filesIncluded,
                    errorMessage = e.message
                )
            }
        }
    }

    override suspend fun restoreAll(
        backupPath: String,
        encryptionKey: String?,
        overwrite: Boolean
    ): RestoreResult {
        return withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            val filesRestored = mutableListOf<String>()
            val errors = mutableListOf<String>()

            try {
                val totalSize = 0L

                // No component data is restored yet

                val duration = System.currentTimeMillis() - startTime

                RestoreResult(
                    success = true,
                    restoredSize = totalSize,
                    duration = duration,
                    filesRestored = filesRestored,
                    errors = errors
                )

            } catch (e: Exception) {
                logger.e("Restore failed", *arrayOf<Any>(e))
                RestoreResult(
                    success = false,
                    restoredSize = 0L,
                    duration = System.currentTimeMillis() - startTime,
                    filesRestored = filesRestored,
                    errors = errors,
                    errorMessage = e.message
                )
            }
        }
    }

    override suspend fun clearAll(confirmationToken: String) {
        withContext(Dispatchers.IO) {
            // Verify confirmation token
            if (confirmationToken != "CONFIRM_CLEAR_ALL_DATA") {
                // The token is checked before any component is touched, so a wrong token leaves
                // all data intact and raises an exception naming the expected token.
                throw StorageException.PermissionDeniedException(
                    message = "Invalid confirmation token",
                    requiredPermission = "CONFIRM_CLEAR_ALL_DATA"
                )
            }

            // No initialization check is made here; components are cleared one after another, and
            // if one throws, later ones are skipped while earlier ones stay cleared before the
            // exception is logged and rethrown.
            try {
                // Clear all storage components
                database.clearTable("*")
                // Reuses the age-based file cleanup with a zero-day limit rather than calling a
                // separate delete-all method.
                file.cleanupOldFiles(olderThanDays = 0)
                cache.clear()
                secure.clear()
                preferences.clearAll()

                logger.w("All storage data has been cleared")

            } catch (e: Exception) {
                logger.e("Failed to clear all data", e)
                throw e
            }
        }
    }

    /**
     * Times one health probe and reports healthy with the elapsed milliseconds whenever the probe
     * returns, whatever it returns; any thrown Exception instead yields an unhealthy status with
     * responseTime -1 and the exception's message.
     */
    private suspend fun checkComponentHealth(
        componentName: String,
        healthCheck: suspend () -> Any?
    ): ComponentStatus {
        return try {
            val startTime = System.currentTimeMillis()
            healthCheck()
            val responseTime = System.currentTimeMillis() - startTime

            ComponentStatus(
                isHealthy = true,
                responseTime = responseTime
            )
        } catch (e: Exception) {
            ComponentStatus(
                isHealthy = false,
                responseTime = -1L,
                errorMessage = e.message
            )
        }
    }
}
