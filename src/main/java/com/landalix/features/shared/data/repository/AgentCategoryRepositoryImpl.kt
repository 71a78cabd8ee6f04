/*
 * Serves agent categories from a cached flow stored under one fixed key, with ModelApi as the
 * network source, and maps the DTOs to domain items. The suspend getters wait for the first result
 * from that flow that is not Loading. getCategoryById filters that result by id, observeCategories
 * turns every non-success into an empty list, and refreshCategories clears the key before reading
 * again. Network outcomes are rewrapped as Retrofit Responses, so a body that reports failure
 * reaches safeApiCall as an HTTP error.
 */
package com.landalix.features.shared.data.repository

import com.landalix.core.common.api.constants.CacheTTL
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.repository.CacheableRepository
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.NetworkClient
import com.landalix.core.network.api.safeApiCall
import com.landalix.core.storage.api.CacheManager
import com.landalix.features.shared.data.api.AgentCategoryItemDto
import com.landalix.features.shared.data.api.ModelApi
import com.landalix.features.shared.data.api.ModelSettingsDto
import com.landalix.features.shared.domain.models.ModelSettings
import com.landalix.features.shared.domain.models.ThinkingType
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem
import com.landalix.features.shared.domain.repository.AgentCategoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Agent分类仓库实现类
 *
 * 负责从API获取Agent分类数据，并通过CacheManager缓存。
 *
 * 主要功能：
 * - 从API获取分类列表
 * - 缓存分类数据
 * - 按ID查询单个分类
 * - 支持刷新缓存
 */
@Singleton
class AgentCategoryRepositoryImpl @Inject constructor(
    private val networkClient: NetworkClient,
    cacheManager: CacheManager,
    override val logger: Logger
) : CacheableRepository(cacheManager), AgentCategoryRepository {

    /**
     * Built once per instance; the class is a singleton, so every call shares this service.
     */
    private val api: ModelApi = networkClient.createService(ModelApi::class.java)

    /**
     * Takes the first result that is not Loading. A failed fetch returns Error, as does an
     * exception thrown while collecting.
     */
    override suspend fun getCategories(): Result<List<AgentCategoryItem>> {
        return try {
            // If the flow completes without a non-Loading value, first throws
            // NoSuchElementException, which the catch below turns into Error. The Loading branch
            // only makes the when exhaustive, since the predicate filters Loading out.
            when (val result = observeCategoryResults().first { it !is Result.Loading }) {
                is Result.Success -> Result.Success(result.data.toList())
                is Result.Error -> result
                is Result.Loading -> Result.Loading
            }
        } catch (e: Exception) {
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * A missing id is not an error: with categories "a" and "b", asking for "c" gives
     * Success(null). A non-success result is passed on through an unchecked cast.
     */
    override suspend fun getCategoryById(id: String): Result<AgentCategoryItem?> {
        return when (val result = getCategories()) {
            is Result.Success -> Result.Success(result.data.find { it.id == id })
            else -> result as Result<AgentCategoryItem?>
        }
    }

    /**
     * Loading and Error both become an empty list, so collectors cannot tell a failed fetch from a
     * server that returned no categories.
     */
    override fun observeCategories(): Flow<List<AgentCategoryItem>> =
        observeCategoryResults().map { result ->
            // 非成功状态映射为空列表
            if (result is Result.Success) result.data.toList() else emptyList()
        }

    private fun observeCategoryResults(): Flow<Result<Array<AgentCategoryItem>>> {
        // 从缓存流获取分类数组，需要时从网络拉取
        return getCachedFlow(
            cacheKey = CACHE_KEY_CATEGORIES,
            ttl = CacheTTL.CATEGORY,
            dataClass = Array<AgentCategoryItem>::class.java,
            fetchFromNetwork = { safeApiCall {
            // 从网络获取更新
            logger.d("AgentCategoryRepository", "[Flow] 开始获取Agent分类")
            val response = api.getAgentCategories()
            logger.d("AgentCategoryRepository", "[Flow] API响应: code=${response.code()}, isSuccessful=${response.isSuccessful}")
            if (response.isSuccessful) {
                val body = response.body()
                logger.d("AgentCategoryRepository", "[Flow] 响应body: success=${body?.success}, data数量=${body?.data?.size}")
                // Both checks are needed: success=true with null data still falls through to the
                // synthetic error below.
                if (body?.success == true && body.data != null) {
                    logger.d("AgentCategoryRepository", "[Flow] 成功获取 ${body.data.size} 个分类")
                    Response.success(body.data.map { it.toDomain() }.toTypedArray())
                } else {
                    logger.e("AgentCategoryRepository", "[Flow] API返回失败: message=${body?.message}")
                    // A successful HTTP call whose body reports failure becomes a 400 carrying the
                    // server message, or "No data" when the body is absent.
                    Response.error(400, (body?.message ?: "No data").toResponseBody(null))
                }
            } else {
                val errorBody = response.errorBody()
                // string() consumes the error body, so the text is read once here and reused for
                // both the log and the rebuilt response.
                val errorText = errorBody?.string()
                logger.e("AgentCategoryRepository", "[Flow] API请求失败: code=${response.code()}, error=$errorText")
                // Keeps the original status code and content type, so the caller sees the real
                // failure code rather than 400.
                Response.error<Array<AgentCategoryItem>>(response.code(), (errorText ?: "Error").toResponseBody(errorBody?.contentType()))
            }
        } })
    }

    override suspend fun refreshCategories(): Result<Unit> {
        // Cleared before getCategories runs, so the following read does not find the old entry
        // under this key.
        clearCache(CACHE_KEY_CATEGORIES)

        return when (val result = getCategories()) {
            is Result.Success -> Result.Success(Unit)
            is Result.Error -> result
            is Result.Loading -> result
        }
    }

    companion object {
        /**
         * The same key is used for the cached read and for clearing, so refreshCategories affects
         * exactly the entry this class reads.
         */
        private const val CACHE_KEY_CATEGORIES = "shared_agent_categories"
    }
}

/**
 * Temperature arrives as a string: "0.7" becomes 0.7f, while an unparsable value such as "abc"
 * becomes 0.0f. A null thinkingType is looked up as 0.
 */
private fun ModelSettingsDto.toDomain(): ModelSettings {
    return ModelSettings(
        id = id,
        temperature = temperature.toFloatOrNull() ?: 0.0f, // 默认值0.0f
        thinkingType = ThinkingType.fromValue(thinkingType ?: 0) // null时默认0
    )
}

/**
 * Fields are copied as they are; only the optional settings are converted, and they stay null when
 * absent.
 */
private fun AgentCategoryItemDto.toDomain(): AgentCategoryItem {
    return AgentCategoryItem(
        id = id,
        name = name,
        iconUrl = iconUrl,
        type = type,
        description = description,
        defaultModelSettings = defaultModelSettings?.toDomain()
    )
}
