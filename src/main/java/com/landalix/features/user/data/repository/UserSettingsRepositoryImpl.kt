/*
 * Handles account deletion, logout, verification codes, the login password, the current user's
 * settings, and cached legal texts and social links, turning HTTP outcomes and exceptions into
 * Result values. Settings are never read from the server: they live only in the cache, under a key
 * built from the session username, and are rebuilt from local defaults when missing. Legal
 * documents and social links go through getCachedOrFetch, which checks the cache first and stores
 * only successful network results. Logout and deletion clear tokens, drop cache entries and clear
 * userCenter, but deletion removes a wider set of keys.
 */
package com.landalix.features.user.data.repository

import com.landalix.core.common.api.constants.CacheTTL
import com.landalix.core.common.api.locale.LocaleManager
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.repository.CacheableRepository
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.common.api.session.UserSessionManager
import com.landalix.core.network.api.NetworkClient
import com.landalix.core.network.api.TokenManager
import com.landalix.core.storage.api.CacheManager
import com.landalix.features.shared.domain.services.UserCenter
import com.landalix.features.user.data.api.UserApi
import com.landalix.features.user.data.dto.DeleteAccountRequestDto
import com.landalix.features.user.data.dto.SendVerificationCodeRequestDto
import com.landalix.features.user.data.mapper.UserMapper
import com.landalix.features.user.domain.entity.DeleteAccountRequest
import com.landalix.features.user.domain.entity.LoginPasswordRequest
import com.landalix.features.user.domain.entity.Theme
import com.landalix.features.user.domain.entity.UserSettings
import com.landalix.features.user.domain.repository.UserSettingsRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json

/**
 * A singleton, so every caller shares one userApi instance and one cache. The cacheManager used in
 * the methods is the property inherited from CacheableRepository, which receives the constructor
 * argument.
 */
