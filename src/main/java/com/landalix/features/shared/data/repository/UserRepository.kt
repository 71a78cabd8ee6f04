/*
 * Loads and caches the signed-in user's home data and creates wallets through a service built from
 * the injected network client. Home data goes through getCachedFlow under a per-user key from the
 * session manager. fetchUserHomeFromNetwork turns the API's response envelope into a plain
 * Retrofit Response for safeApiCall to wrap. Wallet creation and the refresh methods clear that
 * same "home" key so the next read goes back to the network. Two mutable fields keep getUserHome
 * from starting a second load within one second of the first.
 */
package com.landalix.features.shared.data.repository

import com.landalix.core.common.api.constants.CacheTTL
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.repository.CacheableRepository
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.common.api.session.UserSessionManager
import com.landalix.core.network.api.NetworkClient
import com.landalix.core.network.api.safeApiCall
import com.landalix.core.storage.api.CacheManager
import com.landalix.features.shared.data.api.CreateWalletData
import com.landalix.features.shared.data.api.CreateWalletRequest
import com.landalix.features.shared.data.api.UserApi
import com.landalix.features.shared.data.api.UserHomeData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * User Repository
 * 
 * Handles user-specific data:
 * - Cacheable, observable user home data
 * - Wallet creation
 */
@Singleton
class UserRepository @Inject constructor(
    private val networkClient: NetworkClient,
    cacheManager: CacheManager,
    override val logger: Logger,
    private val userSessionManager: UserSessionManager
) : CacheableRepository(cacheManager) {
    
    companion object {
        /**
         * Base for the prefix-based clears; clearUserCache appends the username and an underscore,
         * so username "u1" clears keys starting "user_u1_".
         */
        private const val CACHE_PREFIX = "user_"
    }
    
    /**
     * The service is created once, when the repository is constructed, and reused for every call.
     */
    private val api = networkClient.createService(UserApi::class.java)
    
    // Auto-refresh control flags
    private var isLoadingUserHome = false
    /**
     * Start time in epoch milliseconds of the latest getUserHome load; 0 until the first call.
     */
    private var lastLoadTime = 0L
    
    /**
     * Generate per-user cache key using UserSessionManager
     */
    private fun getUserSpecificCacheKey(suffix: String): String {
        // The session manager decides the key format; "user" and the suffix are passed to it
        // unchanged.
        return userSessionManager.getUserCacheKey("user", suffix)
    }
    
    /**
     * Clear user cache for specific user
     */
    suspend fun clearUserCache(username: String) {
        logger.d("[UserRepository] Clearing all cache for user: $username")
        // The trailing underscore keeps a clear for "u1" from also matching keys of user "u12".
        clearCacheByPrefix("${CACHE_PREFIX}${username}_")
    }
    
    /**
     * Get user home data with caching
     */
    suspend fun getUserHome(): Result<UserHomeData> {
        val currentTime = System.currentTimeMillis()
        
        // A load started less than a second ago is still in progress
        if (isLoadingUserHome && currentTime - lastLoadTime < 1000L) {
            // Example: with the flag set at t=4400, a call at t=5000 gets Loading because 600 <
            // 1000. A call at t=5500 starts a new load despite the flag.
            return Result.Loading
        }
        
        // Both fields are set before the suspending fetch so that a caller arriving during it sees
        // the flag.
        isLoadingUserHome = true
        lastLoadTime = currentTime
        
        return try {
            // first() takes only the first value getCachedFlow emits and then stops collecting.
            getCachedFlow(
                cacheKey = getUserSpecificCacheKey("home"),
                ttl = CacheTTL.USER_DATA,
                dataClass = UserHomeData::class.java,
                fetchFromNetwork = { safeApiCall { fetchUserHomeFromNetwork() } }
            ).first()
        } catch (e: Exception) {
            // Passed as a format argument, not as the throwable
            logger.e("getUserHome error", e)
            // Exceptions from the flow become an Error result instead of propagating to the
            // caller.
            Result.Error(SiyaException.fromThrowable(e))
        } finally {
            // Always reset the loading flag
            isLoadingUserHome = false
        }
    }
    
    /**
     * Observe user home data
     */
    fun getUserHomeFlow(): Flow<Result<UserHomeData>> {
        // Uses the same key, TTL and fetch as getUserHome, but has no one-second guard and returns
        // the whole flow, so collectors receive every emission.
        return getCachedFlow(
            cacheKey = getUserSpecificCacheKey("home"),
            ttl = CacheTTL.USER_DATA,
            dataClass = UserHomeData::class.java,
            fetchFromNetwork = { safeApiCall { fetchUserHomeFromNetwork() } }
        )
    }
    
    /**
     * Create wallet with fixed parameters
     * Clears UserHome cache after successful creation
     */
    suspend fun createWallet(): Result<CreateWalletData> {
        return try {
            // The request uses its default values; callers cannot pass any wallet parameters.
            logger.d("[UserRepository] Creating wallet with fixed params: vmType=EVM, signerType=CDP_MANAGED, chainType=BASE")
            val response = api.createWallet(CreateWalletRequest())
            
            // Any non-success status maps to ServerError carrying that code; for example, 503
            // gives the message "HTTP 503".
            if (!response.isSuccessful) {
                logger.e("[UserRepository] createWallet HTTP failed: ${response.code()}")
                return Result.Error(
                    SiyaException.NetworkException.ServerError(
                        errorMessage = "HTTP ${response.code()}",
                        errorCode = response.code()
                    )
                )
            }
            
            val body = response.body()
            if (body == null) {
                logger.e("[UserRepository] createWallet response body is null")
                return Result.Error(
                    SiyaException.NetworkException.UnknownNetworkError(
                        errorMessage = "Response body is null"
                    )
                )
            }
            
            // A successful HTTP reply whose envelope reports failure, or carries no data, becomes
            // a validation error with the server's message.
            if (!body.success || body.data == null) {
                logger.e("[UserRepository] createWallet failed: ${body.message}")
                return Result.Error(
                    SiyaException.BusinessException.ValidationError(
                        errorMessage = body.message
                    )
                )
            }
            
            val walletData = body.data
            logger.d("[UserRepository] Wallet created successfully: ${walletData.address}")
            
            // Clear cached UserHome data so it is fetched again
            val cacheKey = getUserSpecificCacheKey("home")
            // The cache is cleared only here; every failing path returns earlier and leaves cached
            // home data in place.
            clearCache(cacheKey)
            
            Result.Success(walletData)
        } catch (e: Exception) {
            logger.e("[UserRepository] createWallet error", e)
            Result.Error(SiyaException.fromThrowable(e))
        }
    }
    
    /**
     * Force refresh wallet data (for wallet switches)
     */
    suspend fun refreshWalletData() {
        val cacheKey = getUserSpecificCacheKey("home")
        clearCache(cacheKey)
        // The returned Result is discarded. If a load began less than a second ago, this call
        // returns Loading without fetching.
        getUserHome() // This will fetch fresh data
    }
    
    /**
     * Force refresh user home data
     */
    suspend fun forceRefreshUserHome() {
        val cacheKey = getUserSpecificCacheKey("home")
        clearCache(cacheKey)
        // As in refreshWalletData, the Result is ignored and the one-second guard can skip the
        // load.
        getUserHome()
    }

    suspend fun refreshUserData() {
        // Clears keys for every user under the prefix, not just the current one, and fetches
        // nothing afterwards.
        clearCacheByPrefix(CACHE_PREFIX)
    }
    
    /**
     * Fetch user home data from the network, mapping API failures to error responses
     */
    internal suspend fun fetchUserHomeFromNetwork(): Response<UserHomeData> {
        // Every failure comes back as an error Response rather than a thrown exception.
        return try {
            val response = api.getUserHome()
            if (response.isSuccessful) {
                val body = response.body()
                when {
                    body == null -> {
                        logger.e("getUserHome response body is null")
                        // A success status with an empty body is reported as status 500.
                        Response.error<UserHomeData>(
                            500,
                            "Response body is null".toResponseBody(null)
                        )
                    }
                    body.success && body.data != null -> {
                        Response.success<UserHomeData>(body.data)
                    }
                    else -> {
                        logger.e("getUserHome failed: ${body.message}")
                        // The envelope's own code becomes the status of the error Response.
                        Response.error<UserHomeData>(
                            body.code,
                            (body.message ?: "API error").toResponseBody(null)
                        )
                    }
                }
            } else {
                logger.e("getUserHome HTTP failed: ${response.code()}")
                // The server's error body is passed through; "Error" is used only when there is
                // none.
                Response.error<UserHomeData>(
                    response.code(),
                    response.errorBody() ?: "Error".toResponseBody(null)
                )
            }
        } catch (e: Exception) {
            logger.e("getUserHome network error", e)
            // Any exception, network or otherwise, becomes status 500 with its message as the
            // body.
            Response.error<UserHomeData>(
                500,
                (e.message ?: "Network error").toResponseBody(null)
            )
        }
    }
}
