package com.landalix.core.storage.api

/**
 * 缓存条目信息
 */
data class CacheInfo(
    val key: String,
    val size: Long,
    val createdAt: Long,
    val lastAccessedAt: Long,
    val expiresAt: Long?,
    val cacheLevel: CacheLevel,
    val hitCount: Long,
    val isExpired: Boolean
)
