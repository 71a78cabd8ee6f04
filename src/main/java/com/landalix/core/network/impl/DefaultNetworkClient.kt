package com.landalix.core.network.impl

import R4.D_2
import R4.E_2
import R4.F_2
import R4.G_2
import R4.H_2
import R4.V_2
import R4.k_2
import R4.o_2

import android.content.Context

import com.google.crypto.tink.shaded.protobuf.p0_2
import com.landalix.core.common.api.locale.LocaleManager
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.utils.AppInfo
import com.landalix.core.network.api.ApiResult
import com.landalix.core.network.api.ConnectionPoolStats
import com.landalix.core.network.api.FirebaseIntegration
import com.landalix.core.network.api.NetworkClient
import com.landalix.core.network.api.NetworkConfig
import com.landalix.core.network.api.NetworkMonitor
import com.landalix.core.network.api.TokenManager
import com.landalix.core.network.impl.interceptor.ApiResponseInterceptor
import com.landalix.core.network.impl.interceptor.AuthInterceptor
import com.landalix.core.network.impl.interceptor.HeaderInterceptor
import com.landalix.core.network.impl.stream.StreamHttpClientFactory
import com.landalix.core.network.impl.stream.StreamRequestHandler

import dagger.hilt.android.qualifiers.ApplicationContext

import h5.a_2
import h5.b_2

