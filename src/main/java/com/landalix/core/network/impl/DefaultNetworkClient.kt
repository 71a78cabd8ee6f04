/*
 * Builds one shared OkHttp client and Retrofit instance from NetworkConfig, then uses them for
 * typed service calls, file downloads, multipart uploads and streamed responses. Regular requests
 * pass through the auth, header, optional logging and API response interceptors in that order.
 * Streams run on a client made by StreamHttpClientFactory from the main client and a second
 * connection pool. Downloads and uploads turn failures into ApiResult.Error, while streams rethrow
 * them; all three record exceptions with firebaseIntegration. Both pools and the dispatcher are
 * exposed for stats and eviction.
 */
package com.landalix.core.network.impl

import android.content.Context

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

import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import okio.BufferedSink
import okio.buffer
import okio.sink
import okio.source

import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Properties are initialised in declaration order, so json, the pool, the dispatcher and the
 * logging interceptor must stay above the members that read them (streamRequestHandler and
 * okHttpClient); moving them below would hand those users null.
 */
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
     * Unknown JSON keys are skipped. A null or unknown enum value for a field that has a default
     * falls back to that default. Defaults are always written out, and output is indented only
     * when logging is on.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        encodeDefaults = true
        prettyPrint = networkConfig.enableLogging
    }

    /**
     * This pool belongs to okHttpClient, and evictIdleConnections and getConnectionPoolStats read
     * the same instance, so their numbers reflect regular traffic only.
     */
    private val connectionPool = ConnectionPool(
        networkConfig.connectionPoolConfig.maxIdleConnections,
        networkConfig.connectionPoolConfig.keepAliveDuration,
        networkConfig.connectionPoolConfig.keepAliveTimeUnit
    )

    // Limits are validated and applied under the dispatcher's lock, then queued calls are promoted.
    // An invalid limit throws IllegalArgumentException while the singleton is constructed,
    // before any request runs.
    private val dispatcher = Dispatcher().apply {
        maxRequests = networkConfig.dispatcherConfig.maxRequests
        maxRequestsPerHost = networkConfig.dispatcherConfig.maxRequestsPerHost
    }

    /**
     * Streaming keeps its own pool, so long-lived stream connections are counted and evicted apart
     * from the regular pool.
     */
    private val streamHttpClientFactory = StreamHttpClientFactory()
    private val streamConnectionPool = streamHttpClientFactory.createStreamConnectionPool()
    private val streamRequestHandler = StreamRequestHandler(json, firebaseIntegration)

    /**
     * Each log line goes to logger.d. At BODY level, whole request and response bodies are logged.
     */
    private val loggingInterceptor = HttpLoggingInterceptor { message ->
        logger.d(message)
    }.apply {
        level = if (networkConfig.enableLogging) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    /**
     * Application interceptors run in the order added, so auth and header changes are already on
     * the request the logger prints. The response interceptor sits innermost and sees each network
     * response before the others. The protocols list must keep HTTP_1_1, which OkHttp requires.
     * callTimeout bounds the whole call, including redirects.
     */
    internal val okHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(networkConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            readTimeout(networkConfig.readTimeoutSeconds, TimeUnit.SECONDS)
            writeTimeout(networkConfig.writeTimeoutSeconds, TimeUnit.SECONDS)
            callTimeout(networkConfig.callTimeoutSeconds, TimeUnit.SECONDS)
            connectionPool(connectionPool)
            dispatcher(dispatcher)
            retryOnConnectionFailure(networkConfig.retryOnConnectionFailure)
            followRedirects(networkConfig.followRedirects)
            followSslRedirects(networkConfig.followSslRedirects)
            protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            // Visible internally so uploadLargeFileInternal can send calls through the same
            // interceptors and pool.
            addInterceptor(createAuthInterceptor())
            addInterceptor(createHeaderInterceptor())
            if (networkConfig.enableLogging) {
                addInterceptor(loggingInterceptor)
            }
            addInterceptor(createApiResponseInterceptor())
        }.build()

    /**
     * Retrofit rejects a base URL with path segments that does not end in "/", so a bad apiBaseUrl
     * fails here during construction.
     */
    override val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(
            json.asConverterFactory("application/json".toMediaType())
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

    /**
     * Services share okHttpClient and the json converter, so they get the same interceptors,
     * timeouts and decoding rules.
     */
    override fun <T> createService(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

    override fun <T> createServiceWithRetry(serviceClass: Class<T>, maxRetries: Int): T {
        return createService(serviceClass)
    }

    /**
     * execute() blocks, so the whole download runs on Dispatchers.IO.
     */
    override suspend fun downloadFile(
        url: String,
        targetFile: File,
        progressCallback: ((Float) -> Unit)?
    ): ApiResult<File> = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder().url(url).build()
            val response = okHttpClient.newCall(request).execute()

            // The target file is opened only after a successful status, so an HTTP error leaves
            // any existing file untouched.
            if (!response.isSuccessful) {
                response.close()
                return@withContext ApiResult.Error(response.code, response.message)
            }

            val responseBody = response.body
                ?: return@withContext ApiResult.Error(-1, "Response body is null")
            // contentLength is -1 when the server sends no length, and progress is then never
            // reported.
            val contentLength = responseBody.contentLength()

            // Opening with append false truncates any previous contents of targetFile.
            val sink = FileOutputStream(targetFile, false).sink().buffer()
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)

            responseBody.source().use { source ->
                sink.use { output ->
                    var totalBytesRead = 0L
                    var bytesRead: Int

                    // With a 20,000-byte body and full 8,192-byte reads, progress goes 0.4096,
                    // 0.8192, then 1.0; shorter reads give more, smaller steps.
                    while (source.read(buffer).also { bytesRead = it } != -1) {
                        output.write(buffer, 0, bytesRead)
                        totalBytesRead += bytesRead

                        if (contentLength > 0) {
                            progressCallback?.invoke(totalBytesRead.toFloat() / contentLength)
                        }
                    }
                }
            }
            ApiResult.Success(targetFile)
        } catch (e: Exception) {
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
        val streamClient = streamHttpClientFactory.createStreamClient(
            okHttpClient,
            streamConnectionPool,
            true
        )

        val call = streamClient.newCall(streamRequest)

        try {
            val response = call.execute()

            // use closes the response, and its body source, when processing ends or throws.
            response.use {
                if (!response.isSuccessful) {
                    streamRequestHandler.handleErrorResponse(response.code, response.message, url)
                }

                val source = response.body?.source() ?: throw IOException("Empty response body")
                streamRequestHandler.processStreamResponse(source, url, this)
            }

        } catch (e: Exception) {
            firebaseIntegration.recordException(
                e, mapOf("url" to url, "request_type" to "stream")
            )
            throw e
        } finally {
            // The call is cancelled on every exit, including when the collector stops early and
            // emit throws, unless it is already cancelled.
            if (!call.isCanceled()) {
                call.cancel()
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Delegates to the top-level helper on Dispatchers.IO because the upload call blocks.
     */
    override suspend fun uploadLargeFile(
        url: String,
        file: File,
        progressCallback: ((Float) -> Unit)?
    ): ApiResult<ResponseBody> = withContext(Dispatchers.IO) {
        uploadLargeFileInternal(
            file,
            url,
            this@DefaultNetworkClient,
            progressCallback
        )
    }

    /**
     * evictAll closes only idle connections. Connections carrying a call stay open, in both pools.
     */
    fun evictIdleConnections() {
        connectionPool.evictAll()
        streamConnectionPool.evictAll()
    }

    /**
     * Each pool passes its idle count first, then its total count, in that argument order,
     * followed by the dispatcher's running and queued calls.
     */
    fun getConnectionPoolStats(): ConnectionPoolStats {
        val regularPoolStats = connectionPool.idleConnectionCount()
        val regularIdleConnections = connectionPool.connectionCount()

        val streamPoolStats = streamConnectionPool.idleConnectionCount()
        val streamIdleConnections = streamConnectionPool.connectionCount()

        val runningCalls = dispatcher.runningCallsCount()
        val queuedCalls = dispatcher.queuedCallsCount()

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
        // Healthy while queued calls stay under 80% of maxRequests; with
        // 64 the limit is 51.2, so 51 queued passes and 52 fails.
        return stats.queuedCalls < (dispatcher.maxRequests * 0.8)
    }

    /**
     * A getter with no backing field, so it reads networkConfig on each access and is safe to use
     * from the retrofit initialiser above it.
     */
    private val baseUrl: String get() = networkConfig.apiBaseUrl
}

/**
 * Sends the file as the multipart part "file" and reports the share of bytes written; the body of
 * a successful response is returned to the caller, which closes it.
 */
private suspend fun uploadLargeFileInternal(
    file: File,
    url: String,
    client: DefaultNetworkClient,
    progressCallback: ((Float) -> Unit)?
): ApiResult<ResponseBody> {
    return try {
        // Streams the file from disk rather than loading it into memory. Returning file.length()
        // as contentLength lets the multipart body send a fixed Content-Length.
        val fileBody = object : RequestBody() {
            override fun contentType() = "application/octet-stream".toMediaType()

            override fun contentLength() = file.length()

            // writeTo runs each time OkHttp writes the body, for example when BODY-level logging
            // copies it, so progress can restart from 0.
            override fun writeTo(sink: BufferedSink) {
                val total = file.length()
                var written = 0L
                file.source().use { source ->
                    val buffer = okio.Buffer()
                    while (true) {
                        val read = source.read(buffer, DEFAULT_BUFFER_SIZE.toLong())
                        if (read == -1L) break
                        // sink.write moves the read bytes out of buffer, leaving it empty for the
                        // next read. A 10,000-byte file read as 8,192 and 1,808 reports 0.8192,
                        // then 1.0.
                        sink.write(buffer, read)
                        written += read
                        // An empty file never reports progress, which also avoids dividing by
                        // zero.
                        if (total > 0) {
                            progressCallback?.invoke(written.toFloat() / total)
                        }
                    }
                }
            }
        }
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, fileBody)
            .build()
        // Uses the shared client, so the upload gets the same auth, header and response
        // interceptors as service calls.
        val response = client.okHttpClient.newCall(Request.Builder().url(url).post(body).build()).execute()
        // Error responses are closed here. On success the body stays open, and the caller must
        // close it.
        if (!response.isSuccessful) {
            response.close()
            ApiResult.Error(response.code, response.message)
        } else {
            val responseBody = response.body ?: return ApiResult.Error(-1, "Response body is null")
            ApiResult.Success(responseBody)
        }
    } catch (e: Exception) {
        // Exceptions from building or sending the request, or reading the file, are recorded and
        // returned as code -1.
        client.firebaseIntegration.recordException(e)
        ApiResult.Error(-1, e.message ?: "Upload failed", e)
    }
}
