/*
 * Records one health check; lastChecked defaults to the time the instance is constructed.
 */
package com.landalix.core.storage.api

data class ComponentStatus(
    val isHealthy: Boolean,
    val responseTime: Long,
    val errorMessage: String? = null,
    val lastChecked: Long = System.currentTimeMillis()
)
