/*
 * Keeps the current user's settings in the cache manager and wraps two user API calls, with every
 * public method returning a Result instead of throwing. Reads are cache-first:
 * getCurrentUserSettings returns the cached value or builds, caches and returns defaults, and
 * observeCurrentUserSettings emits the cached value and then that result.
 * updateCurrentUserSettings stamps lastUpdated and overwrites the same cache entry for 30 days.
 * setLoginPassword removes that entry after a successful server reply, so the next read rebuilds
 * defaults. All cache access goes through getUserCacheKey, so every method shares one entry per
 * username.
 */
package com.landalix.features.user.data.repository

import com.landalix.core.common.api.locale.LocaleManager
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.repository.CacheableRepository
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.storage.api.CacheManager
import com.landalix.features.user.data.api.UserApi
import com.landalix.features.user.data.dto.ApiResponseDto
import com.landalix.features.user.data.dto.SendVerificationCodeRequestDto
import com.landalix.features.user.data.mapper.UserMapper
import com.landalix.features.user.domain.entity.LoginPasswordRequest
import com.landalix.features.user.domain.entity.Theme
import com.landalix.features.user.domain.entity.UserSettings
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * User preferences repository with local caching
 *
 * Features:
 * - Cache-first lookup with default settings for new users
 * - Per-user cache keys
 * - Cache invalidation after the login password is set
 */
