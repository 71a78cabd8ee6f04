/*
 * Gets a new access token by posting the stored refresh token as JSON to the refresh endpoint over
 * a dedicated OkHttp client. It then saves the returned tokens, and the username fields when
 * present, through TokenManager. Both refresh methods run under one shared Mutex, so only one
 * refresh runs at a time and waiting callers go through one by one. refreshToken skips the network
 * when the last successful refresh is under 30 seconds old and returns the stored token, while
 * forceRefreshToken always calls the network. Each returns the new access token, or null when
 * there is no refresh token, the HTTP call fails, the body is empty, the result reports failure or
 * an exception is thrown.
 */
package com.landalix.core.network.impl

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.network.api.NetworkConfig
import com.landalix.core.network.api.TokenManager
import com.landalix.core.network.api.TokenRefreshService
import com.landalix.core.network.impl.interceptor.HeaderInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Token 刷新服务的默认实现
 *
 * 使用 OkHttp 直接调用刷新 API 刷新 Token。
 *
 * 并发安全：使用 [Mutex] 确保同一时刻只有一个调用者能够执行刷新。
 * 刷新间隔：如果距离上次刷新不足 [refreshInterval]，跳过刷新。
 */
@Singleton
class TokenRefresher @Inject constructor(
    private val tokenManager: TokenManager,
    private val networkConfig: NetworkConfig,
    private val headerInterceptor: HeaderInterceptor,
    private val logger: Logger
) : TokenRefreshService {

    /**
     * ignoreUnknownKeys lets the response carry fields the response classes do not declare, and
     * coerceInputValues turns values that cannot be used, such as null for a non-nullable field
     * with a default, into that default instead of failing the decode.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    /** 懒初始化 RefreshClient，延迟创建直到首次刷新 */
    private val refreshClient by lazy {
        // Built only on first access, so calls that skip the interval check or find no refresh
        // token never create it.
        OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Shared by refreshToken and forceRefreshToken, so a forced refresh also waits for a normal
     * refresh in progress, and the other way round.
     */
    private val refreshMutex = Mutex()
    /**
     * Written only after a successful refresh. Failures leave it unchanged, so the next
     * refreshToken call tries the network again at once. Zero means no refresh has been recorded,
     * so the first call always passes the interval check.
     */
    @Volatile private var lastRefreshTime: Long = 0L

    /**
     * 刷新重试间隔（毫秒）
     * 如果距离上次刷新不足此间隔，直接返回当前 Token
     */
    private val refreshInterval = 30_000L

    /**
     * The interval check runs inside the lock. Callers that queued behind a successful refresh
     * therefore see the fresh timestamp and get the newly stored token without sending a second
     * request. Example: after a refresh at T, a call at T+12000 ms finds 12000 < 30000 and returns
     * getAccessTokenRaw().
     */
    override suspend fun refreshToken(): String? {
        return refreshMutex.withLock {
            val currentTime = System.currentTimeMillis()

            // 检查是否需要刷新（在刷新间隔内跳过）
            if (currentTime - lastRefreshTime < refreshInterval) {
                logger.d("TokenRefresher: Skipping refresh, recently refreshed")
                return@withLock tokenManager.getAccessTokenRaw()
            }

            val refreshToken = tokenManager.getRefreshToken()
            if (refreshToken.isNullOrEmpty()) {
                logger.w("TokenRefresher: No refresh token available")
                return@withLock null
            }

            logger.d("TokenRefresher: Starting token refresh")

            try {
                // The blocking execute() runs on the IO dispatcher. Exceptions thrown inside it,
                // from the network or from JSON decoding, propagate to the surrounding catch.
                withContext(Dispatchers.IO) {
                    // 构建刷新请求
                    val requestBody = RefreshTokenRequestBody(refreshToken)
                    val requestBodyStr = json.encodeToString(
                        RefreshTokenRequestBody.serializer(),
                        requestBody
                    )

                    // The path is appended with no separator, so apiBaseUrl must already end with
                    // a slash.
                    val url = "${networkConfig.apiBaseUrl}user/v1/auth/refresh"

                    val request = Request.Builder()
                        .url(url)
                        .post(requestBodyStr.toRequestBody("application/json".toMediaType()))
                        .build()

                    val response = refreshClient.newCall(request).execute()

                    if (!response.isSuccessful) {
                        logger.e("TokenRefresher: Refresh failed with HTTP ${response.code}")
                        // The failure path closes the response here. On the other paths, string()
                        // reads the body fully.
                        response.close()
                        return@withContext null
                    }

                    val responseBodyStr = response.body?.string()
                    if (responseBodyStr.isNullOrEmpty()) {
                        logger.e("TokenRefresher: Empty response body")
                        return@withContext null
                    }

                    val result = json.decodeFromString(
                        RefreshTokenResponse.serializer(),
                        responseBodyStr
                    )

                    // A 2xx response can still report failure in its own success flag, or carry no
                    // data. Both cases count as a failed refresh.
                    if (!result.success || result.data == null) {
                        logger.e("TokenRefresher: Refresh failed: ${result.message}")
                        return@withContext null
                    }

                    val data = result.data

                    // 保存新 Token
                    tokenManager.updateTokens(data.accessToken, data.refreshToken)

                    // 更新用户名（可选字段）
                    if (data.username != null && data.canModifyUsername != null) {
                        // Runs only when both fields are present. If either is missing, the stored
                        // username and its modify flag are left unchanged.
                        tokenManager.updateUsername(data.username)
                        tokenManager.updateCanModifyUsername(data.canModifyUsername)
                    }

                    // Uses the time taken before the request, so the 30-second window counts from
                    // when the refresh started, not when it finished.
                    lastRefreshTime = currentTime
                    logger.d("TokenRefresher: Token refresh successful")

                    return@withContext data.accessToken
                }
            } catch (e: Exception) {
                logger.e(e, "TokenRefresher: Token refresh exception")
                return@withLock null
            }
        }
    }

    /**
     * 重置刷新时间
     */
    fun resetRefreshState() {
        // Not part of TokenRefreshService, so callers need this concrete type. It makes the next
        // refreshToken call pass the interval check and reach the network.
        lastRefreshTime = 0L
    }

    /**
     * 强制刷新 Token（统一刷新机制）
     *
     * 与 refreshToken() 的区别：
     * - refreshToken(): 智能刷新，30秒间隔内跳过
     * - forceRefreshToken(): 强制刷新，无间隔限制
     *
     * @return 新的 accessToken 或 null（如果刷新失败）
     */
    override suspend fun forceRefreshToken(): String? {
        // Has no interval check, so each caller queued on the mutex sends its own request using
        // whatever refresh token is stored when it gets the lock.
        return refreshMutex.withLock {
            val refreshToken = tokenManager.getRefreshToken()
            if (refreshToken.isNullOrEmpty()) {
                logger.w("ForceRefresh: No refresh token available")
                return@withLock null
            }

            logger.d("ForceRefresh: Starting force refresh")

            try {
                withContext(Dispatchers.IO) {
                    // 构建刷新请求
                    val requestBody = RefreshTokenRequestBody(refreshToken)
                    val requestBodyStr = json.encodeToString(
                        RefreshTokenRequestBody.serializer(),
                        requestBody
                    )

                    val url = "${networkConfig.apiBaseUrl}user/v1/auth/refresh"
                    logger.d("ForceRefresh: URL=$url, refreshToken length=${refreshToken.length}")

                    val request = Request.Builder()
                        .url(url)
                        .post(requestBodyStr.toRequestBody("application/json".toMediaType()))
                        .build()

                    val response = refreshClient.newCall(request).execute()
                    // The body is read before the status is checked, so on failure its text can go
                    // into the error log.
                    val responseBodyStr = response.body?.string()

                    // 成功响应包含新 Token，只记录长度
                    logger.d("ForceRefresh: HTTP ${response.code}, body length=${responseBodyStr?.length}")

                    if (!response.isSuccessful) {
                        logger.e("ForceRefresh: Failed with HTTP ${response.code}, body=$responseBodyStr")
                        return@withContext null
                    }

                    if (responseBodyStr.isNullOrEmpty()) {
                        logger.e("ForceRefresh: Empty response body")
                        return@withContext null
                    }

                    val result = json.decodeFromString(
                        RefreshTokenResponse.serializer(),
                        responseBodyStr
                    )

                    if (!result.success || result.data == null) {
                        logger.e("ForceRefresh: API failed: code=${result.code}, message=${result.message}")
                        return@withContext null
                    }

                    val data = result.data

                    // 保存新 Token
                    tokenManager.updateTokens(data.accessToken, data.refreshToken)
                    logger.d("ForceRefresh: Updated, new access token length=${data.accessToken.length}")

                    // 同步更新用户名信息
                    if (data.username != null && data.canModifyUsername != null) {
                        tokenManager.updateUsername(data.username)
                        tokenManager.updateCanModifyUsername(data.canModifyUsername)
                        logger.d("ForceRefresh: Username updated: ${data.username}, canModify: ${data.canModifyUsername}")
                    }

                    // Uses the time after the response, unlike refreshToken. It still pushes back
                    // the window that refreshToken checks.
                    lastRefreshTime = System.currentTimeMillis()
                    logger.d("ForceRefresh: Force refresh successful")

                    return@withContext data.accessToken
                }
            } catch (e: Exception) {
                logger.e(e, "ForceRefresh: Exception: ${e.javaClass.simpleName}: ${e.message}")
                return@withLock null
            }
        }
    }
}
