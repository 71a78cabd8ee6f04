/*
 * Immutable settings whose five switches default to true and three thresholds have defaults, so a
 * no-argument construction is valid.
 */
package com.landalix.core.storage.impl

data class FirebaseIntegrationConfig(
    val enableDatabaseMonitoring: Boolean = true,
    val enableCacheMonitoring: Boolean = true,
    val enableFileMonitoring: Boolean = true,
    val enableMaintenanceMonitoring: Boolean = true,
    val enableExceptionReporting: Boolean = true,
    val slowOperationThresholdMs: Long = 1000,
    val largeFileThresholdMB: Long = 10,
    val storageWarningThresholdPercent: Float = 85.0f
)
