package com.landalix.core.network.impl

import com.landalix.core.network.api.NetworkQuality
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

/**
 * Observes network quality changes.
 *
 * Starts a background job that emits quality updates through the producer,
 * and cancels it when the producer is closed.
 *
 * @param producer Channel producer for emitting quality updates
 */
internal suspend fun DefaultNetworkMonitor.observeNetworkQuality(producer: ProducerScope<NetworkQuality>) {
    // Start the quality check job
    var checkInterval = 30000L
    // The job runs in the monitor's scope, not the producer's, so it keeps running after the
    // collector leaves unless cancelled on close.
    val job = scope.launch { produceNetworkQuality(producer) }
    producer.awaitClose { job.cancel() }
}
