/*
 * Wraps the chat HTTP API for the signed-in user, turning each call into an ApiResult, a Result or
 * a cached Flow. Chat detail reads go through the inherited getCachedFlow. The context list is
 * cached by hand through getCachedChatContexts and cacheChatContexts. Every cache key comes from
 * getChatCacheKey, and per-context entries append "_" plus the contextId. Delete, initialize and
 * settings updates remove the matching entries only after a successful response, so the next
 * detail read goes back to the network instead of serving stale data.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.repository.CacheableRepository
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.common.api.session.UserSessionManager
import com.landalix.core.network.api.ApiResult
import com.landalix.core.network.api.NetworkClient
import com.landalix.core.network.api.safeApiCall
import com.landalix.core.res.R
import com.landalix.core.storage.api.CacheManager
import com.landalix.features.chat.data.api.ChatApi
import com.landalix.features.chat.data.dto.BlockAgentRequest
import com.landalix.features.chat.data.dto.ChatContextListResponseDto
import com.landalix.features.chat.data.dto.ChatDetailRequestDto
import com.landalix.features.chat.data.dto.ChatRecordsResponseDto
import com.landalix.features.chat.data.dto.CreateChatContextRequestDto
import com.landalix.features.chat.data.dto.CreateContextResponseDto
import com.landalix.features.chat.data.dto.InitializeChatRequest
import com.landalix.features.chat.data.dto.LockIntimacyLevelRequestDto
import com.landalix.features.chat.data.mapper.ChatMapper
import com.landalix.features.chat.domain.entity.ChatContext
import com.landalix.features.chat.domain.entity.ChatDetailInfo
import com.landalix.features.chat.domain.entity.ChatDetailSettings
import com.landalix.features.chat.domain.entity.ChatRecordsQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.minutes

/**
 * 聊天领域网络仓库
 * 基于CacheableRepository，提供统一的缓存策略
 */
