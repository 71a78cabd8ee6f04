package com.landalix.core.network.api

import kotlinx.coroutines.flow.Flow

/**
 * Interface for monitoring network connectivity status
 */
interface NetworkMonitor {
    /**
     * Flow that emits network status changes
     *
     * @return Flow of NetworkStatus
     */
    fun observeNetworkStatus(): Flow<NetworkStatus>

    /**
     * Get current network status
     *
     * @return Current NetworkStatus
     */
    suspend fun getCurrentNetworkStatus(): NetworkStatus

    /**
     * Flow that emits network quality changes
     * 
     * @return Flow of NetworkQuality
     */
    fun observeNetworkQuality(): Flow<NetworkQuality>

    /**
     * Get current network quality
     * 
     * @return Current NetworkQuality
     */
    suspend fun getCurrentNetworkQuality(): NetworkQuality

    /**
     * Ping a server to check connectivity
     *
     * @param url Server URL to ping
     * @return True if reachable, false otherwise
     */
    suspend fun pingServer(url: String = "https://www.google.com"): Boolean
}
