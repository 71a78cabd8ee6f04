package com.landalix.core.storage.api

/**
 * 健康状态
 */
data class HealthStatus(
    val isHealthy: Boolean,
    val databaseStatus: ComponentStatus,
    val fileSystemStatus: ComponentStatus,
    val cacheStatus: ComponentStatus,
    val secureStorageStatus: ComponentStatus,
    val issues: List<HealthIssue> = emptyList()
)