@Singleton
class UserSettingsRepositoryImpl @Inject constructor(
    private val networkClient: NetworkClient,
    cacheManager: CacheManager,
    private val userMapper: UserMapper,
    private val tokenManager: TokenManager,
    private val localeManager: LocaleManager,
    private val userCenter: UserCenter,
    private val userSessionManager: UserSessionManager,
    private val json: Json,
    override val logger: Logger,
) : CacheableRepository(cacheManager),
    UserSettingsRepository {

    /**
     * Built once at construction, so every API call in this class goes through the same service
     * created by networkClient.
     */
    private val userApi: UserApi = networkClient.createService(UserApi::class.java)

    /**
     * A read-through cache helper for any value type. Exceptions thrown by the cache or by
     * fetchFromNetwork are not caught here and reach the caller.
     */
    private suspend fun <T : Any> getCachedOrFetch(
        cacheKey: String,
        ttl: Duration,
        dataClass: Class<T>,
        fetchFromNetwork: suspend () -> Result<T>,
    ): Result<T> {
        // A null result counts as a miss, so a hit returns without touching the network.
        val cached = cacheManager.get(cacheKey, dataClass)
        if (cached != null) {
            return Result.Success(cached)
        }

        val result = fetchFromNetwork()

        // Only successes are stored. A failed fetch leaves the key empty, so the next call tries
        // the network again instead of serving the error until the TTL runs out.
        if (result is Result.Success) {
            cacheManager.put(cacheKey, result.data, ttl)
        }

        return result
    }

    /**
     * Makes keys per user. For example, "settings" with session user u42 gives
     * "user_settings_u42", and with no session it gives "user_settings_default_user". Every key
     * starts with "user_", which is the prefix that account deletion removes.
     */
    private fun getUserCacheKey(key: String): String {
        val username = getUsername()
        return "user_${key}_$username"
    }

    private fun getUsername(): String =
        userSessionManager.getCurrentUsernameSync() ?: "default_user"

    /**
     * Sends the deletion request and clears local state only after the server reports success. A
     * non-2xx response returns an Error and leaves tokens and cache untouched.
     */
    override suspend fun deleteCurrentAccount(request: DeleteAccountRequest): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val dto = DeleteAccountRequestDto(
                    reason = request.reason,
                    verificationCode = request.verificationCode,
                    token = request.token
                )
                logger.d("Deleting account with verificationCode and token")
                val response = userApi.deleteAccount(dto)

                // isSuccessful covers HTTP 2xx only. Any other code, such as 403, takes this
                // branch and puts the status and the error body text into both the log and the
                // exception message.
                if (!response.isSuccessful) {
                    val errorBody = response.errorBody()?.string()
                    logger.e("Failed to delete account: code=${response.code()}, body=$errorBody")
                    return@withContext Result.Error(
                        SiyaException.fromThrowable(
                            Exception("Failed to delete account: ${response.code()} - $errorBody")
                        )
                    )
                }

                logger.d("Account deleted successfully")
                // Tokens are cleared before the cache. If a later cleanup step throws, the catch
                // below still returns Error, even though the account is already gone on the
                // server.
                tokenManager.clearTokens()
                val cacheManager = this@UserSettingsRepositoryImpl.cacheManager
                // The prefix matches settings keys for every username cached on this device, not
                // just the current one.
                cacheManager.removeByPrefix("user_")
                userCenter.clear()
                Result.Success(Unit)
            } catch (e: Exception) {
                logger.e(e, "Exception deleting account")
                Result.Error(SiyaException.fromThrowable(e))
            }
        }

    /**
     * Makes no network call. It returns the cached settings or builds defaults from the session
     * username and the current locale.
     */
    override suspend fun getCurrentUserSettings(): Result<UserSettings> =
        withContext(Dispatchers.IO) {
            try {
                val cacheKey = getUserCacheKey("settings")
                val cacheManager = this@UserSettingsRepositoryImpl.cacheManager
                val cached = cacheManager.get(cacheKey, UserSettings::class.java)
                if (cached != null) {
                    return@withContext Result.Success(cached)
                }

                // Defaults always use Theme.SYSTEM and hasLoginPassword = false, so after the
                // entry expires or is removed, values saved through updateCurrentUserSettings are
                // replaced by these.
                val settings = UserSettings(
                    userId = getUsername(),
                    language = localeManager.getCurrentLocale(),
                    theme = Theme.SYSTEM,
                    hasLoginPassword = false,
                )

                // Caching the defaults means repeated reads return the same object until
                // CacheTTL.USER_SETTINGS expires.
                cacheManager.put(cacheKey, settings, CacheTTL.USER_SETTINGS)
                Result.Success(settings)
            } catch (e: Exception) {
                Result.Error(SiyaException.fromThrowable(e))
            }
        }

    /**
     * The key has no username in it, so the link is shared by every user on the device. Logout and
     * deletion do not clear it, because neither the "user_" nor the "auth_" prefix matches it.
     */
    override suspend fun getDiscordJoinLink(): Result<String> = withContext(Dispatchers.IO) {
        getCachedOrFetch(
            cacheKey = "social_discord_link",
            ttl = CacheTTL.LEGAL_DOCUMENT,
            dataClass = String::class.java,
        ) {
            val response = userApi.getDiscordJoinLink()
            // A 2xx response with an empty body is treated as a failure. The !! is reached only
            // after the null check in the same condition.
            if (response.isSuccessful && response.body() != null) {
                Result.Success(response.body()!!.joinUrl)
            } else {
                Result.Error(
                    SiyaException.fromThrowable(
                        Exception("Failed to get Discord join link")
                    )
                )
            }
        }
    }

    /**
     * Same pattern as the social links. The "doc_" key survives logout and deletion, and the TTL
     * is CacheTTL.LEGAL_DOCUMENT.
     */
    override suspend fun getPrivacyPolicy(): Result<String> = withContext(Dispatchers.IO) {
        getCachedOrFetch(
            cacheKey = "doc_privacy_policy",
            ttl = CacheTTL.LEGAL_DOCUMENT,
            dataClass = String::class.java,
        ) {
            val response = userApi.getPrivacyPolicy()
            if (response.isSuccessful && response.body() != null) {
                Result.Success(response.body()!!.content)
            } else {
                Result.Error(
                    SiyaException.fromThrowable(
                        Exception("Failed to get privacy policy")
                    )
                )
            }
        }
    }

    /**
     * Returns the content field of the body, cached under a key shared by all users.
     */
    override suspend fun getTermsOfService(): Result<String> = withContext(Dispatchers.IO) {
        getCachedOrFetch(
            cacheKey = "doc_terms_of_service",
            ttl = CacheTTL.LEGAL_DOCUMENT,
            dataClass = String::class.java,
        ) {
            val response = userApi.getTermsOfService()
            if (response.isSuccessful && response.body() != null) {
                Result.Success(response.body()!!.content)
            } else {
                Result.Error(
                    SiyaException.fromThrowable(
                        Exception("Failed to get terms of service")
                    )
                )
            }
        }
    }

    /**
     * Reuses the legal-document TTL for a social link, just as the Discord link does.
     */
    override suspend fun getTwitterJoinLink(): Result<String> = withContext(Dispatchers.IO) {
        getCachedOrFetch(
            cacheKey = "social_twitter_link",
            ttl = CacheTTL.LEGAL_DOCUMENT,
            dataClass = String::class.java,
        ) {
            val response = userApi.getTwitterJoinLink()
            if (response.isSuccessful && response.body() != null) {
                Result.Success(response.body()!!.joinUrl)
            } else {
                Result.Error(
                    SiyaException.fromThrowable(
                        Exception("Failed to get Twitter join link")
                    )
                )
            }
        }
    }

    /**
     * Like the other documents, an HTTP failure here is not cached, so each call retries until one
     * succeeds.
     */
    override suspend fun getUserAgreement(): Result<String> = withContext(Dispatchers.IO) {
        getCachedOrFetch(
            cacheKey = "doc_user_agreement",
            ttl = CacheTTL.LEGAL_DOCUMENT,
            dataClass = String::class.java,
        ) {
            val response = userApi.getUserAgreement()
            if (response.isSuccessful && response.body() != null) {
                Result.Success(response.body()!!.content)
            } else {
                Result.Error(
                    SiyaException.fromThrowable(
                        Exception("Failed to get user agreement")
                    )
                )
            }
        }
    }

    /**
     * Always returns Success. Server failures and exceptions are logged, and local cleanup is
     * still attempted.
     */
    override suspend fun logout(): Result<Unit> = withContext(Dispatchers.IO) {
        // The key is built while the session still names the user; clearTokens drops that name.
        val settingsKey = getUserCacheKey("settings")
        try {
            logger.d("User logout initiated")

            val response = userApi.signOut()
            // A non-2xx sign-out only logs a warning, and the local session is cleared anyway.
            if (response.isSuccessful) {
                logger.d("Server logout successful")
            } else {
                logger.w("Server logout failed with code: ${response.code()}, continuing with local cleanup")
            }

            tokenManager.clearTokens()
            val cacheManager = this@UserSettingsRepositoryImpl.cacheManager
            cacheManager.remove(settingsKey)
            // Unlike deletion, only the current user's settings entry and "auth_" keys are
            // removed. Other "user_" entries and the shared "doc_" and "social_" entries stay.
            cacheManager.removeByPrefix("auth_")
            userCenter.clear()

            Result.Success(Unit)
        } catch (e: Exception) {
            // Local cleanup still runs when the server call or the first cleanup fails
            try {
                tokenManager.clearTokens()
                val cacheManager = this@UserSettingsRepositoryImpl.cacheManager
                cacheManager.remove(settingsKey)
                cacheManager.removeByPrefix("auth_")
                userCenter.clear()
            } catch (ex: Exception) {
                logger.e(ex, "Failed to clear local data")
            }
            Result.Success(Unit)
        }
    }

    /**
     * A cold flow that runs again for each collector. On a cache hit it emits the same settings
     * twice, once from the cache and once from getCurrentUserSettings reading the same key. On a
     * miss it emits the defaults once.
     */
    override fun observeCurrentUserSettings(): Flow<UserSettings> = flow {
        val cacheKey = getUserCacheKey("settings")
        val cacheManager = this@UserSettingsRepositoryImpl.cacheManager
        cacheManager.get(cacheKey, UserSettings::class.java)?.let { emit(it) }

        // Error and Loading emit nothing, so a failure ends the flow without throwing to the
        // collector.
        when (val result = getCurrentUserSettings()) {
            is Result.Success -> emit(result.data)
            is Result.Error, is Result.Loading -> Unit
        }
    }

    /**
     * Returns the token from the response data on success. Callers appear to pass it on, as
     * DeleteAccountRequest carries a token alongside the code.
     */
    override suspend fun sendVerificationCode(email: String, type: String): Result<String> =
        withContext(Dispatchers.IO) {
            try {
                logger.d("Sending verification code to email: $email, type: $type")
                val dto = SendVerificationCodeRequestDto(
                    email = email,
                    type = type
                )
                val response = userApi.sendVerificationCode(dto)

                if (response.isSuccessful) {
                    val body = response.body()
                    // Needs all three conditions. A 2xx response whose body reports success =
                    // false or has no data is still a failure.
                    if (body != null && body.success && body.data != null) {
                        logger.d("Verification code sent successfully")
                        return@withContext Result.Success(body.data!!.token)
                    } else {
                        // Example: HTTP 200 with success = false and message "limit" gives
                        // ServerError with errorCode 0 and "Failed to send verification code:
                        // limit". A missing message gives "Unknown error".
                        val errorMessage = body?.message ?: "Unknown error"
                        logger.e("Failed to send verification code: $errorMessage")
                        return@withContext Result.Error(
                            SiyaException.NetworkException.ServerError(
                                errorCode = 0,
                                errorMessage = "Failed to send verification code: $errorMessage"
                            )
                        )
                    }
                } else {
                    // Here errorCode carries the real HTTP status, such as 429, so callers can
                    // tell this case from the errorCode 0 case above.
                    val errorBody = response.errorBody()?.string()
                    val errorMessage =
                        "Failed to send verification code: code=${response.code()}, body=$errorBody"
                    logger.e(errorMessage)
                    return@withContext Result.Error(
                        SiyaException.NetworkException.ServerError(
                            errorCode = response.code(),
                            errorMessage = errorMessage
                        )
                    )
                }
            } catch (e: Exception) {
                logger.e(e, "Exception sending verification code")
                Result.Error(SiyaException.fromThrowable(e))
            }
        }

    /**
     * The mapper builds the request DTO, so any field mapping happens in UserMapper and not here.
     */
    override suspend fun setLoginPassword(request: LoginPasswordRequest): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val dto = userMapper.mapLoginPasswordRequestToDto(request)
                val response = userApi.setLoginPassword(dto)

                // On a non-2xx response the exception message uses the HTTP status and its reason
                // phrase.
                if (!response.isSuccessful) {
                    response.errorBody()?.string()
                    return@withContext Result.Error(
                        SiyaException.fromThrowable(
                            Exception("Failed to set login password: ${response.code()} - ${response.message()}")
                        )
                    )
                }

                val cacheKey = getUserCacheKey("settings")
                val cacheManager = this@UserSettingsRepositoryImpl.cacheManager
                // Removes the cached settings. The next getCurrentUserSettings rebuilds them from
                // the defaults above.
                cacheManager.remove(cacheKey)
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Error(SiyaException.fromThrowable(e))
            }
        }

    /**
     * Writes only to the cache and makes no server call. The key comes from the session username,
     * not from settings.userId.
     */
    override suspend fun updateCurrentUserSettings(settings: UserSettings): Result<UserSettings> =
        withContext(Dispatchers.IO) {
            try {
                val cacheKey = getUserCacheKey("settings")
                // lastUpdatedAt is always replaced with the current time, whatever the caller passed
                // in.
                val updatedSettings = settings.copy(lastUpdatedAt = System.currentTimeMillis())
                val cacheManager = this@UserSettingsRepositoryImpl.cacheManager
                // Overwrites the entry and restarts its CacheTTL.USER_SETTINGS lifetime. The
                // caller gets back the copy with the new timestamp.
                cacheManager.put(cacheKey, updatedSettings, CacheTTL.USER_SETTINGS)
                Result.Success(updatedSettings)
            } catch (e: Exception) {
                Result.Error(SiyaException.fromThrowable(e))
            }
        }
}
