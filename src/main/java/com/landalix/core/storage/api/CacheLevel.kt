package com.landalix.core.storage.api

/**
 * 缓存级别定义
 */
enum class CacheLevel {
    /** 仅内存缓存 */
    MEMORY_ONLY,
    
    /** 仅磁盘缓存 */
    DISK_ONLY,
    
    /** 内存+磁盘缓存 */
    MEMORY_DISK
}
