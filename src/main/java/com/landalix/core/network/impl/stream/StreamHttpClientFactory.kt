package com.landalix.core.network.impl.stream

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import java.util.concurrent.TimeUnit

/**
 * Real-time streaming HTTP client configuration.
 *
 * Produces HTTP clients for stream operations:
 * - Infinite read/call timeouts (stream stays open)
 * - HTTP/1.1-only
 * - Tuned connection pool
 * - Keep-alive support for long-lived connections
 */
class StreamHttpClientFactory {
    /**
     * These values are also the StreamClientConfig defaults, so changing one shifts both the
     * factory methods and the config.
     */
    companion object {
        /** Maximum idle connections in the pool */
        private const val MAX_IDLE_CONNECTIONS = 20

        /** Keep-alive duration in minutes */
        private const val KEEP_ALIVE_DURATION_MINUTES = 30L

        /** Write timeout in seconds */
        private const val WRITE_TIMEOUT_SECONDS = 30L

        /**
         * Call timeout (0 = infinite)
         */
        private const val CALL_TIMEOUT_INFINITE = 0L

        /**
         * Stream read timeout (0 = infinite)
         */
        private const val READ_TIMEOUT_INFINITE = 0L
    }

    /**
     * Client used when real-time mode is requested.
     */
    private val realTimeStreamClient = RealTimeStreamClient()

    /**
     * Creates an HTTP client for stream operations.
     *
     * Configuration in standard mode:
     * - Infinite call and read timeouts, 30 second write timeout
     * - HTTP/1.1-only
     * - The given connection pool
     *
     * @param baseClient Base client whose configuration is reused
     * @param streamConnectionPool Connection pool used in standard mode
     * @param useRealTimeMode Whether to delegate to the real-time client
     * @return New client configured for stream operations
     */
    fun createStreamClient(
        baseClient: OkHttpClient,
        streamConnectionPool: ConnectionPool,
        useRealTimeMode: Boolean = true, // Default to real-time mode
    ): OkHttpClient =
        if (useRealTimeMode) {
            // Delegate to the real-time client
            realTimeStreamClient.createClient(baseClient)
        } else {
            // Use standard stream configuration
            val builder: OkHttpClient.Builder = baseClient.newBuilder()
            // The given pool is used only on this path. In real-time mode, streamConnectionPool is
            // ignored.
            builder.connectionPool(streamConnectionPool)
            // Zero means no limit here, so the unit passed with it has no effect. The same holds
            // for the read timeout below.
            builder.callTimeout(CALL_TIMEOUT_INFINITE, TimeUnit.SECONDS)
            builder.writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            builder.readTimeout(READ_TIMEOUT_INFINITE, TimeUnit.SECONDS)
            builder.protocols(listOf(Protocol.HTTP_1_1))
            builder.build()
        }

    /**
     * Creates a tuned connection pool for stream operations.
     *
     * Settings:
     * - Reusable connections (max 20 idle)
     * - Long keep-alive (30 minutes)
     */
    fun createStreamConnectionPool(): ConnectionPool =
        ConnectionPool(
            MAX_IDLE_CONNECTIONS,
            KEEP_ALIVE_DURATION_MINUTES,
            TimeUnit.MINUTES,
        )

    /**
     * Stream client configuration options.
     */
    data class StreamClientConfig(
        val maxIdleConnections: Int = MAX_IDLE_CONNECTIONS,
        val keepAliveDurationMinutes: Long = KEEP_ALIVE_DURATION_MINUTES,
        val writeTimeoutSeconds: Long = WRITE_TIMEOUT_SECONDS,
        val useHttp2: Boolean = false,
    ) {
        /**
         * Applies these settings to a client builder.
         */
        fun applyToBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder =
            builder.apply {
                // apply changes the given builder and returns that same instance. No connection
                // pool is set here; toConnectionPool builds one separately.
                callTimeout(CALL_TIMEOUT_INFINITE, TimeUnit.SECONDS)
                writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)
                readTimeout(READ_TIMEOUT_INFINITE, TimeUnit.SECONDS)
                if (useHttp2) {
                    // HTTP/2 comes first with HTTP/1.1 as a fallback. The default of false leaves
                    // HTTP/1.1 only, matching createStreamClient.
                    protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
                } else {
                    protocols(listOf(Protocol.HTTP_1_1))
                }
            }

        /**
         * Creates connection pool with these settings.
         */
        fun toConnectionPool(): ConnectionPool =
            ConnectionPool(
                maxIdleConnections,
                keepAliveDurationMinutes,
                TimeUnit.MINUTES,
            )
    }
}
