/*
 * Exposes the user's subscriptions, entitlements, feature access and Google Play purchase
 * verification as Result values built from Pay API calls. The active list, the full list and
 * entitlements are cached as raw response envelopes under fixed keys with a short TTL through
 * getCachedFlow. Each emission is then unwrapped and mapped to domain types, so every read
 * re-checks the envelope. Product lookup, feature access and verification always go straight to
 * the network on the IO dispatcher and turn any thrown exception into Result.Error. Clearing the
 * cache, or a verified purchase, removes cached entries so the next read fetches fresh data.
 */
package com.landalix.features.pay.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.landalix.core.common.api.constants.CacheTTL
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.repository.CacheableRepository
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult
import com.landalix.core.network.api.safeApiCall
import com.landalix.core.storage.api.CacheManager
import com.landalix.features.pay.data.mapper.SubscriptionMapper
import com.landalix.features.pay.data.remote.api.PayApi
import com.landalix.features.pay.data.remote.dto.GooglePlaySubscriptionVerifyRequestDto
import com.landalix.features.pay.data.remote.dto.SubscriptionEntitlementResponseDto
import com.landalix.features.pay.data.remote.dto.UserSubscriptionListResponseDto
import com.landalix.features.pay.domain.entity.SubscriptionEntitlement
import com.landalix.features.pay.domain.entity.UserSubscription
import com.landalix.features.pay.domain.repository.SubscriptionRepository
import com.landalix.features.pay.domain.repository.SubscriptionVerifyResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Implementation of [SubscriptionRepository]
 *
 * Uses the Pay API for subscription operations. List and entitlement reads go
 * through [CacheableRepository.getCachedFlow]; backend envelope unwrap and HTTP
 * failure paths return SiyaException subclasses.
 */