@Singleton
class UserSettingsRepository @Inject constructor(
    cacheManager: CacheManager,
    private val localeManager: LocaleManager,
    private val userApi: UserApi,
    private val json: Json,
    override val logger: Logger
) : CacheableRepository(cacheManager) {


    /**
     * Builds the key as user_<key>_<username>. For the key settings and the name from getUsername,
     * the result is user_settings_default_user.
     */
    private suspend fun getUserCacheKey(key: String): String {
        val username = getUsername()
        return "user_${key}_${username}"
    }

    /**
     * Always returns the same fixed name, so every caller of getUserCacheKey ends up on the same
     * key.
     */
    private suspend fun getUsername(): String {
        return "default_user"
    }

    /**
     * Runs on the IO dispatcher. Any exception from the cache or the locale lookup is logged and
     * turned into Result.Error through SiyaException.fromThrowable instead of propagating.
     */
    suspend fun getCurrentUserSettings(): Result<UserSettings> = withContext(Dispatchers.IO) {
        try {
            val cacheKey = getUserCacheKey("settings")

            logger.d("Getting user settings with cache key: $cacheKey")

            // Try cache first
            val cached = cacheManager.get(cacheKey, UserSettings::class.java)
            // A hit returns straight out of withContext and skips default creation, so a stored
            // theme or language is never overwritten here.
            if (cached != null) {
                logger.d("Found cached user settings")
                return@withContext Result.Success(cached)
            }

            logger.d("No cached settings found, creating default settings")

            // Fallback: create default settings for new users
            val username = getUsername()
            // Defaults take the language the locale manager reports at this moment, the SYSTEM
            // theme and non-premium status; lastUpdated is not set here.
            val defaultSettings = UserSettings(
                username = username,
                language = localeManager.getCurrentLocale(),
                theme = Theme.SYSTEM,
                isPremium = false
            )

            // Cache the default settings
            cacheManager.put(cacheKey, defaultSettings, 30.days)
            logger.d("Created and cached default settings for user: $username")

            Result.Success(defaultSettings)

        } catch (e: Exception) {
            logger.e(e, "Failed to get user settings")
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * This is a cold flow: nothing runs until it is collected, and each collection repeats the
     * lookup. On a cache hit the same settings are emitted twice, once from the direct read and
     * once through getCurrentUserSettings. On a miss, only the freshly built defaults are emitted.
     */
    fun observeCurrentUserSettings(): Flow<UserSettings> = flow {
        val cacheKey = getUserCacheKey("settings")

        logger.d("Observing user settings with cache key: $cacheKey")

        // First emit cached settings immediately
        cacheManager.get(cacheKey, UserSettings::class.java)?.let { cached ->
            logger.d("Emitting cached settings")
            emit(cached)
        }

        // Then emit fresh settings from our getCurrentUserSettings method
        when (val result = getCurrentUserSettings()) {
            is Result.Success -> {
                logger.d("Emitting fresh settings")
                emit(result.data)
            }
            is Result.Error -> {
                // After an error, collectors keep whatever was emitted before, which may be
                // nothing, and the flow completes normally.
                logger.w("Error loading settings: ${result.exception.message}")
                // Don't emit anything on error, just keep the cached ones
            }
            is Result.Loading -> {
                // getCurrentUserSettings only returns Success or Error, so this branch only keeps
                // the when exhaustive.
                logger.d("Loading settings...")
            }
        }
    }

    /**
     * On success the result carries the token field from the response data, not the verification
     * code itself.
     */
    suspend fun sendVerificationCode(email: String, type: String): Result<String> = withContext(Dispatchers.IO) {
        try {
            logger.d("Sending verification code to email: $email, type: $type")

            val response = userApi.sendVerificationCode(
                SendVerificationCodeRequestDto(email, type)
            )

            if (response.isSuccessful) {
                val apiResponse = response.body()
                // A 2xx status is not enough on its own: the body must exist, report success and
                // carry data. Otherwise an error with code 0 is returned, because there is no
                // failing HTTP status to report.
                if (apiResponse != null && apiResponse.success && apiResponse.data != null) {
                    val verificationToken = apiResponse.data.token
                    logger.d("Verification code sent successfully")
                    Result.Success(verificationToken)
                } else {
                    val errorMsg = "Failed to send verification code: ${apiResponse?.message ?: "Unknown error"}"
                    logger.e(errorMsg)
                    Result.Error(
                        SiyaException.NetworkException.ServerError(
                            errorMsg,
                            0
                        )
                    )
                }
            } else {
                // The error body is read as text for the log and the message. The HTTP status
                // becomes the exception code, for example 400 for a rejected request.
                val errorMsg = "Failed to send verification code: code=${response.code()}, body=${response.errorBody()?.string()}"
                logger.e(errorMsg)
                Result.Error(
                    SiyaException.NetworkException.ServerError(
                        errorMsg,
                        response.code()
                    )
                )
            }

        } catch (e: Exception) {
            logger.e(e, "Exception sending verification code")
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * Maps the domain request to a DTO with a new UserMapper, then reads the reply leniently: a
     * 2xx with an unparsable or absent body still counts as success.
     */
    suspend fun setLoginPassword(request: LoginPasswordRequest): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            logger.d("Setting login password")

            val mapper = UserMapper()
            val requestDto = mapper.mapLoginPasswordRequestToDto(request)
            val httpResponse = userApi.setLoginPassword(requestDto)

            if (httpResponse.isSuccessful) {
                // 获取原始响应体
                val responseBody = httpResponse.body()
                if (responseBody != null) {
                    // 手动读取原始响应
                    val rawResponse = responseBody.string()

                    // 尝试解析，但不因为解析错误而让请求失败
                    try {
                        val apiResponse = json.decodeFromString<ApiResponseDto<JsonElement>>(rawResponse)

                        // Only an explicit success=false in parseable JSON turns a 2xx into an
                        // error, again with code 0.
                        if (!apiResponse.success) {
                            val message = "Failed to set login password: ${apiResponse.message}"
                            logger.e(message)
                            return@withContext Result.Error(SiyaException.NetworkException.ServerError(message, 0))
                        }

                        // 清除用户设置缓存，以便下次获取最新状态
                        val cacheKey = getUserCacheKey("settings")
                        // Removing the entry means the next getCurrentUserSettings call rebuilds
                        // default settings instead of returning the previously cached ones.
                        cacheManager.remove(cacheKey)

                        logger.d("Login password set successfully, cache cleared")
                        return@withContext Result.Success(Unit)
                    } catch (jsonException: Exception) {
                        // This path and the empty-body path below return success without removing
                        // the cache entry, so the earlier cached settings remain.
                        logger.w(jsonException, "JSON parsing failed but HTTP was successful, treating as success")

                        return@withContext Result.Success(Unit)
                    }
                } else {
                    logger.d("Empty response body, treating as success")

                    return@withContext Result.Success(Unit)
                }
            } else {
                val errorMsg = "Failed to set login password: code=${httpResponse.code()}, body=${httpResponse.errorBody()?.string()}"
                logger.e(errorMsg)
                return@withContext Result.Error(SiyaException.NetworkException.ServerError(
                    errorMsg,
                    httpResponse.code()
                ))
            }

        } catch (e: Exception) {
            logger.e(e, "Exception setting login password")
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * Makes no network call: the settings are only written to the cache under the shared key for
     * 30 days, replacing any earlier entry.
     */
    suspend fun updateCurrentUserSettings(settings: UserSettings): Result<UserSettings> = withContext(Dispatchers.IO) {
        try {
            val cacheKey = getUserCacheKey("settings")

            logger.d("Updating user settings: theme=${settings.theme}, language=${settings.language}")

            // Update timestamp before caching
            val updatedSettings = settings.copy(
                lastUpdated = System.currentTimeMillis()
            )

            // Cache the updated settings
            cacheManager.put(cacheKey, updatedSettings, 30.days)

            logger.d("User settings updated and cached successfully")
            // The returned value is the copy carrying the new lastUpdated in epoch milliseconds,
            // not the caller's original object.
            Result.Success(updatedSettings)

        } catch (e: Exception) {
            logger.e(e, "Failed to update user settings")
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

}