import j5.J_2
import j5.c_2

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Singleton
class DefaultNetworkClient @Inject constructor(
    @ApplicationContext private val context: Context,
    private val networkConfig: NetworkConfig,
    private val networkMonitor: NetworkMonitor,
    internal val firebaseIntegration: FirebaseIntegration,
    private val tokenManager: TokenManager,
    private val tokenRefresher: TokenRefresher,
    private val appInfo: AppInfo,
    private val authEventBus: AuthenticationEventBus,
    private val logger: Logger,
    private val localeManager: LocaleManager
) : NetworkClient {

    /**
     * Unknown keys are skipped and, with coerceInputValues, unusable values fall back to property
     * defaults; output is indented only when logging is on.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        encodeDefaults = true
        prettyPrint = networkConfig.enableLogging
    }

    private val connectionPool = k_2(
        networkConfig.connectionPoolConfig.maxIdleConnections,
        networkConfig.connectionPoolConfig.keepAliveDuration,
        networkConfig.connectionPoolConfig.keepAliveTimeUnit
    )

    // Limits are validated and applied under the dispatcher's lock, then queued calls are promoted.
    private val dispatcher = o_2().apply {
        val maxRequests = networkConfig.dispatcherConfig.maxRequests
        // An invalid limit throws IllegalArgumentException while the singleton is constructed,
        // before any request runs.
        require(maxRequests >= 1) { "max < 1: $maxRequests" }
        synchronized(this) {
            a = maxRequests
        }
        e()
        val maxRequestsPerHost = networkConfig.dispatcherConfig.maxRequestsPerHost
        require(maxRequestsPerHost >= 1) { "max < 1: $maxRequestsPerHost" }
        synchronized(this) {
            b = maxRequestsPerHost
        }
        e()
    }

    private val streamHttpClientFactory = StreamHttpClientFactory()
    private val streamConnectionPool = streamHttpClientFactory.createStreamConnectionPool()
    private val streamRequestHandler = StreamRequestHandler(json, firebaseIntegration)

    private val loggingInterceptor = b_2 { message ->
        logger.d(message)
    }.apply {
        b = if (networkConfig.enableLogging) a_2.BODY else a_2.NONE
    }

    internal val okHttpClient = E_2(
        D_2().apply {
            c(networkConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            e(networkConfig.readTimeoutSeconds, TimeUnit.SECONDS)
            f(networkConfig.writeTimeoutSeconds, TimeUnit.SECONDS)
            b(networkConfig.callTimeoutSeconds, TimeUnit.SECONDS)
            b = connectionPool
            a = dispatcher
            f = networkConfig.retryOnConnectionFailure
            i = networkConfig.followRedirects
            j = networkConfig.followSslRedirects
            d(listOf(F_2.HTTP_2, F_2.HTTP_1_1))
            // Registration order is kept: auth, headers, the optional logging interceptor, then
            // response handling last.
            a(createAuthInterceptor())
            a(createHeaderInterceptor())
            if (networkConfig.enableLogging) {
                a(loggingInterceptor)
            }
            a(createApiResponseInterceptor())
        }
    )

    /**
     * baseUrl is a getter with no backing field, so it can be read here even though it is declared
     * further down.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(
            json.asConverterFactory(p0_2.l("application/json"))
        )
        .build()

    private fun createRetryInterceptor(maxRetries: Int = 3): Nothing {
        throw IllegalStateException("RetryInterceptor has been removed. Use safeApiCall for retry logic.")
    }

    private fun createApiResponseInterceptor(): ApiResponseInterceptor {
        return ApiResponseInterceptor(tokenManager, tokenRefresher, authEventBus, json, logger)
    }

    private fun createAuthInterceptor(): AuthInterceptor {
        return AuthInterceptor(tokenManager, tokenRefresher, authEventBus, logger)
    }

    private fun createHeaderInterceptor(): HeaderInterceptor {
        return HeaderInterceptor(context, appInfo, localeManager) // Pass LocaleManager
    }

    override fun <T> createService(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

    override fun <T> createServiceWithRetry(serviceClass: Class<T>, maxRetries: Int): T {
        return createService(serviceClass)
    }

    override suspend fun downloadFile(
        url: String,
        targetFile: File,
        progressCallback: ((Float) -> Unit)?
    ): ApiResult<File> = withContext(Dispatchers.IO) {
        try {
            val request = H_2(G_2().apply { e(url) })
            val response = okHttpClient.b(request).d()

            if (!response.r) {
                return@withContext ApiResult.Error(response.g, response.f)
            }

            val responseBody = response.j
                ?: return@withContext ApiResult.Error(-1, "Response body is null")
            val contentLength = responseBody.contentLength()

            // Append is false, so any existing content of targetFile is overwritten.
            val sink = a.a_2.f(c_2(1, FileOutputStream(targetFile, false), J_2()))
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)

            responseBody.source().use { source ->
                sink.use { output ->
                    var totalBytesRead = 0L
                    var bytesRead: Int

                    while (source.read(buffer).also { bytesRead = it } != -1) {
                        output.o(buffer, 0, bytesRead)
                        totalBytesRead += bytesRead

                        // Progress is reported only when the length is known; 512 of 2048 bytes
                        // gives 0.25, and a length of -1 gives no callbacks.
                        if (contentLength > 0) {
                            progressCallback?.invoke(totalBytesRead.toFloat() / contentLength)
                        }
                    }
                }
            }
            ApiResult.Success(targetFile)
        } catch (e: Exception) {
            // Every exception ends as an Error with code -1 instead of propagating out of the
            // download.
            firebaseIntegration.recordException(e)
            ApiResult.Error(-1, e.message ?: "Download failed", e)
        }
    }

    override suspend fun streamRequest(
        url: String,
        headers: Map<String, String>,
        body: Any?
    ): Flow<String> = flow {
        val streamRequest =
            streamRequestHandler.buildStreamRequest(url, headers, body)
        // A client is built for each stream call, sharing okHttpClient but using the separate
        // stream pool.
        val streamClient = streamHttpClientFactory.createStreamClient(
            okHttpClient,
            streamConnectionPool,
            true
        )

        val call = streamClient.b(streamRequest)

        try {
            val response = call.d()

            response.use {
                if (!response.r) {
                    streamRequestHandler.handleErrorResponse(response.g, response.f, url)
                }

                // A missing body becomes an IOException, which the catch below records and
                // rethrows.
                val source = response.j?.source() ?: throw IOException("Empty response body")
                streamRequestHandler.processStreamResponse(source, url, this)
            }

        } catch (e: Exception) {
            firebaseIntegration.recordException(
                e, mapOf("url" to url, "request_type" to "stream")
            )
            // The failure is recorded with the url, then rethrown so the collector of the flow
            // still receives it.
            throw e
        } finally {
            // The call is cancelled on every exit, including when the collector stops early and
            // emit throws, unless q is already set.
            if (!call.q) {
                call.cancel()
            }
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun uploadLargeFile(
        url: String,
        file: File,
        progressCallback: ((Float) -> Unit)?
    ): ApiResult<V_2> = withContext(Dispatchers.IO) {
        // File is passed before url here, the reverse of this method's parameter order.
        uploadLargeFileInternal(
            file,
            url,
            this@DefaultNetworkClient,
            progressCallback
        )
    }

    override fun getRetrofit(): Retrofit = retrofit

    fun evictIdleConnections() {
        // Both pools are evicted, so stream connections are released along with regular ones.
        connectionPool.a()
        streamConnectionPool.a()
    }

    fun getConnectionPoolStats(): ConnectionPoolStats {
        val regularPoolStats = connectionPool.b()
        val regularIdleConnections = connectionPool.a.g.size

        val streamPoolStats = streamConnectionPool.b()
        val streamIdleConnections = streamConnectionPool.a.g.size

        // Running and queued counts are taken under separate locks, so they can come from slightly
        // different moments.
        val runningCalls = synchronized(dispatcher) { dispatcher.e.size + dispatcher.f.size }
        val queuedCalls = synchronized(dispatcher) { dispatcher.d.size }

        return ConnectionPoolStats(
            regularPoolStats,
            regularIdleConnections,
            streamPoolStats,
            streamIdleConnections,
            runningCalls,
            queuedCalls
        )
    }

    fun isConnectionPoolHealthy(): Boolean {
        val stats = getConnectionPoolStats()
        // Healthy while queued calls stay under 80% of dispatcher.a, which holds maxRequests; with
        // 64 the limit is 51.2, so 51 queued passes and 52 fails.
        return synchronized(dispatcher) { stats.queuedCalls < (dispatcher.a * 0.8) }
    }

    private val baseUrl: String get() = networkConfig.apiBaseUrl
}
