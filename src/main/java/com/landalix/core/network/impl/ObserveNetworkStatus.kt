package com.landalix.core.network.impl

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.landalix.core.network.api.NetworkStatus
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Observes network status changes and network stability
 *
 * Registers a network callback to monitor:
 * - Network availability
 * - Network capability changes
 * - Network connection state
 *
 * Network stability is checked when network capabilities change
 * and the capabilities indicate a check is needed.
 */
internal suspend fun DefaultNetworkMonitor.observeNetworkStatus(producer: ProducerScope<NetworkStatus>) {
    val cb = object : ConnectivityManager.NetworkCallback() {
        // Incremented on every loss so that checks started earlier can tell their result is outdated
        @Volatile private var lossCount = 0

        override fun onAvailable(network: Network) {
            // Reset to UNKNOWN when network becomes available
            cachedNetworkStatus = NetworkStatus.UNKNOWN
            scope.launch {
                val status = getCurrentNetworkStatus()
                producer.trySend(status)
            }
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            val startLossCount = lossCount
            scope.launch {
                try {
                    // Branch order decides the result: a network lacking validation is RESTRICTED
                    // even when it also lacks internet capability.
                    val status = when {
                        // Network is not validated
                        !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ->
                            NetworkStatus.RESTRICTED

                        // Network has no internet capability
                        !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> NetworkStatus.UNSTABLE

                        // Check network stability only on "suspicious" network characteristics
                        !shouldCheckStability(networkCapabilities) -> NetworkStatus.CONNECTED

                        // Check stability with a timeout
                        else -> {
                            // A check still running after 5000 ms yields null, which the elvis
                            // turns into false, so a slow check reports UNSTABLE.
                            val isStable = withTimeoutOrNull(5000L) {
                                checkNetworkStability()
                            } ?: false
                            if (isStable) NetworkStatus.CONNECTED else NetworkStatus.UNSTABLE
                        }
                    }
                    // Discard the result if the network was lost while it was computed
                    if (startLossCount != lossCount) return@launch
                    // Update cache and notify if status changed
                    if (status != cachedNetworkStatus) {
                        cachedNetworkStatus = status
                        producer.trySend(status)
                    }
                } catch (_: Exception) {
                    // On failure, send the cached status
                    producer.trySend(cachedNetworkStatus)
                }
            }
        }

        // Updated synchronously, unlike the other callbacks, so the loss is emitted without
        // waiting for a coroutine.
        override fun onLost(network: Network) {
            lossCount++
            // When a network is lost, we know we're disconnected
            // Update cache immediately and send
            val status = NetworkStatus.DISCONNECTED
            cachedNetworkStatus = status
            producer.trySend(status)
        }

        override fun onUnavailable() {
            lossCount++
            val status = NetworkStatus.DISCONNECTED
            cachedNetworkStatus = status
            producer.trySend(status)
        }
    }

    val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
    // The callback is registered before the initial snapshot is sent, so a change happening in
    // between is still delivered.
    connectivityManager.registerNetworkCallback(request, cb)
    // Emit current status immediately
    scope.launch {
        try {
            val status = getCurrentNetworkStatus()
            producer.trySend(status)
        } catch (_: Exception) {
            // If any exception occurs, send UNKNOWN
            producer.trySend(NetworkStatus.UNKNOWN)
        }
    }
    // Unregistering on close keeps the system from invoking the callback after the collector has
    // gone.
    producer.awaitClose { connectivityManager.unregisterNetworkCallback(cb) }
}
