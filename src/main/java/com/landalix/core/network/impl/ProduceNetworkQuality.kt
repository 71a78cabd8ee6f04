/*
 * Loops until cancelled or failed outside the try, sampling the current network quality and
 * sending it to the producer. It then sleeps for a period chosen by that quality.
 */
package com.landalix.core.network.impl

import com.landalix.core.network.api.NetworkQuality
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun DefaultNetworkMonitor.produceNetworkQuality(
    producer: ProducerScope<NetworkQuality>,
) {
    while (true) {
        try {
            val quality = getCurrentNetworkQuality()
            // trySend does not suspend, and its result is ignored, so a value the channel cannot
            // take is dropped.
            producer.trySend(quality)
            // The better the quality, the less often it is re-checked.
            val delayAmount = when (quality) {
                NetworkQuality.HIGH -> 60_000L
                NetworkQuality.MEDIUM -> 30_000L
                NetworkQuality.LOW -> 15_000L
                NetworkQuality.UNKNOWN -> 10_000L
            }
            delay(delayAmount)
        } catch (e: Exception) {
            // Any failure is reported as UNKNOWN and retried after 10 seconds, the same wait as an
            // UNKNOWN result.
            producer.trySend(NetworkQuality.UNKNOWN)
            delay(10_000L)
        }
    }
}
