/*
 * Wraps the agent creation endpoints: creating an agent, loading one for editing, updating it,
 * checking an agent code and fetching recommended tags. Each method runs its call through
 * safeApiCall and converts the resulting ApiResult into the app's Result type, mapping Success,
 * Error and Loading across. Transport failures become SiyaException.fromThrowable. A reply that
 * arrives but fails the business check becomes a ValidationError or a ResourceNotFound, carrying
 * the server message or a localized fallback. Only getRecommendTags goes through the cache, via
 * getCachedFlow with a one-hour lifetime, and updateAgent evicts the agent's detail and review
 * cache entries after a successful update.
 */
package com.landalix.features.agent.data.repository

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.GlobalLogger
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.repository.CacheableRepository
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult
import com.landalix.core.network.api.NetworkClient
import com.landalix.core.network.api.safeApiCall
import com.landalix.core.res.R
import com.landalix.core.storage.api.CacheManager
import com.landalix.features.agent.data.api.AgentCreateApi
import com.landalix.features.agent.data.cache.AgentCacheKeys
import com.landalix.features.agent.data.dto.RecommendTagDto
import com.landalix.features.agent.data.dto.RecommendTagsResponseDto
import com.landalix.features.agent.data.mapper.AgentCreateMapper
import com.landalix.features.agent.domain.models.TagWithType
import com.landalix.features.shared.domain.models.Agent
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.hours

/**
 * Singleton scope means the API service built below is created once per injector component. The
 * cache manager is handed straight to CacheableRepository, which supplies getCachedFlow and
 * clearCache to the methods here.
 */
