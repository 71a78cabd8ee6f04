/*
 * Holds the event name strings for storage analytics, grouped into database, file, cache, secure
 * storage, management, performance and error events. Every value begins with storage_ followed by
 * the area and action in lower case.
 */
package com.landalix.core.storage.api

/**
 * Storage-specific Firebase event constants
 */
object StorageFirebaseEvents {
    // Database Events
    const val DATABASE_QUERY = "storage_database_query"
    const val DATABASE_INSERT = "storage_database_insert"
    const val DATABASE_UPDATE = "storage_database_update"
    const val DATABASE_DELETE = "storage_database_delete"
    const val DATABASE_MIGRATION = "storage_database_migration"
    const val DATABASE_TRANSACTION = "storage_database_transaction"
    const val DATABASE_OPTIMIZATION = "storage_database_optimization"
    
    // File Events
    const val FILE_READ = "storage_file_read"
    /**
     * File values are storage_file_ plus the action. FILE_THUMBNAIL_GENERATION keeps its inner
     * underscore and gives storage_file_thumbnail_generation.
     */
    const val FILE_WRITE = "storage_file_write"
    const val FILE_DELETE = "storage_file_delete"
    const val FILE_UPLOAD = "storage_file_upload"
    const val FILE_DOWNLOAD = "storage_file_download"
    const val FILE_COMPRESSION = "storage_file_compression"
    const val FILE_THUMBNAIL_GENERATION = "storage_file_thumbnail_generation"
    
    // Cache Events
    const val CACHE_HIT = "storage_cache_hit"
    const val CACHE_MISS = "storage_cache_miss"
    const val CACHE_EVICTION = "storage_cache_eviction"
    const val CACHE_CLEANUP = "storage_cache_cleanup"
    const val CACHE_PUT = "storage_cache_put"
    
    // Secure Storage Events
    const val SECURE_STORAGE_ENCRYPT = "storage_secure_encrypt"
    const val SECURE_STORAGE_DECRYPT = "storage_secure_decrypt"
    const val SECURE_STORAGE_KEY_GENERATION = "storage_secure_key_generation"
    const val SECURE_STORAGE_INTEGRITY_CHECK = "storage_secure_integrity_check"
    
    // Storage Management Events
    const val STORAGE_BACKUP = "storage_backup"
    const val STORAGE_RESTORE = "storage_restore"
    const val STORAGE_CLEANUP = "storage_cleanup"
    const val STORAGE_CORRUPTION_DETECTED = "storage_corruption_detected"
    const val STORAGE_HEALTH_CHECK = "storage_health_check"
    const val STORAGE_USAGE_REPORT = "storage_usage_report"
    const val STORAGE_BULK_OPERATION = "storage_bulk_operation"
    
    // Performance Events
    const val STORAGE_SLOW_OPERATION = "storage_slow_operation"
    const val STORAGE_CONCURRENT_OPERATION = "storage_concurrent_operation"
    
    // Error Events
    const val STORAGE_ERROR = "storage_error"
    const val STORAGE_PERMISSION_ERROR = "storage_permission_error"
    const val STORAGE_SPACE_WARNING = "storage_space_warning"
}
