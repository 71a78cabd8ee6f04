/*
 * Cache settings: byte caps of 50 MiB for memory and 200 MiB for disk, an optional default TTL,
 * hourly cleanup, compression on and encryption off.
 */
package com.landalix.core.storage.api

import kotlin.time.Duration

data class CacheConfig(
    val memoryMaxSize: Long = 50 * 1024 * 1024, // 50MB
    val diskMaxSize: Long = 200 * 1024 * 1024, // 200MB
    val defaultTtl: Duration? = null, // 默认TTL
    val cleanupInterval: Duration = Duration.parse("1h"),
    val enableCompression: Boolean = true,
    val enableEncryption: Boolean = false
)