@Singleton
class AgentCreateRepository @Inject constructor(
    private val networkClient: NetworkClient,
    cacheManager: CacheManager,
    private val agentCreateMapper: AgentCreateMapper,
    private val i18n: I18nProvider,
    private val agentCacheKeys: AgentCacheKeys,

) : CacheableRepository(cacheManager) {

    /**
     * Overrides the logger required by CacheableRepository with the shared global instance.
     */
    override val logger: Logger = GlobalLogger.get()

    /**
     * Built once at construction, so every method in this repository shares the same API service
     * object.
     */
    private val agentCreateApi: AgentCreateApi = networkClient.createService(AgentCreateApi::class.java)

    /**
     * Maps the agent and its typed tags into a create request, posts it and returns the agent as
     * mapped from the server's reply. Success needs the status check below to pass and a non-empty
     * id. A reply that passes the status check but lacks data or an id becomes a ValidationError
     * with a fixed message.
     */
    suspend fun createAgent(
        agent: Agent,
        tagsWithType: List<TagWithType>
    ): Result<Agent> {
        logger.d("AgentCreateRepository", "=== createAgent START ===")
        
        // Everything logged inside this block only inspects the raw response. The block still
        // returns that response unchanged, and safeApiCall turns it into an ApiResult whose data
        // is the body wrapper with code, message, success and data.
        val apiResult = safeApiCall {
            val request = agentCreateMapper.mapToCreateRequest(agent, tagsWithType)
            logger.d("AgentCreateRepository", "Creating agent with request: name=${request.name}, agentCode=${request.agentCode}")
            val response = agentCreateApi.createAgent(request)
            
            logger.d("AgentCreateRepository", "HTTP Response - isSuccessful=${response.isSuccessful}, httpCode=${response.code()}")
            response.body()?.let { body ->
                logger.d("AgentCreateRepository", "Response Body exists")
                logger.d("AgentCreateRepository", "Response Body - code=${body.code}, message=${body.message}, success=${body.success}")
                logger.d("AgentCreateRepository", "Response Body - hasData=${body.data != null}")
                body.data?.let { data ->
                    logger.d("AgentCreateRepository", "Response Data - id='${data.id}', name='${data.name}', agentCode='${data.agentCode}'")
                    // Logging the id's emptiness mirrors the check further down, where an id of
                    // length zero is treated as a failure even though the call itself succeeded.
                    logger.d("AgentCreateRepository", "Response Data - id.isEmpty=${data.id.isEmpty()}, id.length=${data.id.length}")
                } ?: run {
                    logger.e("AgentCreateRepository", "Response Data is NULL!")
                }
            } ?: run {
                // This branch is reached when the HTTP layer produced no parsed body, typically on
                // a non-2xx status. Reading the error body with string() uses up that body stream.
                logger.e("AgentCreateRepository", "Response Body is NULL!")
                val errorBody = response.errorBody()?.string()
                logger.e("AgentCreateRepository", "Error Body: $errorBody")
            }
            
            response
        }
        
        logger.d("AgentCreateRepository", "apiResult type: ${apiResult::class.simpleName}")
        
        return when (apiResult) {
            is ApiResult.Success -> {
                val response = apiResult.data
                logger.d("AgentCreateRepository", "Got response object")
                logger.d("AgentCreateRepository", "Response - code: ${response.code}, message: ${response.message}, success: ${response.success}, hasData: ${response.data != null}")
                response.data?.let { data ->
                    logger.d("AgentCreateRepository", "Response data - id: ${data.id}, name: ${data.name}, agentCode: ${data.agentCode}")
                }
                
                // Either condition is enough. For example, code 500 with success=true passes, and
                // code 200 with success=false also passes. Only when both fail does the else
                // branch build an error.
                if (response.code == 200 || response.success) {
                    // takeIf turns a zero-length id into null, so both a missing data object and
                    // data with an empty id fall through to the error branch.
                    response.data?.takeIf { it.id.isNotEmpty() }?.let { agentData ->
                        val agent = agentCreateMapper.mapFromCreateResponse(agentData)
                        logger.d("AgentCreateRepository", "Agent created with ID: ${agent.id}, name: ${agent.name}")
                        Result.Success(agent)
                    } ?: run {
                        logger.e("AgentCreateRepository", "ERROR: No data/ID returned! data=${response.data != null}, id=${response.data?.id}")
                        Result.Error(
                            SiyaException.BusinessException.ValidationError("创建成功但服务器未返回Agent ID")
                        )
                    }
                } else {
                    // The server's message is preferred. Only when it is empty does the code fall
                    // back to the localized agent_create_failed string.
                    val errorMessage = response.message.takeIf { it.isNotEmpty() } 
                        ?: i18n.getString(R.string.agent_create_failed)
                    logger.e("AgentCreateRepository", "createAgent failed - Response code: ${response.code}, success: ${response.success}, message: ${response.message}")
                    Result.Error(
                        SiyaException.BusinessException.ValidationError(errorMessage)
                    )
                }
            }
            is ApiResult.Error -> {
                // When safeApiCall supplies no throwable, a plain Exception carrying the error
                // message is built, so fromThrowable always receives an input. Every method here
                // uses this same pattern.
                logger.e("AgentCreateRepository", "createAgent API error: ${apiResult.errorMessage}", apiResult.throwable)
                Result.Error(
                    SiyaException.fromThrowable(
                        apiResult.throwable ?: Exception(apiResult.errorMessage)
                    )
                )
            }
            // Loading is passed through as Result.Loading. The same mapping appears in every
            // method that handles ApiResult here.
            ApiResult.Loading -> {
                Result.Loading
            }
        }
    }

    /**
     * Get Agent for edit
     */
    suspend fun getAgentForEdit(
        agentId: String
    ): Result<Agent> {
        // Fetches the agent by id and maps it with the same mapper used for create replies. Unlike
        // createAgent, this method ignores both code and success. It only requires data to be
        // present and does not check whether the id is empty.
        logger.d("[getAgentForEdit] ========== API Call: Get Agent For Edit ==========")
        logger.d("[getAgentForEdit] Agent ID: $agentId")
        
        return when (val apiResult = safeApiCall {
            logger.d("[getAgentForEdit] Making API call to agentQueryApi.getAgentForEdit()")
            // The measured time covers only the API call itself and is used solely for the log
            // line below.
            val startTime = System.currentTimeMillis()
            val response = agentCreateApi.getAgentForEdit(agentId)
            val duration = System.currentTimeMillis() - startTime
            logger.d("[getAgentForEdit] API call completed in ${duration}ms")
            response
        }) {
            is ApiResult.Success -> {
                logger.d("[getAgentForEdit] ========== API Response Received ==========")
                val response = apiResult.data
                logger.d("[getAgentForEdit] Response Status:")
                logger.d("[getAgentForEdit]   - code: ${response.code}")
                logger.d("[getAgentForEdit]   - success: ${response.success}")
                logger.d("[getAgentForEdit]   - message: ${response.message}")
                logger.d("[getAgentForEdit]   - hasData: ${response.data != null}")
                
                response.data?.let { data ->
                    logger.d("[getAgentForEdit] Response Data:")
                    logger.d("[getAgentForEdit]   - id: ${data.id}")
                    logger.d("[getAgentForEdit]   - name: ${data.name}")
                    logger.d("[getAgentForEdit]   - agentCode: ${data.agentCode}")
                    logger.d("[getAgentForEdit]   - avatar: ${data.avatar}")
                    // character is read without a safe call, while category, personality,
                    // introduction and tags are read with safe calls.
                    logger.d("[getAgentForEdit]   - gender: ${data.character.gender}")
                    logger.d("[getAgentForEdit]   - category: ${data.category?.name}")
                    logger.d("[getAgentForEdit]   - modelSettings: ${data.modelSettings}")
                    logger.d("[getAgentForEdit]   - visibility: ${data.visibility}")
                    logger.d("[getAgentForEdit]   - isShowCreator: ${data.isShowCreator}")
                    // take(100) keeps at most the first 100 characters for the log. The trailing
                    // dots are appended even when the text is shorter than that.
                    logger.d("[getAgentForEdit]   - personality: ${data.character.personality?.take(100)}...")
                    logger.d("[getAgentForEdit]   - introduction: ${data.introduction?.take(100)}...")
                    logger.d("[getAgentForEdit]   - tags: ${data.tags?.joinToString(", ")}")
                    
                    val agent = agentCreateMapper.mapFromCreateResponse(data)
                    logger.d("[getAgentForEdit] Agent mapped successfully")
                    Result.Success(agent)
                } ?: run {
                    // A missing data object becomes ResourceNotFound tagged with the resource type
                    // and the requested id, rather than a validation error.
                    logger.e("[getAgentForEdit] No data returned in response")
                    Result.Error(
                        SiyaException.BusinessException.ResourceNotFound(
                            i18n.getString(R.string.agent_get_for_edit_failed),
                            resourceType = "Agent",
                            resourceId = agentId
                        )
                    )
                }
            }
            is ApiResult.Error -> {
                logger.e("[getAgentForEdit] ========== API Error ==========")
                logger.e("[getAgentForEdit] Error Message: ${apiResult.errorMessage}")
                logger.e("[getAgentForEdit] Throwable: ${apiResult.throwable?.message}")
                Result.Error(
                    SiyaException.fromThrowable(
                        apiResult.throwable ?: Exception(apiResult.errorMessage)
                    )
                )
            }
            ApiResult.Loading -> {
                Result.Loading
            }
        }
    }

    /**
     * Get recommended tags
     * Cache strategy: Cache for 1 hour
     */
    suspend fun getRecommendTags(): Result<List<RecommendTagDto>> {
        // The cache key comes from AgentCacheKeys, and entries are stored as
        // RecommendTagsResponseDto, so the whole response wrapper is cached rather than the bare
        // list. Only the first value emitted by the returned flow is awaited before mapping.
        return getCachedFlow(
            cacheKey = agentCacheKeys.getRecommendTags(),
            ttl = 1.hours,
            dataClass = RecommendTagsResponseDto::class.java,
            fetchFromNetwork = { safeApiCall {
                // The network fetch is wrapped in safeApiCall so that getCachedFlow receives an
                // ApiResult, as with the direct calls elsewhere in this repository.
                agentCreateApi.getRecommendTags()
            } }
        ).first().let { result ->
            when (result) {
                is Result.Success -> {
                    val response = result.data
                    // A null data list in a successful response becomes an empty list, so a
                    // successful result never carries null.
                    Result.Success(response.data ?: emptyList())
                }
                is Result.Error -> result
                is Result.Loading -> result
            }
        }
    }

    /**
     * Sends the mapped update request for agentId and, on success, returns the agent that was
     * passed in rather than anything parsed from the reply. Only the success flag decides the
     * outcome; the response code is not consulted.
     */
    suspend fun updateAgent(
        agentId: String,
        agent: Agent,
        tagsWithType: List<TagWithType>
    ): Result<Agent> {
        return when (val apiResult = safeApiCall {
            val request = agentCreateMapper.mapToUpdateRequest(agent, tagsWithType)
            agentCreateApi.updateAgent(agentId, request)
        }) {
            is ApiResult.Success -> {
                val response = apiResult.data
                if (response.success) {
                    // The detail and review cache entries for this agent are cleared only after a
                    // successful update, so copies cached before the change are dropped. When the
                    // update fails they are left untouched.
                    val cacheKeys = listOf(
                        agentCacheKeys.getAgentDetail(agentId),
                        agentCacheKeys.getAgentReview(agentId)
                    )
                    cacheKeys.forEach { key ->
                        clearCache(key)
                    }
                    Result.Success(agent)
                } else {
                    // A failed update always reports the localized agent_update_failed string. Any
                    // message from the server is ignored on this path.
                    Result.Error(
                        SiyaException.BusinessException.ValidationError(
                            i18n.getString(R.string.agent_update_failed)
                        )
                    )
                }
            }
            is ApiResult.Error -> {
                Result.Error(
                    SiyaException.fromThrowable(
                        apiResult.throwable ?: Exception(apiResult.errorMessage)
                    )
                )
            }
            ApiResult.Loading -> {
                Result.Loading
            }
        }
    }

    /**
     * Validate agent code availability
     * 
     * Logic:
     * - Code 200 + data = true: Validation successful (code available)
     * - Code 200 + data = false: Business error, extract message as error
     * - Other codes: error with the response message
     * 
     * @param agentCode The agent code to validate
     * @return Result.Success(true) if code is available, Result.Error otherwise
     */
    suspend fun validateAgentCode(agentCode: String): Result<Boolean> {
        // Unlike createAgent, the success flag is never read here. Only code 200 together with
        // data equal to true counts as an available code.
        return when (val apiResult = safeApiCall {
            agentCreateApi.validateAgentCode(agentCode)
        }) {
            is ApiResult.Success -> {
                val response = apiResult.data
                logger.d("[validateAgentCode] Response - code: ${response.code}, data: ${response.data}, message: ${response.message}")
                
                when {
                    response.code == 200 -> {
                        // Code is 200, check data field
                        when (response.data) {
                            true -> {
                                // Validation successful - code is available
                                logger.d("[validateAgentCode] Code 200 and data=true, validation successful")
                                Result.Success(true)
                            }
                            false -> {
                                // Business error - code is already used
                                val errorMessage = response.message.takeIf { it.isNotEmpty() }
                                    ?: i18n.getString(R.string.agent_code_already_used)
                                logger.d("[validateAgentCode] Code 200 but data=false, returning error: $errorMessage")
                                Result.Error(
                                    SiyaException.BusinessException.ValidationError(errorMessage)
                                )
                            }
                            // The false and null cases both use the server message when it is
                            // non-empty. They differ only in the fallback string:
                            // agent_code_already_used for false, agent_code_validation_failed for
                            // null.
                            null -> {
                                // Data is null, treat as error
                                val errorMessage = response.message.takeIf { it.isNotEmpty() }
                                    ?: i18n.getString(R.string.agent_code_validation_failed)
                                logger.d("[validateAgentCode] Code 200 but data=null, returning error: $errorMessage")
                                Result.Error(
                                    SiyaException.BusinessException.ValidationError(errorMessage)
                                )
                            }
                        }
                    }
                    else -> {
                        // Non-200 code is treated as an error
                        val errorMessage = response.message.takeIf { it.isNotEmpty() }
                            ?: i18n.getString(R.string.agent_code_validation_failed)
                        // For example, code 400 with data=true still ends up here, because data is
                        // only examined when the code is 200.
                        logger.d("[validateAgentCode] Code is not 200, returning error: $errorMessage")
                        Result.Error(
                            SiyaException.BusinessException.ValidationError(errorMessage)
                        )
                    }
                }
            }
            is ApiResult.Error -> {
                // Transport failures log only the message, and the result is rebuilt from the
                // throwable, or from the message when no throwable is present, as in the other
                // methods.
                logger.e("[validateAgentCode] API error: ${apiResult.errorMessage}")
                Result.Error(
                    SiyaException.fromThrowable(
                        apiResult.throwable ?: Exception(apiResult.errorMessage)
                    )
                )
            }
            ApiResult.Loading -> {
                Result.Loading
            }
        }
    }
}
