package com.landalix.core.network.api

/**
 * Factory for creating network configurations for different environments
 */
object NetworkConfigs {

    /**
     * Creates a development configuration with logging enabled and relaxed timeouts
     */
    fun development(baseUrl: String): NetworkConfig {
        // Doubles every default timeout: connect 10 to 30, read and write 30 to 60, call 60 to 120
        // seconds.
        return NetworkConfig(
            apiBaseUrl = baseUrl,
            environment = "dev",
            enableLogging = true,
            connectTimeoutSeconds = 30,
            readTimeoutSeconds = 60,
            writeTimeoutSeconds = 60,
            callTimeoutSeconds = 120
        )
    }

    /**
     * Creates a staging configuration with logging enabled and default timeouts
     */
    fun staging(baseUrl: String): NetworkConfig {
        // Differs from production only in environment name and logging; timeouts and pool settings
        // stay at the defaults.
        return NetworkConfig(
            apiBaseUrl = baseUrl,
            environment = "staging",
            enableLogging = true
        )
    }

    /**
     * Creates a production configuration with logging disabled and default timeouts
     */
    fun production(baseUrl: String): NetworkConfig {
        // These arguments match the constructor defaults, so the result equals
        // NetworkConfig(baseUrl).
        return NetworkConfig(
            apiBaseUrl = baseUrl,
            environment = "prod",
            enableLogging = false
        )
    }
}
