/*
 * Finds the lowest TCP connect time across a list of servers. It launches one coroutine per server
 * in the monitor's scope and waits for all of them. Each coroutine times a blocking socket connect
 * and folds its result into a shared minimum under the monitor's lock.
 */
package com.landalix.core.network.impl

import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Returns elapsed wall-clock milliseconds for one connect. The socket has a 3000 ms connect
 * timeout and is closed by use, and a failed connect throws instead of returning.
 */
private fun measureLatency(host: String, port: Int): Long {
    val start = System.currentTimeMillis()
    Socket().use { socket ->
        socket.connect(InetSocketAddress(host, port), 3000)
    }
    return System.currentTimeMillis() - start
}

internal suspend fun DefaultNetworkMonitor.measureNetworkLatency(
    testServers: List<Pair<String, Int>>,
): Long {
    // Starts at Long.MAX_VALUE so the first finished measurement always replaces it.
    var minLatency = Long.MAX_VALUE
    var successCount = 0
    // map keeps the launched jobs so that joinAll can suspend until every server has finished or
    // failed.
    testServers.map { server ->
        scope.launch {
            try {
                val latency = withTimeoutOrNull(5000) {
                    measureLatency(server.first, server.second)
                }
                if (latency != null) {
                    // The lock keeps the compare-and-replace atomic across coroutines. For
                    // example, results of 80 then 40 leave 40, while 120 arriving after 40 changes
                    // nothing.
                    synchronized(this@measureNetworkLatency) {
                        if (latency < minLatency) {
                            minLatency = latency
                            successCount++
                        }
                    }
                }
            } catch (e: Exception) { }
        }
    }.joinAll()
    // Long.MAX_VALUE when no server accepted a connection.
    return minLatency
}
