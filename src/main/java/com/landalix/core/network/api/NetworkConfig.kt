package com.landalix.core.network.api

/**
 * Configuration for application-wide network settings
 *
 * This class centralizes all network-related configuration parameters.
 */
data class NetworkConfig(
    /**
     * Base URL for API requests
     */
    val apiBaseUrl: String,

    /**
     * Environment for the build (dev, staging, prod)
     */
    val environment: String = "prod",

    /**
     * Enable HTTP logging
     */
    val enableLogging: Boolean = false,

    /**
     * Connection timeout in seconds
     */
    val connectTimeoutSeconds: Long = 10,

    /**
     * Read timeout in seconds
     */
    val readTimeoutSeconds: Long = 30,

    /**
     * Write timeout in seconds
     */
    val writeTimeoutSeconds: Long = 30,

    /**
     * Overall call timeout in seconds
     */
    val callTimeoutSeconds: Long = 60,

    /**
     * Connection pool configuration
     */
    val connectionPoolConfig: ConnectionPoolConfig = ConnectionPoolConfig(),

    /**
     * Dispatcher configuration
     */
    val dispatcherConfig: DispatcherConfig = DispatcherConfig(),

    /**
     * Retry on connection failure
     */
    val retryOnConnectionFailure: Boolean = true,

    /**
     * Follow redirects
     */
    val followRedirects: Boolean = true,

    /**
     * Follow SSL redirects
     */
    val followSslRedirects: Boolean = true
)
