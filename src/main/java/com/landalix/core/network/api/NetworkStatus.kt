package com.landalix.core.network.api

/**
 * Network connectivity status
 */
enum class NetworkStatus {
    /**
     * Declaration order is not a severity ranking; UNKNOWN follows DISCONNECTED and RESTRICTED.
     */
    CONNECTED,      // Connected to network with internet access
    UNSTABLE,       // Unstable connection
    DISCONNECTED,   // Not connected to any network
    RESTRICTED,     // Connected to network but with restricted access
    UNKNOWN         // Status can't be determined
}