@Singleton
class ChatNetworkRepository @Inject constructor(
    cacheManager: CacheManager,
    private val networkClient: NetworkClient,
    private val chatMapper: ChatMapper,
    override val logger: Logger,
    private val i18n: com.landalix.core.common.api.i18n.I18nProvider,
    private val userSessionManager: UserSessionManager
) : CacheableRepository(cacheManager) {

    private val json: Json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    /**
     * Built once at construction from networkClient; every request in this class goes through this
     * one service instance.
     */
    private val chatApi: ChatApi = networkClient.createService(ChatApi::class.java)

    /**
     * 获取用户会话的缓存key
     */
    private fun getChatCacheKey(suffix: String): String {
        // Keys are scoped to the current user session under the "chat" namespace. Writers and
        // removers must use the same suffix to hit the same entry: a detail entry for context
        // "abc" is getChatCacheKey("detail") + "_abc", and clearChatContextCaches,
        // updateChatSettingsToApi and invalidateChatDetailCache all rebuild it exactly that way.
        return userSessionManager.getUserCacheKey("chat", suffix)
    }

    /**
     * 根据contextId获取聊天详情
     */
    fun getChatDetailFlow(contextId: String): Flow<Result<ChatDetailInfo>> {
        logger.d("====== getChatDetailFlow 开始 ======")
        logger.d("  - contextId: $contextId")
        logger.d("  - cacheKey: ${getChatCacheKey("detail")}_${contextId}")
        logger.d("  - ttl: $CACHE_TTL_DETAIL minutes")
        logger.d("  - 使用CacheableRepository的getCachedFlow方法")
        logger.d("=====================================")

        // The key built here must stay character-for-character equal to the ones removed
        // elsewhere, or those removals no longer force a refetch. The TTL is CACHE_TTL_DETAIL, 10,
        // turned into minutes at this call.
        return getCachedFlow(
            cacheKey = "${getChatCacheKey("detail")}_${contextId}",
            ttl = CACHE_TTL_DETAIL.minutes,
            dataClass = ChatDetailInfo::class.java,
            fetchFromNetwork = {
                logger.d("====== 执行网络请求获取聊天详情 ======")
                logger.d("  - contextId: $contextId")
                logger.d("  - API: POST /api/chat/detail")

                val startTime = System.currentTimeMillis()
                val response = chatApi.getChatDetail(ChatDetailRequestDto(contextId))
                val duration = System.currentTimeMillis() - startTime

                logger.d("====== API响应返回 ======")
                logger.d("  - 耗时: ${duration}ms")
                logger.d("  - HTTP状态码: ${response.code()}")
                logger.d("  - 请求成功: ${response.isSuccessful}")
                logger.d("=========================")

                if (response.isSuccessful && response.body() != null) {
                    // The condition above has already checked body() for null, so this non-null
                    // assertion does not throw.
                    val data = response.body()!!
                    logger.d("====== 解析响应数据 ======")
                    logger.d("  - success: ${data.success}")
                    logger.d("  - code: ${data.code}")
                    logger.d("  - message: ${data.message}")
                    logger.d("  - hasData: ${data.data != null}")

                    // Success needs both layers: an HTTP 2xx with a body, then success == true
                    // with non-null data inside it. A 200 whose body says success=false, or has no
                    // data, is thrown as ServerError with the body's code and message, or "Unknown
                    // error" when the message is null.
                    if (data.success && data.data != null) {
                        val result = chatMapper.toChatDetailInfo(data)
                        logger.d("====== 映射成功 ======")
                        logger.d("  - contextId: ${result.contextId}")
                        logger.d("  - agentId: ${result.agent?.agentId}")
                        logger.d("  - agentName: ${result.agent?.name}")
                        logger.d("  - intimacyScore: ${result.intimacy?.intimacyScore}")
                        logger.d("  - enableNaturalChat: ${result.settings.enableNaturalChat}")
                        logger.d("  - enablePointDeductionTips: ${result.settings.enablePointDeductionTips}")
                        logger.d("=======================")
                        // The mapped entity is wrapped in ApiResult.Success, the form getCachedFlow's
                        // fetchFromNetwork returns.
                        ApiResult.Success(result)
                    } else {
                        logger.e("====== API业务错误 ======")
                        logger.e("  - code: ${data.code}")
                        logger.e("  - message: ${data.message}")
                        logger.e("=========================")
                        throw SiyaException.NetworkException.ServerError(
                            data.message ?: "Unknown error",
                            data.code
                        )
                    }
                } else {
                    logger.e("====== HTTP错误 ======")
                    logger.e("  - code: ${response.code()}")
                    logger.e("  - message: ${response.message()}")
                    logger.e("======================")
                    // Reached on a non-2xx status and also on a 2xx with an empty body. In the
                    // empty-body case the ServerError carries the success status code, for example
                    // 200, together with the HTTP status text.
                    throw SiyaException.NetworkException.ServerError(
                        response.message(),
                        response.code()
                    )
                }
            }
        )
    }

    /**
     * 获取聊天上下文列表（从API）
     */
    suspend fun getChatContextsFromApi(pageNum: Int): ApiResult<com.landalix.features.chat.data.dto.ChatContextListResponseDto> {
        logger.d("🔥 getChatContextsFromApi called with pageNum=$pageNum")
        logger.d("🔥 About to make API call to getChatContexts")
        logger.d("🔥 Expected URL: /api/core/v1/contexts?pageNum=$pageNum&pageSize=20")

        // Page size is fixed at 20 both in this call and in the expected-URL log above, so
        // changing one means changing the other. The page number is passed through unchecked.
        val result = safeApiCall {
            logger.d("🔥 Inside safeApiCall, calling chatApi.getChatContexts")
            chatApi.getChatContexts(pageNum = pageNum, pageSize = 20)
        }

        logger.d("🔥 API call completed, result type: ${result::class.java.simpleName}")

        // 添加结果日志
        when (result) {
            is com.landalix.core.network.api.ApiResult.Success -> {
                // This whole when only logs. The result is returned unchanged in every branch, and
                // a Success whose data is null logs no rows because records falls back to an empty
                // list.
                val contexts = result.data.data?.records ?: emptyList()
                contexts.forEach { dto ->
                    logger.d("  - Context: id=${dto.id}, agent=${dto.mainAgent?.name}, lastMsg=${dto.lastMessage?.take(30)}")
                }
            }
            is com.landalix.core.network.api.ApiResult.Error -> {
                logger.e("❌ getChatContextsFromApi error")
                logger.e("❌ Error code: ${result.errorCode}")
                logger.e("❌ Error message: ${result.errorMessage}")
                logger.e("❌ Exception: ${result.throwable?.message}")
            }
            is com.landalix.core.network.api.ApiResult.Loading -> {
                logger.d("⏳ getChatContextsFromApi loading")
            }
        }

        return result
    }

    /**
     * 从API获取聊天记录
     */
    suspend fun getChatRecordsFromApi(query: ChatRecordsQuery): ApiResult<ChatRecordsResponseDto> {
        logger.d("contextId=${query.contextId}, agentId=${query.agentId}, pageSize=${query.pageSize}")
        // The start time is taken before safeApiCall, so the logged duration also covers mapping
        // the query to the request DTO.
        val startTime = System.currentTimeMillis()

        return safeApiCall {
            val requestDto = chatMapper.toChatRecordsRequestDto(query)
            logger.d("contextId=${requestDto.contextId}, agentId=${requestDto.agentId}, startId=${requestDto.startId}, pageSize=${requestDto.pageSize}")

            val response = chatApi.getChatRecords(requestDto)
            val duration = System.currentTimeMillis() - startTime

            // Neither branch changes the outcome. The raw Response is handed back to safeApiCall,
            // which decides between Success and Error, and a body with success=false is not turned
            // into an error here.
            if (response.isSuccessful) {
                val result = response.body()
                val recordsSize = result?.records?.size ?: 0
                val success = result?.success
                val code = result?.code
                logger.d("[API] getChatRecords response received in ${duration}ms, recordsSize=$recordsSize, success=$success, code=$code")
            } else {
                val code = response.code()
                val message = response.message()
                logger.e("❌ [API] getChatRecords failed in ${duration}ms, code=$code, message=$message")
            }

            response
        }
    }

    /**
     * 获取缓存的聊天上下文列表
     */
    suspend fun getCachedChatContexts(): List<com.landalix.features.chat.domain.entity.ChatContext>? {
        // The cache is read as a raw List and cast without checking element types, so a wrong
        // entry shows up only when its elements are used. Any exception while reading yields null,
        // the same as a cache miss.
        return try {
            @Suppress("UNCHECKED_CAST")
            cacheManager.get(
                getChatCacheKey("contexts"),
                List::class.java
            ) as List<com.landalix.features.chat.domain.entity.ChatContext>?
        } catch (e: Exception) {
            logger.e("Failed to get cached chat contexts", e)
            null
        }
    }

    /**
     * 缓存聊天上下文列表
     */
    suspend fun cacheChatContexts(contexts: List<com.landalix.features.chat.domain.entity.ChatContext>) {
        try {
            // Stored for CACHE_TTL_CONTEXTS, 30 minutes. A failed write is logged and swallowed,
            // so the caller cannot tell whether the list was cached.
            cacheManager.put(
                getChatCacheKey("contexts"),
                contexts,
                ttl = CACHE_TTL_CONTEXTS.minutes
            )
        } catch (e: Exception) {
            logger.e("Failed to cache chat contexts", e)
        }
    }

    /**
     * 通过API删除聊天上下文
     * 删除成功后清除所有相关缓存
     */
    suspend fun deleteChatContextFromApi(contextId: String): ApiResult<Unit> {
        // The outer catch turns any exception that escapes safeApiCall into Error with code -1. On
        // success the server body is dropped and only Unit is returned.
        return try {
            val response = safeApiCall {
                chatApi.deleteChatContext(contextId)
            }

            when (response) {
                is ApiResult.Success -> {
                    // 删除成功后清除所有相关缓存
                    clearChatContextCaches(contextId)
                    ApiResult.Success(Unit)
                }
                is ApiResult.Error -> response
                is ApiResult.Loading -> response
            }
        } catch (e: Exception) {
            ApiResult.Error(-1, e.message ?: "Unknown error", e)
        }
    }

    /**
     * 清除聊天上下文的所有缓存
     */
    private suspend fun clearChatContextCaches(contextId: String) {
        // All three removals sit in one try, so if one of them throws, the removals after it are
        // skipped. The context list is cleared as well as the per-context entries because deleting
        // or initializing a context changes that list too.
        try {
            // 清除ChatDetail缓存
            cacheManager.remove("${getChatCacheKey("detail")}_${contextId}")
            // 清除ChatRecords缓存
            cacheManager.remove("${getChatCacheKey("records")}_${contextId}")
            // 清除聊天上下文列表缓存
            cacheManager.remove(getChatCacheKey("contexts"))
        } catch (e: Exception) {
            logger.e("Failed to clear caches for context $contextId", e)
        }
    }

    /**
     * 通过API根据Agent创建聊天上下文并获取Session
     */
    suspend fun createChatContextFromApi(
        agentId: String,
        agentCategoryId: String,
        subAgentIds: List<String>? = null
    ): ApiResult<CreateContextResponseDto> {
        return safeApiCall {
            // The context is always created as type "single", with the given sub-agent ids.
            val request = CreateChatContextRequestDto("single", agentId, subAgentIds)
            chatApi.createChatContextAndSession(request)
        }
    }

    /**
     * 通过API设置聊天设置（更新聊天设置）
     * 成功后清除聊天详情缓存
     */
    suspend fun updateChatSettingsToApi(
        contextId: String,
        settings: com.landalix.features.chat.domain.entity.ChatDetailSettings
    ): ApiResult<Unit> {
        return try {
            // 1. 映射请求数据
            val requestDto = chatMapper.toChatSettingsSetRequestDto(contextId, settings)

            logger.d("📤 请求数据: $requestDto")

            // 2. 发送请求
            val result = safeApiCall {
                chatApi.setChatSettings(requestDto)
            }

            // 3. 根据结果处理缓存
            when (result) {
                is ApiResult.Success -> {
                    // 设置成功后，清除本地缓存
                    val cacheKey = "${getChatCacheKey("detail")}_${contextId}"
                    logger.d("✅ 聊天设置更新成功，清除缓存: $cacheKey")
                    // Only the detail entry is removed here. The records and context-list caches
                    // for this context are left untouched.
                    cacheManager.remove(cacheKey)
                    ApiResult.Success(Unit)
                }
                is ApiResult.Error -> {
                    logger.e("❌ 设置更新失败: ${result.errorMessage}")
                    result
                }
                is ApiResult.Loading -> result
            }
        } catch (e: Exception) {
            logger.e("❌ 设置更新异常", e)
            ApiResult.Error(
                -1,
                e.message ?: "Unknown error",
                e
            )
        }
    }

    /**
     * 通过API初始化聊天
     * 成功后清除相关缓存
     */
    suspend fun initializeChatFromApi(contextId: String): ApiResult<Unit> {
        return try {
            val result = safeApiCall {
                chatApi.initializeChat(InitializeChatRequest(contextId = contextId))
            }
            
            // Same handling as deleteChatContextFromApi: on success all three cache entries for
            // the context are cleared and the response body is dropped.
            when (result) {
                is ApiResult.Success -> {
                    // 初始化成功后清除相关缓存
                    clearChatContextCaches(contextId)
                    ApiResult.Success(Unit)
                }
                is ApiResult.Error -> result
                is ApiResult.Loading -> result
            }
        } catch (e: Exception) {
            ApiResult.Error(-1, e.message ?: "Unknown error", e)
        }
    }

    /**
     * 强制刷新聊天详情缓存（无论是否过期）
     */
    suspend fun invalidateChatDetailCache(contextId: String) {
        // This removes only the detail entry, so the next getChatDetailFlow for this context finds
        // nothing cached under its key. Failures are logged, not rethrown.
        try {
            logger.d("🗑️ 强制清除聊天详情缓存: contextId=$contextId")
            cacheManager.remove("${getChatCacheKey("detail")}_${contextId}")
        } catch (e: Exception) {
            logger.e("Failed to invalidate chat detail cache for context $contextId", e)
        }
    }

    /**
     * 通过API删除聊天消息（根据msgId）
     */
    suspend fun deleteMessageFromApi(messageId: String): ApiResult<Unit> {
        return try {
            logger.d("🗑️ Deleting message with msgId: $messageId")

            val response = safeApiCall {
                chatApi.deleteChatRecord(messageId)
            }

            when (response) {
                is ApiResult.Success -> {
                    // 根据响应体的success判断是否真正成功
                    if (response.data.success) {
                        ApiResult.Success(Unit)
                    } else {
                        // An HTTP success whose body says success=false becomes an Error with the
                        // body's code. A null message falls back to the localized
                        // chat_list_delete_failed string, and no throwable is attached.
                        ApiResult.Error(
                            response.data.code,
                            response.data.message ?: i18n.getString(com.landalix.core.res.R.string.chat_list_delete_failed)
                        )
                    }
                }
                is ApiResult.Error -> response
                is ApiResult.Loading -> response
            }
        } catch (e: Exception) {
            ApiResult.Error(-1, e.message ?: "Unknown error", e)
        }
    }

    /**
     * 屏蔽智能体
     */
    suspend fun blockAgent(agentId: String, reason: String): Result<Unit> {
        // Converts ApiResult to the domain Result. When an Error has no throwable, its message is
        // wrapped in a plain Exception so fromThrowable always gets a throwable, for example
        // Error(500, "busy", null) gives fromThrowable(Exception("busy")).
        return when (val response = safeApiCall { chatApi.blockAgent(agentId, BlockAgentRequest(reason)) }) {
            is ApiResult.Success -> Result.Success(Unit)
            is ApiResult.Error -> Result.Error(SiyaException.fromThrowable(response.throwable ?: Exception(response.errorMessage)))
            ApiResult.Loading -> Result.Loading
        }
    }

    /**
     * 锁定亲密度等级
     */
    suspend fun lockIntimacyLevel(contextId: String, intimacyId: String): Result<Unit> {
        // Same ApiResult-to-Result conversion as blockAgent, with the same fallback to
        // Exception(errorMessage) when no throwable is present.
        return when (val response = safeApiCall { chatApi.lockIntimacyLevel(LockIntimacyLevelRequestDto(contextId, intimacyId)) }) {
            is ApiResult.Success -> Result.Success(Unit)
            is ApiResult.Error -> Result.Error(SiyaException.fromThrowable(response.throwable ?: Exception(response.errorMessage)))
            ApiResult.Loading -> Result.Loading
        }
    }

    /**
     * 解锁亲密度等级
     */
    suspend fun unlockIntimacyLevel(contextId: String): Result<Unit> {
        // Only the contextId is sent, and the result is converted exactly as in lockIntimacyLevel.
        return when (val response = safeApiCall { chatApi.unlockIntimacyLevel(contextId) }) {
            is ApiResult.Success -> Result.Success(Unit)
            is ApiResult.Error -> Result.Error(SiyaException.fromThrowable(response.throwable ?: Exception(response.errorMessage)))
            ApiResult.Loading -> Result.Loading
        }
    }

    /**
     * These values are plain counts of minutes; they become Durations through .minutes at each
     * point of use.
     */
    private companion object {
        // 缓存时长
        private const val CACHE_TTL_CONTEXTS = 30L // 30分钟
        private const val CACHE_TTL_DETAIL = 10L   // 10分钟
        private const val CACHE_TTL_RECORDS = 5L    // 5分钟
    }
}
