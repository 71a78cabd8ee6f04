/*
 * Loads one agent's detail through a cache-first flow and runs the agent's intimacy, diamond-star,
 * credits and character-book requests against the agent detail API. Reads go through
 * getCachedFlow, keyed by the agent's review cache key. Each response DTO is logged field by field
 * and then mapped into a domain AgentDetail. The one-shot getters build on that flow by taking its
 * first emission. Write methods wrap their API call in safeApiCall and convert the ApiResult into
 * the common Result. After a successful write they clear the review cache key, and in one case the
 * intimacy key too, so that the next detail read goes back to the network.
 */
package com.landalix.features.agent.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.landalix.core.common.api.constants.CacheTTL
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.repository.CacheableRepository
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult
import com.landalix.core.network.api.NetworkClient
import com.landalix.core.network.api.safeApiCall
import com.landalix.core.storage.api.CacheLevel
import com.landalix.core.storage.api.CacheManager
import com.landalix.features.agent.data.api.AgentDetailApi
import com.landalix.features.agent.data.cache.AgentCacheKeys
import com.landalix.features.agent.data.dto.AgentReviewResponseDto
import com.landalix.features.agent.data.dto.CreditsAuditRecordDto
import com.landalix.features.agent.data.dto.CreditsAuditRequestDto
import com.landalix.features.agent.data.dto.CreditsInfoDto
import com.landalix.features.agent.data.dto.IntimacyDto
import com.landalix.features.agent.data.dto.LockIntimacyRequestDto
import com.landalix.features.agent.data.mapper.AgentReviewMapper
import com.landalix.features.agent.data.mapper.CharacterBookMapper
import com.landalix.features.agent.domain.entity.AgentDetail
import com.landalix.features.agent.domain.entity.CharacterBookEntry
import com.landalix.features.chat.domain.repository.ChatRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Agent详情仓库 - 处理Agent详细信息相关操作
 */
