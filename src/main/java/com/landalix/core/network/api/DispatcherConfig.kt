/*
 * Request concurrency limits, defaulting to 500 overall and 100 per host.
 */
package com.landalix.core.network.api

data class DispatcherConfig(
    val maxRequests: Int = 500,
    val maxRequestsPerHost: Int = 100
)
