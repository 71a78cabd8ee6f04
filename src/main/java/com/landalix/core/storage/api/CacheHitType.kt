package com.landalix.core.storage.api

/**
 * 缓存命中类型
 */
enum class CacheHitType {
    /** 缓存命中 */
    HIT,
    
    /** 缓存未命中 */
    MISS,
    
    /** 缓存被驱逐 */
    EVICTED
}
