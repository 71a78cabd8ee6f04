/*
 * Pool settings whose defaults keep up to 100 idle connections for 10 minutes.
 */
package com.landalix.core.network.api

import java.util.concurrent.TimeUnit

data class ConnectionPoolConfig(
    val maxIdleConnections: Int = 100,
    val keepAliveDuration: Long = 10,
    val keepAliveTimeUnit: TimeUnit = TimeUnit.MINUTES
)
