/*
 * Starts one coroutine per test URL in the monitor's scope. Each coroutine pings its URL under a
 * three-second limit and counts attempts and successes in counters local to the call.
 */
package com.landalix.core.network.impl

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Returns as soon as the coroutines are launched and does not wait for any of them.
 */
internal suspend fun DefaultNetworkMonitor.checkNetworkStability(
    testUrls: List<String>,
) {
    var totalTests = 0
    var successCount = 0
    testUrls.forEach { url ->
        scope.launch {
            try {
                synchronized(this@checkNetworkStability) { totalTests++ }
                // A ping that runs past 3000 ms yields null, which counts as a failure.
                val success = withTimeoutOrNull(3000) {
                    pingServer(url)
                } ?: false
                // Counters are shared by all launched checks; guard them with the monitor.
                if (success) synchronized(this@checkNetworkStability) { successCount++ }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the scope can stop the check. Other exceptions are
                // dropped without counting a success.
                throw e
            } catch (e: Exception) { }
        }
    }
}
