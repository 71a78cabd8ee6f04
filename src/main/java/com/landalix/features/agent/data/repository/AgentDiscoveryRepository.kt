/*
 * Serves the agent discovery screen: paged agent lists per tag, discovery and recommended tags,
 * banners, and keyword search. All but search go through the inherited getCachedFlow with a
 * memory-and-disk cache and a network fetch wrapped in safeApiCall. Each flow then maps the cached
 * response DTO into domain values and passes Error and Loading results through unchanged. The
 * suspend variants take the first emission of the matching flow and turn any thrown exception into
 * Result.Error. Search calls the API directly and is never cached.
 */
package com.landalix.features.agent.data.repository

import com.landalix.core.common.api.constants.CacheTTL
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.repository.CacheableRepository
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.NetworkClient
import com.landalix.core.network.api.safeApiCall
import com.landalix.core.storage.api.CacheLevel
import com.landalix.core.storage.api.CacheManager
import com.landalix.features.agent.data.api.AgentDiscoverApi
import com.landalix.features.agent.data.cache.AgentCacheKeys
import com.landalix.features.agent.data.dto.AgentDiscoveryRequestDto
import com.landalix.features.agent.data.dto.AgentDiscoveryResponseDto
import com.landalix.features.agent.data.dto.AgentSearchRequestDto
import com.landalix.features.agent.data.dto.BannerListResponseDto
import com.landalix.features.agent.data.dto.RecommendTagsResponseDto
import com.landalix.features.agent.data.dto.TagListResponseDto
import com.landalix.features.agent.data.mapper.AgentDiscoveryMapper
import com.landalix.features.agent.domain.entity.Banner
import com.landalix.features.shared.domain.models.Agent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Agent discovery repository.
 * Handles all discovery-related operations with caching support
 */
