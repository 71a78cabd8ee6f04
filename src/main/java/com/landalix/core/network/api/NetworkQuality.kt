package com.landalix.core.network.api

/**
 * Quality levels for network connections
 */
enum class NetworkQuality {
    /**
     * Declared best to worst, so a lower ordinal means better quality; UNKNOWN comes last.
     */
    HIGH,       // Fast connection
    MEDIUM,     // Moderate speed
    LOW,        // Slow connection
    UNKNOWN     // Quality can't be determined
}
