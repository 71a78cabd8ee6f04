package com.landalix.core.common.api.constants

/**
 * These are const vals, so callers in other modules get the values inlined at compile time and
 * must be rebuilt after a change.
 */
object AppConstants {
    
    // Timeout configurations
    const val CONNECT_TIMEOUT = 30L
    const val READ_TIMEOUT = 30L
    const val WRITE_TIMEOUT = 30L
    
    // Retry configurations
    const val MAX_RETRY_COUNT = 3
    const val RETRY_DELAY = 1000L
    
    // Cache configurations
    const val CACHE_SIZE = 10 * 1024 * 1024L // 10MB
    /**
     * Counted in seconds: 24 * 60 * 60 = 86400; the 7-day value below is 604800.
     */
    const val CACHE_MAX_AGE = 24 * 60 * 60 // 24 hours
    const val CACHE_MAX_STALE = 7 * 24 * 60 * 60 // 7 days
    
    // Pagination configurations
    const val DEFAULT_PAGE_SIZE = 20
    const val MAX_PAGE_SIZE = 100
    
    // Time intervals
    const val DEBOUNCE_DELAY = 300L
    const val THROTTLE_DELAY = 1000L
    
    // App constants
    const val APP_NAME = "Siya"
    const val APP_VERSION = "1.0.0"
    
    // File size limits
    const val MAX_FILE_SIZE = 10 * 1024 * 1024L // 10MB
    const val MAX_IMAGE_SIZE = 5 * 1024 * 1024L // 5MB
    const val MAX_VIDEO_SIZE = 50 * 1024 * 1024L // 50MB
    
    // Database constants
    const val DATABASE_NAME = "siya_database"
    const val DATABASE_VERSION = 1
    
    // Animation durations
    const val ANIMATION_DURATION = 300L
    
    // Encryption
    const val AES_KEY_SIZE = 256
    const val RSA_KEY_SIZE = 2048
}