@Singleton
public class SubscriptionRepositoryImpl
    /**
     * The cacheManager goes only to the CacheableRepository base, which owns cache reads and
     * writes. The logger overrides the base's logger property, and payApi serves every network
     * fetch in this class.
     */
    @Inject
    public constructor(
        cacheManager: CacheManager,
        private val payApi: PayApi,
        override val logger: Logger,
    ) : CacheableRepository(cacheManager),
        SubscriptionRepository {
        /**
         * Clear all subscription-related cache.
         */
        override suspend fun clearSubscriptionCache() {
            // Runs on IO because clearCache may touch storage. The three keys are the only cache
            // entries this repository writes, so clearing them empties its whole cache.
            withContext(Dispatchers.IO) {
                clearCache(CACHE_KEY_ALL_SUBSCRIPTIONS)
                clearCache(CACHE_KEY_ACTIVE_SUBSCRIPTIONS)
                clearCache(CACHE_KEY_ENTITLEMENTS)
            }
        }

        // Takes the flow's first emission and stops collecting. Whatever comes first is returned
        // as is, including an Error or a Loading passed through by the map below.
        override suspend fun getActiveSubscriptions(): Result<List<UserSubscription>> = getActiveSubscriptionsFlow().first()

        // The cache stores the response DTO with its envelope, not the mapped list. A cached
        // envelope with success false is therefore turned into an error again on every read.
        override fun getActiveSubscriptionsFlow(): Flow<Result<List<UserSubscription>>> =
            getCachedFlow(
                cacheKey = CACHE_KEY_ACTIVE_SUBSCRIPTIONS,
                ttl = CacheTTL.SHORT,
                dataClass = UserSubscriptionListResponseDto::class.java,
                fetchFromNetwork = { safeApiCall { payApi.getActiveSubscriptions() } },
            ).map { result ->
                when (result) {
                    is Result.Success -> {
                        val response = result.data
                        // Both checks must pass. For example, success true with data null still
                        // gives a ServerError that carries the envelope's message and code, rather
                        // than an empty list.
                        if (response.success && response.data != null) {
                            Result.Success(with(SubscriptionMapper) { response.data.toDomainList() })
                        } else {
                            // Backend envelope unwrap failure
                            Result.Error(
                                SiyaException.NetworkException.ServerError(
                                    response.message,
                                    response.code,
                                ),
                            )
                        }
                    }
                    is Result.Error -> result
                    is Result.Loading -> result
                }
            }

        // Same single-emission read as getActiveSubscriptions, but over the full list's flow and
        // cache entry.
        override suspend fun getAllSubscriptions(): Result<List<UserSubscription>> = getAllSubscriptionsFlow().first()

        // Same pipeline as the active list, with its own endpoint and cache key, so the two lists
        // expire and are cleared separately.
        override fun getAllSubscriptionsFlow(): Flow<Result<List<UserSubscription>>> =
            getCachedFlow(
                cacheKey = CACHE_KEY_ALL_SUBSCRIPTIONS,
                ttl = CacheTTL.SHORT,
                dataClass = UserSubscriptionListResponseDto::class.java,
                fetchFromNetwork = { safeApiCall { payApi.getAllSubscriptions() } },
            ).map { result ->
                when (result) {
                    is Result.Success -> {
                        val response = result.data
                        // A missing payload counts as a failure here too. An empty but non-null
                        // list is still a Success with no items.
                        if (response.success && response.data != null) {
                            Result.Success(with(SubscriptionMapper) { response.data.toDomainList() })
                        } else {
                            Result.Error(
                                SiyaException.NetworkException.ServerError(
                                    response.message,
                                    response.code,
                                ),
                            )
                        }
                    }
                    is Result.Error -> result
                    is Result.Loading -> result
                }
            }

        // Not cached. Each call makes a network request, so repeated calls for one product code
        // each hit the API.
        override suspend fun getSubscriptionByProduct(productCode: String): Result<UserSubscription?> =
            withContext(Dispatchers.IO) {
                try {
                    // safeApiCall returns an ApiResult. Its Error becomes a ServerError with the
                    // same message and code, and its Loading is passed through as Result.Loading.
                    when (val result = safeApiCall { payApi.getSubscriptionByProduct(productCode) }) {
                        is ApiResult.Success -> {
                            val response = result.data
                            // On success a null payload maps to Success(null), the same value the
                            // 404 branch returns. Callers cannot tell "no data" from "not found"
                            // apart.
                            if (response.success) {
                                Result.Success(response.data?.let { with(SubscriptionMapper) { it.toDomain() } })
                            } else if (response.code == 404) {
                                // No subscription for this product: not a failure
                                Result.Success(null)
                            } else {
                                Result.Error(
                                    SiyaException.NetworkException.ServerError(
                                        response.message,
                                        response.code,
                                    ),
                                )
                            }
                        }
                        is ApiResult.Error ->
                            Result.Error(SiyaException.NetworkException.ServerError(result.errorMessage, result.errorCode))
                        is ApiResult.Loading -> Result.Loading
                    }
                } catch (e: Exception) {
                    // Any exception thrown inside the block, including from the mapper, is turned
                    // into a SiyaException instead of escaping to the caller.
                    Result.Error(SiyaException.fromThrowable(e))
                }
            }

        // Single-emission read of the entitlements flow, with the same first-emission behaviour as
        // the list reads.
        override suspend fun getUserEntitlements(): Result<SubscriptionEntitlement> = getUserEntitlementsFlow().first()

        // Uses its own cache key and envelope type. The mapper turns the envelope's payload into
        // one SubscriptionEntitlement, not a list.
        override fun getUserEntitlementsFlow(): Flow<Result<SubscriptionEntitlement>> =
            getCachedFlow(
                cacheKey = CACHE_KEY_ENTITLEMENTS,
                ttl = CacheTTL.SHORT,
                dataClass = SubscriptionEntitlementResponseDto::class.java,
                fetchFromNetwork = { safeApiCall { payApi.getUserEntitlements() } },
            ).map { result ->
                when (result) {
                    is Result.Success -> {
                        val response = result.data
                        // As with the lists, success true with data null gives a ServerError built
                        // from the envelope rather than a default entitlement.
                        if (response.success && response.data != null) {
                            Result.Success(with(SubscriptionMapper) { response.data.toDomain() })
                        } else {
                            Result.Error(
                                SiyaException.NetworkException.ServerError(
                                    response.message,
                                    response.code,
                                ),
                            )
                        }
                    }
                    is Result.Error -> result
                    is Result.Loading -> result
                }
            }

        // Answers through the cached active-subscription flow, so a fresh cache entry gives an
        // answer without a network call. Any failure collapses to false.
        override suspend fun hasActiveSubscriptionCached(): Boolean =
            try {
                val result = getActiveSubscriptions()
                // True only for a Success with at least one item. An Error, a Loading, or a
                // Success with an empty list all give false.
                result is Result.Success && result.data.isNotEmpty()
            } catch (e: Exception) {
                false
            }

        // Always asks the server. The result is not cached, so a repeat check reflects the
        // server's current answer.
        override suspend fun hasFeatureAccess(featureCode: String): Result<Boolean> =
            withContext(Dispatchers.IO) {
                try {
                    when (val result = safeApiCall { payApi.hasFeatureAccess(featureCode) }) {
                        is ApiResult.Success -> {
                            val response = result.data
                            if (response.success) {
                                // A successful envelope with no payload counts as no access. For
                                // example, success true with data null gives Success(false).
                                Result.Success(response.data ?: false)
                            } else {
                                Result.Error(
                                    SiyaException.NetworkException.ServerError(
                                        response.message,
                                        response.code,
                                    ),
                                )
                            }
                        }
                        is ApiResult.Error ->
                            Result.Error(SiyaException.NetworkException.ServerError(result.errorMessage, result.errorCode))
                        is ApiResult.Loading -> Result.Loading
                    }
                } catch (e: Exception) {
                    Result.Error(SiyaException.fromThrowable(e))
                }
            }

        // Clears the same three keys as clearSubscriptionCache but reports the outcome. A failure
        // while clearing comes back as Result.Error instead of being thrown.
        override suspend fun refreshSubscriptions(): Result<Unit> =
            withContext(Dispatchers.IO) {
                try {
                    // Clear all cache entries to force fresh data on next request
                    clearCache(CACHE_KEY_ALL_SUBSCRIPTIONS)
                    clearCache(CACHE_KEY_ACTIVE_SUBSCRIPTIONS)
                    clearCache(CACHE_KEY_ENTITLEMENTS)
                    // Success only means the entries were removed. Nothing is fetched here, and
                    // the next read of each flow goes to the network.
                    Result.Success(Unit)
                } catch (e: Exception) {
                    Result.Error(SiyaException.fromThrowable(e))
                }
            }

        // Sends the purchase details to the backend for checking. The backend's verdict comes back
        // as a SubscriptionVerifyResult.
        override suspend fun verifyGooglePlaySubscription(
            orderNumber: String,
            packageName: String,
            productId: String,
            purchaseToken: String,
        ): Result<SubscriptionVerifyResult> =
            withContext(Dispatchers.IO) {
                try {
                    // purchaseType is fixed to "subs" for every call, so this path only sends
                    // subscription purchases, whatever product id is passed.
                    val request =
                        GooglePlaySubscriptionVerifyRequestDto(
                            orderNumber = orderNumber,
                            packageName = packageName,
                            productId = productId,
                            purchaseToken = purchaseToken,
                            purchaseType = "subs",
                        )
                    when (val result = safeApiCall { payApi.verifyGooglePlaySubscription(request) }) {
                        is ApiResult.Success -> {
                            val response = result.data
                            // A success envelope without a payload is reported as a ServerError. A
                            // present payload is mapped even when it says the purchase is not
                            // verified.
                            if (response.success && response.data != null) {
                                val domainResult = with(SubscriptionMapper) { response.data.toDomain() }
                                // Only invalidate cache on a verified subscription. An unverified
                                // result is still returned as Success; the caller distinguishes
                                // it via `domainResult.verified == false`.
                                if (domainResult.verified) {
                                    // Only the two list entries are cleared. A cached entitlements
                                    // entry stays until its TTL runs out or one of the clear
                                    // methods removes it.
                                    clearCache(CACHE_KEY_ALL_SUBSCRIPTIONS)
                                    clearCache(CACHE_KEY_ACTIVE_SUBSCRIPTIONS)
                                }
                                Result.Success(domainResult)
                            } else {
                                Result.Error(
                                    SiyaException.NetworkException.ServerError(
                                        response.message,
                                        response.code,
                                    ),
                                )
                            }
                        }
                        is ApiResult.Error ->
                            Result.Error(SiyaException.NetworkException.ServerError(result.errorMessage, result.errorCode))
                        is ApiResult.Loading -> Result.Loading
                    }
                } catch (e: Exception) {
                    Result.Error(SiyaException.fromThrowable(e))
                }
            }

        // Each key is a distinct string, so the three cached responses never overwrite one
        // another. Both clear methods remove all three by these names.
        public companion object {
            // Cache keys
            private const val CACHE_KEY_ALL_SUBSCRIPTIONS = "subscriptions_all"
            private const val CACHE_KEY_ACTIVE_SUBSCRIPTIONS = "subscriptions_active"
            private const val CACHE_KEY_ENTITLEMENTS = "subscriptions_entitlements"
        }
    }
