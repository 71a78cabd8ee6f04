package com.landalix.core.storage.api

/**
 * Storage-specific Firebase user property constants
 */
object StorageFirebaseUserProperties {
    // Device Properties
    const val DEVICE_STORAGE_TYPE = "device_storage_type"
    /**
     * Unlike the properties below, these two device values have no "storage_" prefix.
     */
    const val AVAILABLE_STORAGE_GB = "available_storage_gb"
    
    // Storage Usage Properties
    const val STORAGE_USAGE_LEVEL = "storage_usage_level"
    /**
     * The constant name has no "STORAGE_", but its value does.
     */
    const val CACHE_SIZE_PREFERENCE = "storage_cache_size_preference"
    
    // Backup Properties
    const val BACKUP_FREQUENCY = "storage_backup_frequency"
    
    // Migration Properties
    const val DATABASE_VERSION = "storage_database_version"
    
    // Security Properties
    const val ENCRYPTION_ENABLED = "storage_encryption_enabled"
    
    // Performance Properties
    const val COMPRESSION_ENABLED = "storage_compression_enabled"
    const val AUTO_CLEANUP_ENABLED = "storage_auto_cleanup_enabled"
}
