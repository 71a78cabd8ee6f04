package com.landalix.core.storage.api

/**
 * Storage configuration
 */
data class StorageConfig(
    val databaseConfig: DatabaseConfig = DatabaseConfig(),
    val fileConfig: FileConfig = FileConfig(),
    val cacheConfig: CacheConfig = CacheConfig(),
    val secureConfig: SecureConfig = SecureConfig(),
    val enableDebugLogging: Boolean = false,
    val enablePerformanceMonitoring: Boolean = true,
    val enableFirebaseIntegration: Boolean = true
)
