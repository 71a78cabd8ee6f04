/*
 * Reports and streams the device's connectivity status and a coarse quality grade. Status comes
 * from the active network's ConnectivityManager capabilities and, when a probe is due, from HEAD
 * requests to three sites. Quality comes from that status, or from a TCP connect latency and the
 * transport type. Results are held in volatile fields with atomic epoch-millisecond stamps: 10 s
 * for status, 30 s for quality and 60 s for latency. getCurrentNetworkQuality always consults
 * getCurrentNetworkStatus first, and the observe flows zero the stamps on network loss so that the
 * next evaluation skips the caches.
 */
package com.landalix.core.network.impl

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.landalix.core.network.api.NetworkMonitor
import com.landalix.core.network.api.NetworkQuality
import com.landalix.core.network.api.NetworkStatus
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A singleton, so every caller shares one set of caches, one probe scope and one HTTP client.
 */
@Singleton
class DefaultNetworkMonitor @Inject constructor(
    @ApplicationContext private val context: Context
) : NetworkMonitor {

    private companion object {
        /**
         * Cache lifetimes in milliseconds: 60 s for latency, 30 s for quality and 10 s for status.
         */
        const val LATENCY_CACHE_DURATION = 60000L
        const val QUALITY_CACHE_DURATION = 30000L
        const val STATUS_CACHE_DURATION = 10000L
    }

    internal val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * SupervisorJob keeps one failed probe child from cancelling the scope, and the IO dispatcher
     * carries the blocking socket and HTTP work.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Connect, read and write each time out at 3 s, and callTimeout caps a whole ping at 5 s, so a
     * probe of three hosts ends within roughly 15 s.
     */
    internal val pingClient = OkHttpClient.Builder()
        .connectTimeout(3, TimeUnit.SECONDS)
        .readTimeout(3, TimeUnit.SECONDS)
        .writeTimeout(3, TimeUnit.SECONDS)
        .callTimeout(5, TimeUnit.SECONDS)
        .build()

    /**
     * UNKNOWN marks a status that has not been computed yet, and getCurrentNetworkStatus never
     * serves it from cache.
     */
    @Volatile
    internal var cachedNetworkStatus = NetworkStatus.UNKNOWN

    @Volatile
    private var cachedNetworkQuality = NetworkQuality.UNKNOWN

    /**
     * Epoch milliseconds of the last status evaluation. Zero always counts as expired, because now
     * minus 0 exceeds 10 s.
     */
    private val lastStatusCheck = AtomicLong(0)

    private val lastQualityCheck = AtomicLong(0)

    /**
     * Maps a key to a pair of (latency ms, time measured ms).
     */
    private val latencyCache = ConcurrentHashMap<String, Pair<Long, Long>>()

    /**
     * Passes latency and transport straight to computeNetworkQuality on the IO dispatcher.
     */
    private suspend fun calculateNetworkQuality(
        latencyMs: Long,
        networkType: String
    ): NetworkQuality = withContext(Dispatchers.IO) {
        computeNetworkQuality(latencyMs, networkType)
    }

    /**
     * Pings the three hosts one after another and calls the network stable when at least half
     * answer. With 2 of 3 successes the rate is 0.667, which gives true; with 1 of 3 it is 0.333,
     * which gives false. Any exception yields false.
     */
    internal suspend fun checkNetworkStability(): Boolean = withContext(Dispatchers.IO) {
        try {
            val testHosts = listOf(
                "https://www.google.com",
                "https://www.baidu.com",
                "https://www.cloudflare.com"
            )

            var successCount = 0
            var totalTests = 0

            // join waits for the child to finish, so both counters hold their final values before
            // the rate is computed.
            scope.launch {
                testHosts.forEach { host ->
                    totalTests++
                    if (pingServer(host)) {
                        successCount++
                    }
                }
            }.join()

            // The zero guard avoids a 0/0 division if no host was tried.
            val successRate = if (totalTests > 0) successCount.toFloat() / totalTests else 0f
            successRate >= 0.5f
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Maps the active network's transport to the label that calculateNetworkQuality takes. Wi-Fi
     * wins over ethernet, and ethernet wins over cellular. A missing network or an unrecognised
     * transport gives "unknown".
     */
    private suspend fun getNetworkType(): String = withContext(Dispatchers.IO) {
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        when {
            capabilities == null -> "unknown"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
            else -> "unknown"
        }
    }

    /**
     * Returns the fastest TCP connect time among three host/port pairs, each tried in turn with a
     * 3 s connect timeout. For example, 40 ms, a failure and 25 ms give 25. If all three fail,
     * Long.MAX_VALUE is returned as the no-result value.
     */
    private suspend fun measureNetworkLatency(): Long = withContext(Dispatchers.IO) {
        val testServers = listOf(
            Pair("8.8.8.8", 53),
            Pair("114.114.114.114", 53),
            Pair("1.1.1.1", 53)
        )

        var minLatency = Long.MAX_VALUE
        var successfulTests = 0

        // Latency is the time needed to open a TCP connection to each server
        scope.launch {
            testServers.forEach { (host, port) ->
                try {
                    // The timing spans both the connect and the socket close done by use.
                    val start = System.currentTimeMillis()
                    Socket().use { socket ->
                        socket.connect(InetSocketAddress(host, port), TimeUnit.SECONDS.toMillis(3).toInt())
                    }
                    val latency = System.currentTimeMillis() - start
                    if (latency < minLatency) {
                        minLatency = latency
                    }
                    successfulTests++
                } catch (e: Exception) {
                    // Unreachable server, try the next one
                }
            }
        }.join()

        if (successfulTests > 0) minLatency else Long.MAX_VALUE
    }

    /**
     * Reuses one fixed-key entry while it is under 60 s old. A value measured at t=0 is returned
     * until t=59999, and at t=60000 the latency is measured again. A Long.MAX_VALUE failure result
     * is cached the same way.
     */
    private suspend fun measureNetworkLatencyWithCache(): Long = withContext(Dispatchers.IO) {
        val cacheKey = "google.com"
        val cacheEntry = latencyCache[cacheKey]
        val now = System.currentTimeMillis()

        if (cacheEntry != null && (now - cacheEntry.second) < LATENCY_CACHE_DURATION) {
            return@withContext cacheEntry.first
        }

        val latency = measureNetworkLatency()
        // The stored stamp is the time before measuring, so the entry's age counts from the start
        // of the probe.
        latencyCache[cacheKey] = Pair(latency, now)
        latency
    }

    internal suspend fun shouldCheckStability(capabilities: NetworkCapabilities): Boolean =
        withContext(Dispatchers.IO) {
            val now = System.currentTimeMillis()
            // lastStatusCheck is shared with getCurrentNetworkStatus, which stamps it after every
            // evaluation. A stability probe runs only when that stamp is at least 10 s old and the
            // network has INTERNET and VALIDATED.
            if (now - lastStatusCheck.get() < STATUS_CACHE_DURATION) {
                false
            } else if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            ) {
                // Stamping before the probe runs makes any other call within the next 10 s return
                // false, so no second probe starts.
                lastStatusCheck.set(now)
                true
            } else {
                false
            }
        }

    /**
     * The cached quality is returned only if it is under 30 s old and not UNKNOWN.
     */
    override suspend fun getCurrentNetworkQuality(): NetworkQuality = withContext(Dispatchers.IO) {
        val now = System.currentTimeMillis()
        if (now - lastQualityCheck.get() < QUALITY_CACHE_DURATION && cachedNetworkQuality != NetworkQuality.UNKNOWN) {
            return@withContext cachedNetworkQuality
        }

        // This call can itself run the stability probe, subject to its own 10 s cache.
        val networkStatus = getCurrentNetworkStatus()
        if (networkStatus == NetworkStatus.DISCONNECTED) {
            // lastQualityCheck is not stamped here, and UNKNOWN is never served from cache, so the
            // next call evaluates again.
            return@withContext NetworkQuality.UNKNOWN.also {
                cachedNetworkQuality = it
            }
        }

        when (networkStatus) {
            // RESTRICTED and UNSTABLE both map to LOW without measuring latency.
            NetworkStatus.RESTRICTED -> {
                val quality = NetworkQuality.LOW
                cachedNetworkQuality = quality
                lastQualityCheck.set(now)
                return@withContext quality
            }

            NetworkStatus.UNSTABLE -> {
                val quality = NetworkQuality.LOW
                cachedNetworkQuality = quality
                lastQualityCheck.set(now)
                return@withContext quality
            }

            else -> {}
        }

        // The latency may be up to 60 s old even though the quality itself is freshly computed.
        val latency = measureNetworkLatencyWithCache()
        val networkType = getNetworkType()
        val quality = calculateNetworkQuality(latency, networkType)
        cachedNetworkQuality = quality
        lastQualityCheck.set(now)
        quality
    }

    /**
     * Checks in order: no capabilities or no INTERNET gives DISCONNECTED, missing VALIDATED gives
     * RESTRICTED, and otherwise the result is CONNECTED unless a stability probe runs and fails,
     * which gives UNSTABLE.
     */
    override suspend fun getCurrentNetworkStatus(): NetworkStatus = withContext(Dispatchers.IO) {
        val now = System.currentTimeMillis()
        if (now - lastStatusCheck.get() < STATUS_CACHE_DURATION && cachedNetworkStatus != NetworkStatus.UNKNOWN) {
            return@withContext cachedNetworkStatus
        }

        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            ?: return@withContext NetworkStatus.DISCONNECTED.also {
                cachedNetworkStatus = it
                lastStatusCheck.set(now)
            }

        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return@withContext NetworkStatus.DISCONNECTED.also {
                cachedNetworkStatus = it
                lastStatusCheck.set(now)
            }
        }

        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            return@withContext NetworkStatus.RESTRICTED.also {
                cachedNetworkStatus = it
                lastStatusCheck.set(now)
            }
        }

        // When shouldCheckStability returns false, the network is reported CONNECTED without any
        // probe.
        val status = if (!shouldCheckStability(capabilities)) {
            NetworkStatus.CONNECTED
        } else {
            val isStable = checkNetworkStability()
            if (isStable) {
                NetworkStatus.CONNECTED
            } else {
                NetworkStatus.UNSTABLE
            }
        }

        cachedNetworkStatus = status
        lastStatusCheck.set(now)
        status
    }

    /**
     * Each network event launches a re-evaluation in the producer scope and sends the result.
     * distinctUntilChanged drops repeated values, and awaitClose unregisters the callback when the
     * collector stops.
     */
    override fun observeNetworkQuality(): Flow<NetworkQuality> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                launch { trySend(getCurrentNetworkQuality()) }
            }

            override fun onLost(network: Network) {
                // Zeroing both stamps makes the next status and quality evaluations ignore their
                // caches after a loss.
                lastStatusCheck.set(0)
                lastQualityCheck.set(0)
                launch { trySend(getCurrentNetworkQuality()) }
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                launch { trySend(getCurrentNetworkQuality()) }
            }
        }

        // Only Wi-Fi or cellular networks trigger callbacks, but the evaluation still reads
        // whatever network is active.
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        connectivityManager.registerNetworkCallback(networkRequest, callback)
        // Seeds the cache and emits the current quality as the first value.
        cachedNetworkQuality = getCurrentNetworkQuality()
        trySend(cachedNetworkQuality)

        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }.distinctUntilChanged()
        .flowOn(Dispatchers.IO)

    /**
     * Works like observeNetworkQuality, but emits status and zeroes only the status stamp on loss.
     */
    override fun observeNetworkStatus(): Flow<NetworkStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                launch { trySend(getCurrentNetworkStatus()) }
            }

            override fun onLost(network: Network) {
                lastStatusCheck.set(0)
                launch { trySend(getCurrentNetworkStatus()) }
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                launch { trySend(getCurrentNetworkStatus()) }
            }
        }

        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        connectivityManager.registerNetworkCallback(networkRequest, callback)
        // Seeds the cached status and emits it as the first value.
        cachedNetworkStatus = getCurrentNetworkStatus()
        trySend(cachedNetworkStatus)

        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }.distinctUntilChanged()
        .flowOn(Dispatchers.IO)

    /**
     * Sends a HEAD request and treats a 2xx or 404 as reachable, since a 404 still proves the host
     * answered. Other codes give false.
     */
    override suspend fun pingServer(url: String): Boolean = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(url)
            .head()
            .build()

        try {
            // use closes the response so that its connection is released.
            pingClient.newCall(request).execute().use { response ->
                response.isSuccessful || response.code == 404
            }
        } catch (e: Exception) {
            // Timeouts and other I/O failures during execute count as unreachable.
            false
        }
    }
}