@Singleton
class AgentDiscoveryRepository @Inject constructor(
    private val networkClient: NetworkClient,
    cacheManager: CacheManager,
    private val agentDiscoveryMapper: AgentDiscoveryMapper,
    override val logger: Logger,
    private val agentCacheKeys: AgentCacheKeys
) : CacheableRepository(cacheManager) {

    /**
     * Built once per repository instance from the shared NetworkClient and reused by every fetch
     * lambda and by searchAgents.
     */
    private val agentDiscoverApi: AgentDiscoverApi =
        networkClient.createService(AgentDiscoverApi::class.java)

    /**
     * Get a page of discovery agents, paired with whether a full page came back
     */
    suspend fun getDiscoveryAgents(
        tagId: String,
        page: Int,
        pageSize: Int,
        sortField: String? = null,
        sortOrder: String? = null
    ): Result<Pair<List<Agent>, Boolean>> {
        // Delegates to the cached flow, so paging shares its cache entries with
        // getDiscoveryAgentsFlow callers.
        return try {
            getDiscoveryAgentsFlow(tagId, page, pageSize, sortField, sortOrder).map { result ->
                when (result) {
                    is Result.Success -> {
                        // first() below takes whatever the flow emits first, and a Loading value
                        // is returned as is, so callers must handle all three Result cases.
                        val agents = result.data
                        // The Boolean is true only when the page came back full; for example, with
                        // pageSize 20, 20 agents gives true and 13 gives false, so a short page
                        // marks the end of the list.
                        Result.Success(Pair(agents, agents.size == pageSize))
                    }
                    is Result.Error -> result
                    is Result.Loading -> result
                }
            }.first()
        } catch (e: Exception) {
            // Exceptions thrown while collecting the flow or by first(), such as
            // NoSuchElementException on a flow that completes without emitting, become
            // Result.Error instead of escaping.
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    fun getDiscoveryAgentsFlow(
        tagId: String,
        page: Int,
        pageSize: Int,
        sortField: String? = null,
        sortOrder: String? = null
    ): Flow<Result<List<Agent>>> {
        // Built once and captured by the fetch lambda; arguments are positional, so their order
        // must follow the DTO constructor.
        val request = AgentDiscoveryRequestDto(page, pageSize, sortField, sortOrder, tagId)

        // Entries are keyed by tag, page, page size, sortField and sortOrder, so requests differing
        // only in sort use separate entries.
        val cacheKey = "${agentCacheKeys.getDiscoveryAgents()}_${tagId}_${page}_${pageSize}_${sortField}_${sortOrder}"

        // Uses a fixed 15-minute lifetime rather than a CacheTTL constant, unlike the other cached
        // calls in this class.
        return getCachedFlow(
            cacheKey = cacheKey,
            ttl = 15.toDuration(DurationUnit.MINUTES),
            cacheLevel = CacheLevel.MEMORY_DISK,
            dataClass = AgentDiscoveryResponseDto::class.java,
            fetchFromNetwork = { safeApiCall {
                // Wrapped in safeApiCall so network failures reach getCachedFlow as a result
                // rather than a thrown exception.
                agentDiscoverApi.getDiscoverAgents(request)
            } }
        ).map { result ->
            when (result) {
                is Result.Success -> {
                    // The response envelope may carry no data; that case is treated as an empty
                    // page, not an error.
                    val data = result.data.data
                    if (data != null) {
                        // Only the records list of the page payload is mapped; any other fields of
                        // the payload are dropped here.
                        val agents = agentDiscoveryMapper.mapToAgentList(data.records)
                        Result.Success(agents)
                    } else {
                        // An empty list makes getDiscoveryAgents report false for a full page
                        // whenever pageSize is above zero.
                        Result.Success(emptyList<Agent>())
                    }
                }
                is Result.Error -> result
                is Result.Loading -> result
            }
        }
    }

    /**
     * Get discovery tags as (id, name) pairs
     */
    suspend fun getDiscoveryTags(): Result<List<Pair<String, String>>> {
        // Same wrapping as getDiscoveryAgents: the first emission is returned, and exceptions
        // become Result.Error.
        return try {
            getDiscoveryTagsFlow().first()
        } catch (e: Exception) {
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * Tags are cached under a single fixed key, so every caller shares one entry for the
     * CacheTTL.MEDIUM lifetime.
     */
    fun getDiscoveryTagsFlow(): Flow<Result<List<Pair<String, String>>>> {
        return getCachedFlow(
            cacheKey = agentCacheKeys.getDiscoveryTags(),
            ttl = CacheTTL.MEDIUM,
            cacheLevel = CacheLevel.MEMORY_DISK,
            dataClass = TagListResponseDto::class.java,
            fetchFromNetwork = { safeApiCall { agentDiscoverApi.getDiscoverTags() } }
        ).map { result ->
            when (result) {
                is Result.Success -> {
                    // A null tag list yields an empty success; each tag keeps only its id and
                    // name, in response order.
                    val tags = result.data.data
                    Result.Success(tags?.map { tag ->
                        Pair(tag.id, tag.name)
                    } ?: emptyList())
                }
                is Result.Error -> result
                is Result.Loading -> result
            }
        }
    }

    /**
     * Get recommend tags as (id, name) pairs
     */
    suspend fun getRecommendTags(): Result<List<Pair<String, String>>> {
        // The first emission of the recommend-tags flow is returned, and exceptions are wrapped as
        // Result.Error.
        return try {
            getRecommendTagsFlow().first()
        } catch (e: Exception) {
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * Same shape as getDiscoveryTagsFlow but with its own key, endpoint and response DTO, so the
     * two tag lists are cached separately.
     */
    fun getRecommendTagsFlow(): Flow<Result<List<Pair<String, String>>>> {
        return getCachedFlow(
            cacheKey = agentCacheKeys.getRecommendTags(),
            ttl = CacheTTL.MEDIUM,
            cacheLevel = CacheLevel.MEMORY_DISK,
            dataClass = RecommendTagsResponseDto::class.java,
            fetchFromNetwork = { safeApiCall { agentDiscoverApi.getRecommendTags() } }
        ).map { result ->
            when (result) {
                is Result.Success -> {
                    // A null list maps to an empty success, and each tag is reduced to an id and
                    // name pair.
                    val tags = result.data.data
                    Result.Success(tags?.map { tag ->
                        Pair(tag.id, tag.name)
                    } ?: emptyList())
                }
                is Result.Error -> result
                is Result.Loading -> result
            }
        }
    }

    /**
     * Get banners for discovery page
     */
    fun getBannersFlow(): Flow<Result<List<Banner>>> {
        // The only cached call here that passes maxRetries, and it uses the
        // CacheTTL.AGENT_DISCOVERY lifetime.
        return getCachedFlow(
            cacheKey = agentCacheKeys.getBanners(),
            ttl = CacheTTL.AGENT_DISCOVERY,
            cacheLevel = CacheLevel.MEMORY_DISK,
            dataClass = BannerListResponseDto::class.java,
            maxRetries = 2,
            fetchFromNetwork = { safeApiCall { agentDiscoverApi.getBanners() } }
        ).map { result ->
            when (result) {
                is Result.Success -> {
                    // Null banner data is replaced with an empty list before mapping, so the
                    // mapper always receives a non-null list.
                    val banners = result.data.data
                    Result.Success(agentDiscoveryMapper.mapToBannerList(
                        banners ?: emptyList()
                    ))
                }
                is Result.Error -> result
                is Result.Loading -> result
            }
        }
    }

    /**
     * Search agents by keyword
     */
    suspend fun searchAgents(
        keyword: String,
        page: Int,
        pageSize: Int
    ): Result<List<Agent>> {
        // Bypasses the cache and safeApiCall, so every search hits the network and status handling
        // happens here.
        return try {
            val request = AgentSearchRequestDto(
                pageNum = page,
                pageSize = pageSize,
                key = keyword
            )

            // The API is called once for each search, with no retry.
            val response = agentDiscoverApi.searchAgents(request)

            // Success needs both a 2xx status and a body; a missing body is treated like an HTTP
            // failure.
            if (response.isSuccessful && response.body() != null) {
                // A body with no data or no records yields an empty result list, not an error.
                val searchResults = response.body()!!.data?.records ?: emptyList()
                val agents = agentDiscoveryMapper.mapSearchResultsToAgents(searchResults)
                Result.Success(agents)
            } else {
                // Carries the HTTP status message and code so callers can tell server failures
                // apart.
                Result.Error(
                    SiyaException.NetworkException.ServerError(
                        response.message(),
                        response.code()
                    )
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being turned into an
            // error result.
            throw e
        } catch (e: Exception) {
            // Any other exception, such as an I/O or parsing failure, becomes Result.Error.
            Result.Error(SiyaException.fromThrowable(e))
        }
    }
}
