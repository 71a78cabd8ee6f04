/*
 * Keeps an in-memory list of blocked agent ids, exposed as a state flow, in step with a cache and
 * a remote block API. On construction it seeds the list from the cache, then refreshes it from the
 * server's first page of up to 100 records. Block and unblock change the list and cache first,
 * call the server, and restore the earlier membership if the call fails. Paged reads go through a
 * short-lived per-page cache and merge each fetched page's ids into the shared list.
 */
package com.landalix.features.shared.data.services

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.NetworkClient
import com.landalix.core.network.api.safeApiCall
import com.landalix.core.storage.api.CacheLevel
import com.landalix.core.storage.api.CacheManager
import com.landalix.features.shared.data.api.BlockApi
import com.landalix.features.shared.domain.models.BlockedAgentInfo
import com.landalix.features.shared.domain.services.AgentBlockService
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Singleton scope matters because the id flow and coroutine scope belong to the instance; a second
 * instance would hold its own separate list.
 */
@Singleton
class AgentBlockServiceImpl @Inject constructor(
    private val networkClient: NetworkClient,
    private val cacheManager: CacheManager
) : AgentBlockService {
    /**
     * Built once from the injected client and shared by every network call below.
     */
    internal val api = networkClient.createService(BlockApi::class.java)
    /**
     * Only ids are held here; names, avatars and reasons come back only from getBlockedAgents.
     */
    private val _blockedAgents = MutableStateFlow<List<Long>>(emptyList())
    /**
     * Background work such as the startup load runs here on the IO dispatcher, apart from any
     * caller's coroutine.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Loading is launched rather than awaited so construction returns at once; until it publishes,
     * isAgentBlocked sees an empty list.
     */
    init {
        scope.launch {
            loadFromCacheAndUpdate()
        }
    }

    private suspend fun loadFromCacheAndUpdate() {
        // A cache miss leaves the list empty until the server answers.
        val cached = cacheManager.get(CACHE_KEY_BLOCKED_AGENTS, LongArray::class.java)
        if (cached != null) {
            _blockedAgents.value = cached.toList()
        }
        // The refresh runs in its own coroutine, so cached ids are published first and replaced
        // only after a successful response.
        scope.launch {
            val response = safeApiCall {
                // Only page 1 with size 100 is requested, so records past the first 100 are not
                // loaded here.
                val res = api.getBlockedAgents(pageNum = 1, pageSize = 100)
                if (res.isSuccessful) {
                    val body = res.body()
                    if (body?.success == true && body.data != null) {
                        // A successful body with data becomes a Retrofit success for safeApiCall
                        // to wrap, with an unparsable agentId becoming 0L; a false success flag or
                        // missing data becomes a 400 error carrying the server message or a fixed
                        // text.
                        retrofit2.Response.success(body.data.records.map { 
                            BlockedAgentInfo(
                                agentId = it.agentId.toLongOrNull() ?: 0L,
                                agentName = it.name,
                                avatar = it.avatar,
                                agentCode = it.agentCode,
                                blockedAt = System.currentTimeMillis(),
                                reason = it.reason
                            )
                        })
                    } else retrofit2.Response.error(400, (body?.message ?: "No data").toResponseBody(null))
                } else retrofit2.Response.error(res.code(), res.errorBody() ?: "Error".toResponseBody(null))
            }
            // On Error or Loading nothing changes, so the cached ids stay in place.
            if (response is com.landalix.core.network.api.ApiResult.Success) {
                _blockedAgents.value = response.data.map { it.agentId }
                // The server list replaces the local one wholesale and is cached for 24 hours in
                // memory and on disk.
                cacheManager.put(CACHE_KEY_BLOCKED_AGENTS, response.data.map { it.agentId }.toLongArray(), 24.hours, CacheLevel.MEMORY_DISK)
            }
        }
    }

    /**
     * The id is added before the request so observers see the block at once.
     */
    override suspend fun blockAgent(agentId: Long, reason: String?): Result<Unit> {
        val current = _blockedAgents.value.toMutableList()
        // Recording prior membership lets the rollback undo only a change this call made; blocking
        // an id twice leaves the list unchanged.
        val wasBlocked = current.contains(agentId)
        if (!wasBlocked) {
            current.add(agentId)
            _blockedAgents.value = current
            cacheManager.put(CACHE_KEY_BLOCKED_AGENTS, current, 24.hours, CacheLevel.MEMORY_DISK)
            // Drops the cached page 1 of size 100 from getBlockedAgents so the next read of it
            // goes to the server.
            cacheManager.remove("${CACHE_KEY_BLOCKED_AGENTS}_1_100")
        }
        // A body with success false is mapped to a 400 error so it takes the same rollback path as
        // a transport failure.
        val result = safeApiCall {
            val res = api.blockAgent(agentId, BlockRequest(reason))
            if (res.isSuccessful) {
                val body = res.body()
                if (body?.success == true) retrofit2.Response.success(Unit)
                else retrofit2.Response.error(400, (body?.message ?: "Block failed").toResponseBody(null))
            } else retrofit2.Response.error(res.code(), res.errorBody() ?: "Error".toResponseBody(null))
        }
        return when (result) {
            is com.landalix.core.network.api.ApiResult.Success -> Result.Success(Unit)
            is com.landalix.core.network.api.ApiResult.Error -> {
                // Roll back the optimistic update
                if (!wasBlocked) { current.remove(agentId); _blockedAgents.value = current }
                // The cache is rewritten with the restored list so it matches the flow.
                cacheManager.put(CACHE_KEY_BLOCKED_AGENTS, current, 24.hours, CacheLevel.MEMORY_DISK)
                Result.Error(SiyaException.fromThrowable(Exception(result.errorMessage)))
            }
            is com.landalix.core.network.api.ApiResult.Loading -> Result.Loading
        }
    }

    override suspend fun getBlockedAgents(pageNum: Int, pageSize: Int): Result<List<BlockedAgentInfo>> {
        // Each page and size pair has its own key; page 2 with size 20 gives
        // shared_blocked_agents_2_20.
        val cacheKey = "${CACHE_KEY_BLOCKED_AGENTS}_${pageNum}_$pageSize"
        val cached = cacheManager.get(cacheKey, Array<BlockedAgentInfo>::class.java)
        // A cache hit returns without touching the network or the shared id list.
        if (cached != null) return Result.Success(cached.toList())
        val result = safeApiCall {
            val res = api.getBlockedAgents(pageNum = pageNum, pageSize = pageSize)
            if (res.isSuccessful) {
                val body = res.body()
                if (body?.success == true && body.data != null) {
                    retrofit2.Response.success(body.data.records.map { 
                        // blockedAt is the fetch time, so it changes each time the page is
                        // refetched.
                        BlockedAgentInfo(it.agentId.toLongOrNull() ?: 0L, it.name, it.avatar, it.agentCode, System.currentTimeMillis(), it.reason)
                    })
                } else retrofit2.Response.error(400, (body?.message ?: "No data").toResponseBody(null))
            } else retrofit2.Response.error(res.code(), res.errorBody() ?: "Error".toResponseBody(null))
        }
        return when (result) {
            is com.landalix.core.network.api.ApiResult.Success -> {
                // Any successful page fetch adds that page's ids to the in-memory blocked set,
                // so ids that only appear on other pages are kept.
                _blockedAgents.value = (_blockedAgents.value + result.data.map { it.agentId }).distinct()
                // Pages are cached for only 5 minutes, unlike the 24-hour id list.
                cacheManager.put(cacheKey, result.data.toTypedArray(), 5.minutes, CacheLevel.MEMORY_DISK)
                Result.Success(result.data)
            }
            is com.landalix.core.network.api.ApiResult.Error -> {
                // A missing list is treated as an empty one
                if (result.errorMessage.contains("404", ignoreCase = false) || result.errorMessage.contains("Not Found", ignoreCase = false)) Result.Success(emptyList())
                else Result.Error(SiyaException.fromThrowable(Exception(result.errorMessage)))
            }
            is com.landalix.core.network.api.ApiResult.Loading -> Result.Loading
        }
    }

    /**
     * Answered from memory only, with no network call.
     */
    override suspend fun isAgentBlocked(agentId: Long): Boolean = _blockedAgents.value.contains(agentId)
    /**
     * A state flow gives each new collector the current list, then every later change.
     */
    override fun observeBlockedAgents(): Flow<List<Long>> = _blockedAgents.asStateFlow()
    override suspend fun unblockAgent(agentId: Long): Result<Unit> {
        val current = _blockedAgents.value.toMutableList()
        // remove returns false when the id was absent; the list is republished and the cache
        // rewritten either way.
        val wasBlocked = current.remove(agentId); _blockedAgents.value = current
        cacheManager.put(CACHE_KEY_BLOCKED_AGENTS, current, 24.hours, CacheLevel.MEMORY_DISK)
        // Same page-cache invalidation as in blockAgent, so a fresh read reflects the unblock.
        cacheManager.remove("${CACHE_KEY_BLOCKED_AGENTS}_1_100")
        val result = safeApiCall {
            val res = api.unblockAgent(agentId)
            if (res.isSuccessful) {
                val body = res.body()
                if (body?.success == true) retrofit2.Response.success(Unit)
                else retrofit2.Response.error(400, (body?.message ?: "Unblock failed").toResponseBody(null))
            } else retrofit2.Response.error(res.code(), res.errorBody() ?: "Error".toResponseBody(null))
        }
        return when (result) {
            is com.landalix.core.network.api.ApiResult.Success -> Result.Success(Unit)
            is com.landalix.core.network.api.ApiResult.Error -> {
                // Roll back the optimistic update
                if (wasBlocked) { current.add(agentId); _blockedAgents.value = current }
                // Keeps the cache matching the restored flow, as in blockAgent.
                cacheManager.put(CACHE_KEY_BLOCKED_AGENTS, current, 24.hours, CacheLevel.MEMORY_DISK)
                Result.Error(SiyaException.fromThrowable(Exception(result.errorMessage)))
            }
            is com.landalix.core.network.api.ApiResult.Loading -> Result.Loading
        }
    }

    companion object {
        private const val CACHE_KEY_BLOCKED_AGENTS = "shared_blocked_agents"
    }
}
