/*
 * Stores and reads agent data through the injected CacheManager: list pages, single agents,
 * detail-screen bundles, discovery tags and banners, each with a fixed expiry. Each write method
 * builds the same key as its matching read, so a later read finds what was written under identical
 * arguments. All CacheManager calls run inside withContext(Dispatchers.IO). Failures become
 * Result.Error carrying a CacheError with the exception message, except getCachedBanners, which
 * returns null. The clear and remove methods delete entries by exact key or by prefix and never
 * write.
 */
package com.landalix.features.agent.data.cache

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.storage.api.CacheManager
import com.landalix.features.agent.domain.entity.AgentDetail
import com.landalix.features.agent.domain.entity.Banner
import com.landalix.features.agent.domain.entity.CharacterBookEntry
import com.landalix.features.shared.domain.models.Agent
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Offline Cache Manager
 *
 * Strategy:
 * 1. Cache agent list for 2 hours
 * 2. Cache agent details for 6 hours
 * 3. Cache discovery tags for 24 hours and banners for 6 hours
 */
@Singleton
class OfflineCacheManager @Inject constructor(
    private val cacheManager: CacheManager
) {

    /**
     * The list and detail prefixes are joined with page, tag or id values to form keys. The tag
     * and banner prefixes are used as complete keys, so only one tag list and one banner list
     * exist at a time.
     */
    companion object {
        private const val AGENTS_CACHE_PREFIX = "agent_list"
        private const val AGENT_DETAIL_PREFIX = "agent_detail"
        /**
         * Expiry is passed to put on each write, so a rewrite of a key starts a fresh period under
         * the same duration.
         */
        private val AGENT_LIST_EXPIRE_DURATION = 2.hours
        private val AGENT_DETAIL_EXPIRE_DURATION = 6.hours
        private const val TAGS_CACHE_PREFIX = "discovery_tags"
        private const val BANNERS_CACHE_PREFIX = "banner_list"
        private val TAGS_EXPIRE_DURATION = 24.hours
        private val BANNERS_EXPIRE_DURATION = 6.hours
    }

    /**
     * Cache Agent List
     * Used to store agent list data
     */
    suspend fun cacheAgentList(agents: List<Agent>, tag: String? = null, page: Int = 1): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // The key depends on both tag and page, so tag = null with page = 1 gives
            // "agent_list:all:page:1". getCachedAgentList finds this entry only when called with
            // the same tag and page.
            val cacheKey = buildAgentListCacheKey(tag, page)
            cacheManager.put(
                cacheKey,
                agents,
                AGENT_LIST_EXPIRE_DURATION
            )
            Result.Success(Unit)
        } catch (e: Exception) {
            // Any exception from put is caught here and returned as an Error instead of being
            // thrown to the caller.
            Result.Error(SiyaException.DataException.CacheError("缓存Agent列表失败", e.message))
        }
    }

    /**
     * Cache Single Agent Details
     * Used to store Agent detail data
     */
    suspend fun cacheAgentDetail(agent: Agent): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // For agent id 42 this gives "agent_detail:42", the same key that getCachedAgentDetail
            // and clearAgentDetailCache build. It does not start with "agent_list:", so list
            // clearing leaves it in place.
            val cacheKey = "${AGENT_DETAIL_PREFIX}:${agent.id}"
            cacheManager.put(
                cacheKey,
                agent,
                AGENT_DETAIL_EXPIRE_DURATION
            )
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(SiyaException.DataException.CacheError("缓存Agent详情失败", e.message))
        }
    }

    /**
     * Cache Agent Detail Screen
     *
     * Used to store bundled detail screen data with a 6-hour cache
     */
    suspend fun cacheAgentReview(agentDetail: AgentDetail): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // This key uses the "agent_review_<id>" form, separate from the "agent_detail:" keys,
            // and reuses the 6-hour detail duration. clearAgentDetailCache does not remove it;
            // remove("agent_review_<id>") does.
            val cacheKey = "agent_review_${agentDetail.agent.id}"
            cacheManager.put(
                cacheKey,
                agentDetail,
                AGENT_DETAIL_EXPIRE_DURATION
            )
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(SiyaException.DataException.CacheError("缓存Agent Review失败", e.message))
        }
    }

    /**
     * Cache Tag List
     *
     * Used to store discovery tag categories with 24-hour cache
     */
    suspend fun cacheTags(tags: List<Pair<String, String>>): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // Each call overwrites the single tag-list entry rather than adding to it.
            cacheManager.put(
                TAGS_CACHE_PREFIX,
                tags,
                TAGS_EXPIRE_DURATION
            )
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(SiyaException.DataException.CacheError("缓存标签列表失败", e.message))
        }
    }

    /**
     * Cache Banner List
     *
     * Used to store discovery page carousel data with 6-hour cache
     */
    suspend fun cacheBanners(banners: List<Banner>): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            cacheManager.put(
                BANNERS_CACHE_PREFIX,
                banners,
                BANNERS_EXPIRE_DURATION
            )
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(SiyaException.DataException.CacheError("缓存Banner列表失败", e.message))
        }
    }


    /**
     * Get Cached Agent List
     */
    suspend fun getCachedAgentList(tag: String? = null, page: Int = 1): Result<List<Agent>?> {
        return withContext(Dispatchers.IO) {
            try {
                val cacheKey = buildAgentListCacheKey(tag, page)
                // The read uses the raw List class, and the unchecked cast cannot check element
                // types because of erasure. A list with other element types passes here and fails
                // only when its elements are used. A null from get, or a value that is not a List,
                // yields Success(null).
                val agents = cacheManager.get(cacheKey, List::class.java) as? List<Agent>
                Result.Success(agents)
            } catch (e: Exception) {
                Result.Error(SiyaException.DataException.CacheError("获取缓存Agent列表失败", e.message))
            }
        }
    }

    /**
     * Get Cached Agent Detail
     */
    suspend fun getCachedAgentDetail(agentId: String): Result<Agent?> {
        return withContext(Dispatchers.IO) {
            try {
                val cacheKey = "${AGENT_DETAIL_PREFIX}:$agentId"
                // A cache miss reaches the caller as Success(null), not as an Error. Callers must
                // handle both outcomes separately.
                val agent = cacheManager.get(cacheKey, Agent::class.java)
                Result.Success(agent)
            } catch (e: Exception) {
                Result.Error(SiyaException.DataException.CacheError("获取缓存Agent详情失败", e.message))
            }
        }
    }

    /**
     * Get Cached Agent Detail Screen
     */
    suspend fun getCachedAgentReview(agentId: String): Result<AgentDetail?> {
        return withContext(Dispatchers.IO) {
            try {
                val cacheKey = "agent_review_$agentId"
                val agentDetail = cacheManager.get(cacheKey, AgentDetail::class.java)
                Result.Success(agentDetail)
            } catch (e: Exception) {
                Result.Error(SiyaException.DataException.CacheError("获取缓存Agent Review失败", e.message))
            }
        }
    }

    /**
     * Get Cached Tag List
     */
    suspend fun getCachedTags(): Result<List<Pair<String, String>>?> {
        return withContext(Dispatchers.IO) {
            try {
                // As with the agent list, the Pair element types are not checked by this cast.
                val tags = cacheManager.get(TAGS_CACHE_PREFIX, List::class.java) as? List<Pair<String, String>>
                Result.Success(tags)
            } catch (e: Exception) {
                Result.Error(SiyaException.DataException.CacheError("获取缓存标签列表失败", e.message))
            }
        }
    }

    /**
     * Get Cached Banner List
     * Returns null when nothing is cached or reading fails
     */
    suspend fun getCachedBanners(): List<Banner>? {
        return withContext(Dispatchers.IO) {
            try {
                // A miss, a non-List value and a thrown exception all end as null here, so callers
                // cannot tell a failed read from an empty cache.
                cacheManager.get(BANNERS_CACHE_PREFIX, List::class.java) as? List<Banner>
            } catch (e: Exception) {
                null
            }
        }
    }

    // Stub implementations: nothing is stored and nothing is returned
    suspend fun cacheAgentCategories(categories: List<AgentCategoryItem>): Result<Unit> = Result.Success(Unit)
    suspend fun getCachedAgentCategories(): List<AgentCategoryItem>? = null
    suspend fun cacheCharacterBookEntries(entries: List<CharacterBookEntry>): Result<Unit> = Result.Success(Unit)
    suspend fun getCachedCharacterBookEntries(agentId: String): List<CharacterBookEntry>? = null
    suspend fun cacheTools(tools: List<String>): Result<Unit> = Result.Success(Unit)
    suspend fun getCachedTools(): List<String>? = null
    suspend fun cacheMcpServers(servers: List<String>): Result<Unit> = Result.Success(Unit)
    suspend fun getCachedMcpServers(): List<String>? = null
    /**
     * Explicit removals cover pages 1 to 10 for the untagged list, for "popular" and for five
     * fixed tags. The final prefix removal then targets every key starting with "agent_list:",
     * which is the form every key from buildAgentListCacheKey takes. An exception in any single
     * removal skips the remaining steps and returns an Error.
     */
    suspend fun clearAgentListCaches(): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                // Clear all agent list caches (paginated)
                for (i in 1..10) {  // Clear first 10 pages
                    cacheManager.remove(buildAgentListCacheKey(null, i))
                    cacheManager.remove(buildAgentListCacheKey("popular", i))
                    // Clear some common tags
                    cacheManager.remove(buildAgentListCacheKey("助手", i))
                    cacheManager.remove(buildAgentListCacheKey("娱乐", i))
                    cacheManager.remove(buildAgentListCacheKey("学习", i))
                    cacheManager.remove(buildAgentListCacheKey("工作", i))
                    cacheManager.remove(buildAgentListCacheKey("生活", i))
                }
                cacheManager.removeByPrefix("$AGENTS_CACHE_PREFIX:")
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Error(SiyaException.DataException.CacheError("清理Agent列表缓存失败", e.message))
            }
        }
    }
    /**
     * Only pages 1 to 10 of the given tag are removed; a stored page 11 stays until it expires.
     * Passing null clears the untagged "all" pages, not every tag.
     */
    suspend fun clearAgentListCache(tag: String? = null): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                // Clear all paginated versions of the cache
                for (i in 1..10) {  // Support up to 10 pages
                    cacheManager.remove(buildAgentListCacheKey(tag, i))
                }
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Error(SiyaException.DataException.CacheError("清理Agent列表缓存失败", e.message))
            }
        }
    }
    /**
     * Only the "agent_detail:<id>" entry is removed. The detail-screen bundle under
     * "agent_review_<id>" is left in place.
     */
    suspend fun clearAgentDetailCache(agentId: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                val cacheKey = "${AGENT_DETAIL_PREFIX}:$agentId"
                cacheManager.remove(cacheKey)
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Error(SiyaException.DataException.CacheError("清理Agent详情缓存失败", e.message))
            }
        }
    }

    /**
     * The key is passed through unchanged, so callers must supply the full stored form, such as
     * "agent_detail:42".
     */
    suspend fun remove(key: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                cacheManager.remove(key)
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Error(SiyaException.DataException.CacheError("移除缓存失败: $key", e.message))
            }
        }
    }

    /**
     * Passing "agent_list:" here targets the same keys as the last step of clearAgentListCaches.
     */
    suspend fun removeByPrefix(prefix: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                cacheManager.removeByPrefix(prefix)
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Error(SiyaException.DataException.CacheError("按前缀移除缓存失败: $prefix", e.message))
            }
        }
    }

    /**
     * Clear Expired Cache
     */
    suspend fun cleanExpiredCache(): Result<Int> {
        return withContext(Dispatchers.IO) {
            try {
                // The count is returned exactly as CacheManager reports it. This method adds no
                // filtering of its own.
                val count = cacheManager.cleanupExpired()
                Result.Success(count)
            } catch (e: Exception) {
                Result.Error(SiyaException.DataException.CacheError("清理过期缓存失败", e.message))
            }
        }
    }

    /**
     * Build Agent List Cache Key
     *
     * Tagged version: agent_list:tag:helper:page:2
     * Untagged version: agent_list:all:page:1
     */
    private fun buildAgentListCacheKey(tag: String?, page: Int): String {
        // Tag "popular" with page 3 gives "agent_list:tag:popular:page:3". The extra "tag:"
        // segment keeps a tag literally named "all" from colliding with the untagged
        // "agent_list:all:" keys. Page is not checked, so 0 or negative numbers also produce keys.
        return if (tag != null) {
            "$AGENTS_CACHE_PREFIX:tag:$tag:page:$page"
        } else {
            "$AGENTS_CACHE_PREFIX:all:page:$page"
        }
    }

}