@Singleton
@StabilityInferred(parameters = 0)
class AgentDetailRepository @Inject constructor(
    private val networkClient: NetworkClient,
    cacheManager: CacheManager,
    private val agentReviewMapper: AgentReviewMapper,
    private val characterBookMapper: CharacterBookMapper,
    private val chatRepository: ChatRepository,
    override val logger: Logger,
    private val agentCacheKeys: AgentCacheKeys
) : CacheableRepository(cacheManager) {

    /**
     * The service is created once, when the repository is constructed, and every method below
     * shares it.
     */
    private val agentDetailApi = networkClient.createService(AgentDetailApi::class.java)

    /**
     * 获取Agent详细信息
     */
    suspend fun getAgentDetail(agentId: String): Result<AgentDetail> {
        // first() collects only the first Result the flow emits and then cancels the flow. If that
        // first emission is Loading, the caller gets Loading rather than data.
        return try {
            getAgentDetailFlow(agentId).first()
        } catch (e: Exception) {
            // Anything thrown while the flow is collected, including by the mapper inside map, is
            // converted here into Result.Error through SiyaException.fromThrowable.
            Result.Error(com.landalix.core.common.api.result.SiyaException.fromThrowable(e))
        }
    }

    /**
     * 获取Agent详细信息流
     * 使用缓存优先策略，后台自动更新
     */
    fun getAgentDetailFlow(agentId: String): Flow<Result<AgentDetail>> {
        logger.d("====== getAgentDetailFlow 开始 ======")
        logger.d("  - agentId: $agentId")
        logger.d("  - cacheKey: ${agentCacheKeys.getAgentReview(agentId)}")
        // The TTL shown in this log line is literal text; it is not read from CacheTTL.MEDIUM.
        logger.d("  - ttl: 30 minutes")
        logger.d("  - 使用缓存优先+后台更新策略")
        logger.d("=====================================")
        
        // The same review key is cleared by toggleIntimacyLock, applyForDiamond and the
        // character-book write methods, so their success makes this flow fetch again. dataClass is
        // the type the cached response is read back as.
        return getCachedFlow(
            cacheKey = agentCacheKeys.getAgentReview(agentId),
            ttl = CacheTTL.MEDIUM,
            cacheLevel = CacheLevel.MEMORY_DISK,
            dataClass = AgentReviewResponseDto::class.java,
            fetchFromNetwork = { safeApiCall {
                logger.d("====== 执行网络请求获取Agent详情 ======")
                logger.d("  - agentId: $agentId")
                logger.d("  - API: GET /core/v1/agents/review/$agentId")
                
                val startTime = System.currentTimeMillis()
                // The raw response is returned from the block so that safeApiCall decides success
                // or failure; the block itself only measures and logs.
                val response = agentDetailApi.getAgentReview(agentId)
                // The duration covers only this one API call, not any cache lookup.
                val duration = System.currentTimeMillis() - startTime
                
                logger.d("====== API响应返回 ======")
                logger.d("  - 耗时: ${duration}ms")
                logger.d("  - HTTP状态码: ${response.code()}")
                logger.d("  - 请求成功: ${response.isSuccessful}")
                logger.d("=========================")
                
                response
            } }
        ).map { result ->
            when (result) {
                is Result.Success -> {
                    // result.data is the response envelope and its inner data is the agent
                    // payload. The payload can be null even when the call succeeds, and that case
                    // goes to the else branch.
                    val dto = result.data.data
                    if (dto != null) {
                        logger.d("====== 解析Agent详情DTO成功 ======")
                        logger.d("API返回数据:")
                        logger.d("  - id: ${dto.id}")
                        logger.d("  - agentCode: ${dto.agentCode}")
                        logger.d("  - name: ${dto.name}")
                        logger.d("  - avatar: ${dto.avatar}")
                        // When introduction is null, this logs "null..." rather than skipping the
                        // line.
                        logger.d("  - introduction: ${dto.introduction?.take(100)}...")
                        logger.d("  - customRole: ${dto.customRole}")
                        logger.d("  - isOwner: ${dto.isOwner}")
                        logger.d("  - isDiamondStar: ${dto.isDiamondStar}")
                        logger.d("  - gender: ${dto.character.gender}")
                        logger.d("  - customizeGender: ${dto.character.customizeGender}")
                        // Each tag prints its displayText, or its raw value when displayText is
                        // null.
                        logger.d("  - tags: ${dto.tags?.map { it.displayText ?: it.value }?.joinToString()}")
                        logger.d("统计数据:")
                        dto.statistics?.let { stats ->
                            logger.d("  - subsCount: ${stats.subsCount}")
                            logger.d("  - likeCount: ${stats.likeCount}")
                            logger.d("  - chatCount: ${stats.chatCount}")
                            logger.d("  - messageCount: ${stats.messageCount}")
                            logger.d("  - popularity: ${stats.popularity}")
                        }
                        logger.d("角色书信息:")
                        logger.d("  - characterBooks条目数: ${dto.characterBooks?.size ?: 0}")
                        logger.d("  - maxCharacterBookCreationCount: ${dto.maxCharacterBookCreationCount}")
                        logger.d("  - remainingCharacterBookCreationCount: ${dto.remainingCharacterBookCreationCount}")
                        // Only up to the first three character-book entries are logged; the mapper
                        // still receives all of them.
                        dto.characterBooks?.take(3)?.forEach { book ->
                            logger.d("    - [${book.id}] ${book.itemName} (visibility=${book.visibility}, nsfw=${book.nsfwStatus})")
                        }
                        dto.intimacy?.let { intimacy ->
                            logger.d("亲密度信息:")
                            logger.d("  - intimacyScore: ${intimacy.intimacyScore}")
                            logger.d("  - isLocked: ${intimacy.isLocked}")
                            logger.d("  - lockedIntimacyId: ${intimacy.lockedIntimacyId}")
                            logger.d("  - currentIntimacy: ${intimacy.currentIntimacy?.levelName}")
                            logger.d("  - intimacyDetails数量: ${intimacy.intimacyDetails?.size ?: 0}")
                        }
                        dto.context?.let { context ->
                            logger.d("上下文信息:")
                            logger.d("  - lastContextId: ${context.contextId}")
                            logger.d("  - lastAgentCategoryId: ${context.agentCategoryId}")
                        }
                        logger.d("=====================================")
                        // Mapping happens only after logging, so a mapper exception escapes the
                        // flow here. getAgentDetail catches it; a direct collector of this flow
                        // does not.
                        Result.Success(agentReviewMapper.mapToAgentDetail(dto))
                    } else {
                        logger.e("====== Agent数据为空 ======")
                        logger.e("  - API返回了空数据")
                        logger.e("========================")
                        // A successful call with an empty payload is reported as ResourceNotFound
                        // for resource type "Agent".
                        Result.Error(
                            com.landalix.core.common.api.result.SiyaException.BusinessException.ResourceNotFound(
                                "Agent not found",
                                resourceType = "Agent"
                            )
                        )
                    }
                }
                is Result.Error -> {
                    logger.e("====== 获取Agent详情错误 ======")
                    logger.e("  - 错误: ${result.exception.message}")
                    logger.e("================================")
                    // Errors pass through unchanged, keeping the exception produced upstream.
                    result
                }
                is Result.Loading -> {
                    logger.d("====== Agent详情加载中 ======")
                    // A Loading emission is re-emitted as Loading, so collectors may see it before
                    // any data arrives.
                    Result.Loading
                }
            }
        }
    }

    /**
     * 获取角色书 (从Agent详情中提取)
     */
    suspend fun getCharacterBook(agentId: String): Result<List<CharacterBookEntry>> {
        // Entries come from the cache-first detail read, so they may be served from cache until
        // the review key expires or is cleared.
        return when (val result = getAgentDetail(agentId)) {
            is Result.Success -> Result.Success(result.data.characterBookEntries)
            is Result.Error -> result
            is Result.Loading -> Result.Loading
        }
    }

    /**
     * 获取亲密度信息
     */
    suspend fun getIntimacyInfo(agentId: String): Result<IntimacyDto> {
        // This read bypasses the cache and calls the network on every invocation.
        val result = safeApiCall {
            agentDetailApi.getIntimacyInfo(agentId)
        }
        return when (result) {
            is ApiResult.Success -> {
                // 如果没有亲密度信息，返回默认值
                val intimacy = result.data.data ?: IntimacyDto("", agentId, "", 0, 0, false, null, 10, 100)
                // When the payload is null, it has already been replaced above by a default
                // IntimacyDto carrying this agentId, so a Success here never holds null.
                Result.Success(intimacy)
            }
            is ApiResult.Error -> Result.Error(SiyaException.fromThrowable(result.throwable ?: Exception(result.errorMessage)))
            is ApiResult.Loading -> Result.Loading
        }
    }

    /**
     * 锁定亲密度
     */
    suspend fun lockIntimacy(contextId: String, intimacyId: String): Result<Unit> {
        // This delegates straight to ChatRepository; no cache key in this class is cleared on this
        // path.
        return chatRepository.lockIntimacyLevel(contextId, intimacyId)
    }

    /**
     * 解锁亲密度
     */
    suspend fun unlockIntimacy(contextId: String): Result<Unit> {
        return chatRepository.unlockIntimacyLevel(contextId)
    }

    /**
     * 统一切换亲密度锁定/解锁
     */
    suspend fun toggleIntimacyLock(
        agentId: String,
        contextId: String,
        intimacyId: String,
        isLocked: Boolean
    ): Result<Unit> {
        // 1. Execute API call
        val result = if (isLocked) {
            // Locking
            safeApiCall {
                // Locking sends the agentId along with a body holding the contextId and
                // intimacyId.
                agentDetailApi.lockIntimacy(
                    agentId,
                    LockIntimacyRequestDto(contextId, intimacyId)
                )
            }
        } else {
            // Unlocking
            safeApiCall {
                // Unlocking sends only the contextId. In this branch the agentId is used only to
                // pick which cache keys to clear.
                agentDetailApi.unlockIntimacy(contextId)
            }
        }

        // 2. Handle Result and Clear Cache
        return when (result) {
            is ApiResult.Success -> {
                // Invalidate cache to force refresh on next load
                clearCache(agentCacheKeys.getAgentIntimacy(agentId))
                // Both keys are cleared, so the next getAgentDetailFlow fetches the review again,
                // including its embedded intimacy block.
                clearCache(agentCacheKeys.getAgentReview(agentId))
                Result.Success(Unit)
            }
            is ApiResult.Error -> {
                // When the error carries no throwable, its errorMessage is wrapped in a plain
                // Exception so that fromThrowable still receives something.
                Result.Error(com.landalix.core.common.api.result.SiyaException.fromThrowable(result.throwable ?: Exception(result.errorMessage)))
            }
            is ApiResult.Loading -> Result.Loading
        }
    }

    /**
     * 申请Diamond星
     */
    suspend fun applyForDiamond(agentId: String): Result<CreditsAuditRecordDto> {
        // The request carries only the agentId; the other two fields are sent as null.
        val result = safeApiCall {
            agentDetailApi.applyForDiamondStar(
                CreditsAuditRequestDto(agentId, null, null)
            )
        }
        return when (result) {
            is ApiResult.Success -> {
                // The review cache is cleared only when an audit record comes back. A successful
                // call with no record returns an error and leaves the cache as it is.
                val auditRecord = result.data.data
                if (auditRecord != null) {
                    // 清除Agent详情缓存，以便重新获取最新的数据
                    clearCache(agentCacheKeys.getAgentReview(agentId))
                    Result.Success(auditRecord)
                } else {
                    // A null audit record is reported as ResourceNotFound for resource type
                    // "Credits", even though the call itself succeeded.
                    Result.Error(com.landalix.core.common.api.result.SiyaException.BusinessException.ResourceNotFound(
                        "Diamond star application failed",
                        resourceType = "Credits"
                    ))
                }
            }
            is ApiResult.Error -> Result.Error(com.landalix.core.common.api.result.SiyaException.fromThrowable(result.throwable ?: Exception(result.errorMessage)))
            is ApiResult.Loading -> Result.Loading
        }
    }

    /**
     * 获取Agent积分信息
     */
    suspend fun agentCredits(agentId: String): Result<CreditsInfoDto> {
        // Credits are neither cached nor invalidated here; each call goes to the network.
        val result = safeApiCall {
            agentDetailApi.getAgentCredits(agentId)
        }
        return when (result) {
            is ApiResult.Success -> {
                val credits = result.data.data
                if (credits != null) {
                    Result.Success(credits)
                } else {
                    Result.Error(com.landalix.core.common.api.result.SiyaException.BusinessException.ResourceNotFound(
                        "Credits info not found",
                        resourceType = "Credits"
                    ))
                }
            }
            is ApiResult.Error -> Result.Error(com.landalix.core.common.api.result.SiyaException.fromThrowable(result.throwable ?: Exception(result.errorMessage)))
            is ApiResult.Loading -> Result.Loading
        }
    }

    /**
     * 添加角色书条目
     */
    suspend fun createCharacterBookEntry(agentId: String, entry: com.landalix.features.agent.domain.entity.CharacterBookEntry): Result<Unit> {
        val result = safeApiCall {
            // The request is built inside the safeApiCall block, just before the call.
            val request = com.landalix.features.agent.data.dto.AddCharacterBookRequestDto(
                agentId = agentId,
                itemName = entry.title,
                desc = entry.content,
                visibility = when (entry.visibility) {
                    // Visibility is sent as an integer, with PUBLIC as 0 and HIDDEN as 1. The when
                    // expression must cover every EntryVisibility value, so adding a new value
                    // will not compile until it is mapped here.
                    com.landalix.features.agent.domain.entity.EntryVisibility.PUBLIC -> 0
                    com.landalix.features.agent.domain.entity.EntryVisibility.HIDDEN -> 1
                }
            )
            // The entry's id is not sent; only the title, content and visibility go to the API.
            agentDetailApi.addCharacterBookEntry(request)
        }
        return when (result) {
            is ApiResult.Success -> {
                // Character-book entries arrive embedded in the review response, so clearing its
                // key is what makes the new entry show up on the next detail read.
                clearCache(agentCacheKeys.getAgentReview(agentId))
                Result.Success(Unit)
            }
            is ApiResult.Error -> Result.Error(com.landalix.core.common.api.result.SiyaException.fromThrowable(result.throwable ?: Exception(result.errorMessage)))
            is ApiResult.Loading -> Result.Loading
        }
    }

    /**
     * 删除角色书条目
     */
    suspend fun deleteCharacterBookEntry(agentId: String, entryId: String): Result<Unit> {
        val result = safeApiCall {
            // The entry is identified by both the agentId and the entryId in a single call.
            agentDetailApi.deleteCharacterBookEntry(agentId, entryId)
        }
        return when (result) {
            is ApiResult.Success -> {
                // The review cache is cleared only on success; a failed delete leaves any cached
                // entries in place.
                clearCache(agentCacheKeys.getAgentReview(agentId))
                Result.Success(Unit)
            }
            is ApiResult.Error -> Result.Error(com.landalix.core.common.api.result.SiyaException.fromThrowable(result.throwable ?: Exception(result.errorMessage)))
            is ApiResult.Loading -> Result.Loading
        }
    }

    /**
     * 更新角色书条目
     */
    suspend fun updateCharacterBookEntry(
        agentId: String,
        entry: com.landalix.features.agent.domain.entity.CharacterBookEntry
    ): Result<Unit> {
        val result = safeApiCall {
            // Unlike the create request, this one includes characterBookId taken from entry.id,
            // which tells the API which entry to change.
            val request = com.landalix.features.agent.data.dto.UpdateCharacterBookRequestDto(
                agentId = agentId,
                characterBookId = entry.id,
                itemName = entry.title,
                desc = entry.content,
                visibility = when (entry.visibility) {
                    // This uses the same visibility encoding as createCharacterBookEntry, and the
                    // two mappings have to stay in step.
                    com.landalix.features.agent.domain.entity.EntryVisibility.PUBLIC -> 0
                    com.landalix.features.agent.domain.entity.EntryVisibility.HIDDEN -> 1
                }
            )
            agentDetailApi.updateCharacterBookEntry(request)
        }
        return when (result) {
            is ApiResult.Success -> {
                // The review cache is cleared after a successful update so that the edited entry
                // appears on the next read.
                clearCache(agentCacheKeys.getAgentReview(agentId))
                Result.Success(Unit)
            }
            is ApiResult.Error -> Result.Error(com.landalix.core.common.api.result.SiyaException.fromThrowable(result.throwable ?: Exception(result.errorMessage)))
            is ApiResult.Loading -> Result.Loading
        }
    }

    /**
     * This returns the upper bound of the score band that currentScore falls in. For example, 250
     * falls in the 100–499 band and gives 500. Any score of 5000 or more gives 10000, and any
     * score below 100, including negatives, gives 100.
     */
    private fun calculateNextLevelScore(currentScore: Int): Int {
        return when {
            currentScore < 100 -> 100
            currentScore < 500 -> 500
            currentScore < 1000 -> 1000
            currentScore < 2000 -> 2000
            currentScore < 5000 -> 5000
            else -> 10000
        }
    }

    /**
     * The bands are the same as in calculateNextLevelScore, each with its lower bound. For
     * example, 250 maps to the pair (100, 500).
     */
    private fun calculateProgressPercentage(currentScore: Int): Float {
        val (currentLevelScore, nextLevelScore) = when {
            currentScore < 100 -> 0 to 100
            currentScore < 500 -> 100 to 500
            currentScore < 1000 -> 500 to 1000
            currentScore < 2000 -> 1000 to 2000
            currentScore < 5000 -> 2000 to 5000
            else -> 5000 to 10000
        }
        
        // The division is done in floating point because of toFloat. For 250 this gives
        // (250-100)/(500-100)*100 = 37.5. Scores above 10000 give more than 100; for example,
        // 12000 gives (12000-5000)/5000*100 = 140. Negative scores give negative values.
        return ((currentScore - currentLevelScore).toFloat() / (nextLevelScore - currentLevelScore) * 100)
    }
}
