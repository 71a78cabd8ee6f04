/*
 * Loads three legal documents through a cache and two community join links straight from the API,
 * returning each as a Result<String> computed on the IO dispatcher. For a document, getCachedFlow
 * from the base class gets a key, the shared legal-document TTL and a network lambda. That lambda
 * turns the API reply into a Retrofit Response holding only the document's content string, so a
 * String is what reaches the cache. Only the first value the flow emits is returned, and any
 * thrown exception becomes Result.Error. Join links skip the cache and map the HTTP status and
 * body to a Result directly.
 */
package com.landalix.features.user.data.repository

import com.landalix.core.common.api.constants.CacheTTL
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.repository.CacheableRepository
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.storage.api.CacheManager
import com.landalix.features.user.data.api.UserApi
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * logger overrides the base class's property, so the base class works with this same injected
 * logger.
 */
@Singleton
class UserDocumentRepository @Inject constructor(
    cacheManager: CacheManager,
    private val userApi: UserApi,
    override val logger: Logger
) : CacheableRepository(cacheManager) {

    /**
     * Runs the cached path under USER_AGREEMENT_KEY; fetchFromNetwork runs only when the base
     * class takes the network branch, which the log text calls a cache miss.
     */
    suspend fun getUserAgreement(): Result<String> = withContext(Dispatchers.IO) {
        val cacheKey = USER_AGREEMENT_KEY
        logger.d("Getting user agreement with cache key: $cacheKey")
        try {
            getCachedFlow(
                key = cacheKey,
                ttlMillis = CacheTTL.LEGAL_DOCUMENT,
                type = String::class.java,
                fetchFromNetwork = {
                    logger.d("Cache miss, fetching user agreement from API")
                    val result = userApi.getUserAgreement()
                    if (result.isSuccessful && result.body() != null) {
                        logger.d("User agreement fetched successfully")
                        // body() was checked for null in the condition above, and only its content
                        // is wrapped, which matches type = String::class.java.
                        Response.success(result.body()!!.content)
                    } else {
                        // A successful reply with a null body also lands here; Retrofit's
                        // Response.error rejects codes below 400, so a 204, for example, throws
                        // and ends in the catch below rather than returning this error.
                        val error = "Failed to get user agreement: code=${result.code()}, body=${result.errorBody()?.string()}"
                        logger.e(error)
                        // The message is reused as the error body, so the base class sees the
                        // original status code, e.g. 404, together with the text that was logged.
                        Response.error<String>(result.code(), error.toResponseBody())
                    }
                }
            ).first()
        } catch (e: Exception) {
            // Unlike the join-link methods, this path does not log the exception before mapping
            // it.
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * Same flow as getUserAgreement, under its own key, so the two documents never share a cache
     * entry.
     */
    suspend fun getTermsOfService(): Result<String> = withContext(Dispatchers.IO) {
        val cacheKey = TERMS_OF_SERVICE_KEY
        logger.d("Getting terms of service with cache key: $cacheKey")
        try {
            getCachedFlow(
                key = cacheKey,
                ttlMillis = CacheTTL.LEGAL_DOCUMENT,
                type = String::class.java,
                fetchFromNetwork = {
                    logger.d("Cache miss, fetching terms of service from API")
                    val result = userApi.getTermsOfService()
                    if (result.isSuccessful && result.body() != null) {
                        logger.d("Terms of service fetched successfully")
                        Response.success(result.body()!!.content)
                    } else {
                        val error =
                            "Failed to get terms of service: code=${result.code()}, body=${result.errorBody()?.string()}"
                        logger.e(error)
                        Response.error<String>(result.code(), error.toResponseBody())
                    }
                }
            ).first()
        } catch (e: Exception) {
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * Same flow again, under PRIVACY_POLICY_KEY, with the same TTL as the other documents.
     */
    suspend fun getPrivacyPolicy(): Result<String> = withContext(Dispatchers.IO) {
        val cacheKey = PRIVACY_POLICY_KEY
        logger.d("Getting privacy policy with cache key: $cacheKey")
        try {
            getCachedFlow(
                key = cacheKey,
                ttlMillis = CacheTTL.LEGAL_DOCUMENT,
                type = String::class.java,
                fetchFromNetwork = {
                    logger.d("Cache miss, fetching privacy policy from API")
                    val result = userApi.getPrivacyPolicy()
                    if (result.isSuccessful && result.body() != null) {
                        logger.d("Privacy policy fetched successfully")
                        Response.success(result.body()!!.content)
                    } else {
                        val error =
                            "Failed to get privacy policy: code=${result.code()}, body=${result.errorBody()?.string()}"
                        logger.e(error)
                        Response.error<String>(result.code(), error.toResponseBody())
                    }
                }
            ).first()
        } catch (e: Exception) {
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * Not cached: every call makes a network request.
     */
    suspend fun getDiscordJoinLink(): Result<String> = withContext(Dispatchers.IO) {
        try {
            logger.d("Getting Discord join link")
            val result = userApi.getDiscordJoinLink()
            if (result.isSuccessful) {
                val body = result.body()
                if (body != null) {
                    logger.d("Discord join link retrieved successfully")
                    Result.Success(body.joinUrl)
                } else {
                    logger.e("Discord join link response body is null")
                    // A success with no body has no failing HTTP code to report, so 0 is passed as
                    // the code.
                    Result.Error(SiyaException.NetworkException.ServerError("Discord join link not found", 0))
                }
            } else {
                val error = "Failed to get Discord join link: code=${result.code()}, body=${result.errorBody()?.string()}"
                logger.e(error)
                // Here the real status is kept, e.g. a 503 reply yields ServerError with code 503
                // and the error body text in the message.
                Result.Error(SiyaException.NetworkException.ServerError(error, result.code()))
            }
        } catch (e: Exception) {
            // Exceptions thrown by the call or by reading errorBody are logged, then converted
            // through fromThrowable.
            logger.e(e, "Exception getting Discord join link")
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * Mirrors getDiscordJoinLink with the Twitter endpoint, including the code 0 for an empty
     * successful body.
     */
    suspend fun getTwitterJoinLink(): Result<String> = withContext(Dispatchers.IO) {
        try {
            logger.d("Getting Twitter join link")
            val result = userApi.getTwitterJoinLink()
            if (result.isSuccessful) {
                val body = result.body()
                if (body != null) {
                    logger.d("Twitter join link retrieved successfully")
                    Result.Success(body.joinUrl)
                } else {
                    logger.e("Twitter join link response body is null")
                    Result.Error(SiyaException.NetworkException.ServerError("Twitter join link not found", 0))
                }
            } else {
                val error = "Failed to get Twitter join link: code=${result.code()}, body=${result.errorBody()?.string()}"
                logger.e(error)
                Result.Error(SiyaException.NetworkException.ServerError(error, result.code()))
            }
        } catch (e: Exception) {
            logger.e(e, "Exception getting Twitter join link")
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * Each document has its own key; renaming one means these methods no longer read entries
     * stored under the old key.
     */
    companion object {
        private const val USER_AGREEMENT_KEY = "user_document_agreement"
        private const val TERMS_OF_SERVICE_KEY = "user_document_terms"
        private const val PRIVACY_POLICY_KEY = "user_document_privacy"
    }
}
