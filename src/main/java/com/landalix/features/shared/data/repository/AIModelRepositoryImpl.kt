/*
 * Serves the AI model list through getCachedFlow from CacheableRepository, passing one cache key,
 * a TTL and a network fetch through ModelApi. observeAIModelResults builds that flow, and every
 * public method reads from it. getAIModels takes the first settled result, observeAIModels maps
 * each result to a plain list, refreshAIModels clears the key before reading again, and
 * getAIModelById searches the fetched list. The fetch lambda unwraps the API's envelope into a
 * Response holding an array, so the cache can store it as Array<AIModel>.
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
import com.landalix.features.shared.data.api.ModelApi
import com.landalix.features.shared.domain.models.AIModel
import com.landalix.features.shared.domain.repository.AIModelRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

@Singleton
class AIModelRepositoryImpl @Inject constructor(
    private val networkClient: NetworkClient,
    cacheManager: CacheManager,
    override val logger: Logger
) : CacheableRepository(cacheManager), AIModelRepository {

    private val api = networkClient.createService(ModelApi::class.java)

    companion object {
        // The same key is used for reading and by refreshAIModels for clearing, so both act on one
        // cached entry.
        private const val CACHE_KEY_AI_MODELS = "shared_ai_models"
    }

    override suspend fun getAIModels(): Result<List<AIModel>> {
        return try {
            // Takes the first result that is not Loading. A failed fetch returns Error, as does
            // an exception thrown here.
            when (val result = observeAIModelResults().first { it !is Result.Loading }) {
                is Result.Success -> Result.Success(result.data.toList())
                is Result.Error -> result
                is Result.Loading -> Result.Loading
            }
        } catch (e: Exception) {
            // This also covers first throwing NoSuchElementException when the flow ends having
            // emitted only Loading.
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    override fun observeAIModels(): Flow<List<AIModel>> =
        observeAIModelResults().map { result ->
            // Anything other than a successful cached result yields an empty list
            when (result) {
                is Result.Success -> result.data.toList()
                is Result.Error -> emptyList()
                is Result.Loading -> emptyList()
            }
        }

    /**
     * The type is passed as Array<AIModel> because a Class object for List<AIModel> cannot carry
     * the element type, while an array class keeps it.
     */
    private fun observeAIModelResults() =
        getCachedFlow(
            cacheKey = CACHE_KEY_AI_MODELS,
            ttl = CacheTTL.AI_MODEL,
            dataClass = Array<AIModel>::class.java,
            fetchFromNetwork = { safeApiCall {
                logger.d("AIModelRepository", "[Flow] 开始获取AI模型列表")
                val response = api.getAIModels()
                logger.d("AIModelRepository", "[Flow] API响应: code=${response.code()}, isSuccessful=${response.isSuccessful}")
                if (response.isSuccessful) {
                    val body = response.body()
                    logger.d("AIModelRepository", "[Flow] 响应body: success=${body?.success}, data数量=${body?.data?.size}")
                    // Both checks are needed: an HTTP 200 whose body has success false or null
                    // data still becomes a 400 error carrying the body's message, or "No data".
                    if (body?.success == true && body.data != null) {
                        logger.d("AIModelRepository", "[Flow] 成功获取 ${body.data.size} 个AI模型")
                        // Converted to an array to match the dataClass given to getCachedFlow.
                        Response.success(body.data.toTypedArray())
                    } else {
                        logger.e("AIModelRepository", "[Flow] API返回失败: message=${body?.message}")
                        Response.error(400, (body?.message ?: "No data").toResponseBody(null))
                    }
                } else {
                    // The error body is read once into a string and reused for the log and the
                    // rebuilt response, since the stream cannot be read twice.
                    val errorBody = response.errorBody()?.string()
                    logger.e("AIModelRepository", "[Flow] API请求失败: code=${response.code()}, error=$errorBody")
                    Response.error(response.code(), (errorBody ?: "Error").toResponseBody(null))
                }
            } }
        )

    override suspend fun refreshAIModels(): Result<Unit> {
        // Clearing first keeps the following getAIModels call from being answered by this key's
        // old entry.
        clearCache(CACHE_KEY_AI_MODELS)
        return when (val result = getAIModels()) {
            is Result.Success -> Result.Success(Unit)
            is Result.Error -> result
            is Result.Loading -> Result.Loading
        }
    }

    /**
     * An id that matches no model gives Success(null), not an Error; error results pass through
     * unchanged.
     */
    override suspend fun getAIModelById(id: String): Result<AIModel?> {
        val result = getAIModels()
        return when (result) {
            is Result.Success -> {
                val model = result.data.find { it.id == id }
                Result.Success(model)
            }
            else -> result as Result<AIModel?>
        }
    }
}
