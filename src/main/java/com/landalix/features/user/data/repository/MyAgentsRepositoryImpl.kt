/*
 * Loads the signed-in user's own agents and blocked agents through UserApi, and unblocks an agent.
 * Each call runs on the IO dispatcher and returns a Result. Every call takes the same path: it
 * checks the HTTP status, then the body's success flag, then maps the records to domain models.
 * Any thrown exception becomes Result.Error through SiyaException.fromThrowable. The two fetches
 * always call the network. The only cache work here is unblockAgent clearing keys prefixed
 * "blocked_agents_" after a confirmed success.
 */
package com.landalix.features.user.data.repository

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.repository.CacheableRepository
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.NetworkClient
import com.landalix.core.res.R
import com.landalix.core.storage.api.CacheManager
import com.landalix.features.shared.domain.models.Agent
import com.landalix.features.shared.domain.models.BlockedAgentInfo
import com.landalix.features.shared.domain.models.CreatorVisibility
import com.landalix.features.shared.domain.models.Gender
import com.landalix.features.shared.domain.models.ModelSettings
import com.landalix.features.shared.domain.models.Visibility
import com.landalix.features.user.data.api.UserApi
import com.landalix.features.user.data.dto.MyAgentRecordDto
import com.landalix.features.user.data.dto.MyAgentsRequestDto
import com.landalix.features.user.domain.repository.MyAgentsRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * My Agents Repository Implementation
 *
 * Implements MyAgentsRepository with cache support.
 */
@Singleton
class MyAgentsRepositoryImpl @Inject constructor(
    private val networkClient: NetworkClient,
    cacheManager: CacheManager,
    override val logger: Logger,
    private val i18n: I18nProvider
) : CacheableRepository(cacheManager), MyAgentsRepository {

    /**
     * Built once, when the repository is constructed, from the injected NetworkClient; all three
     * calls share this one service instance.
     */
    private val userApi: UserApi = networkClient.createService(UserApi::class.java)

    /**
     * Returns one page of the user's agents, mapped through mapMyAgentDtoToAgent. A failed HTTP
     * status or a failed body both come back as a ServerError that carries the HTTP status code.
     */
    override suspend fun getMyAgents(pageNum: Int, pageSize: Int): Result<List<Agent>> {
        logger.d("Getting my agents with cache-first strategy: pageNum=$pageNum, pageSize=$pageSize")

        // The whole request, including the mapping, runs inside this block. Each
        // return@withContext exits it early with an error and skips the remaining steps.
        return withContext(Dispatchers.IO) {
            try {
                // Only the page values vary between calls. Sorting is always createdAt descending,
                // so page 1 holds the newest agents.
                val request = MyAgentsRequestDto(
                    pageNum = pageNum,
                    pageSize = pageSize,
                    sortField = "createdAt",
                    sortOrder = "desc"
                )

                val response = userApi.getMyAgents(request)
                // A non-2xx status returns here, before the body is read, with the status code
                // kept in both the message and the exception.
                if (!response.isSuccessful) {
                    logger.e("Failed to get my agents: code=${response.code()}")
                    return@withContext Result.Error(
                        SiyaException.NetworkException.ServerError(
                            "Failed to get my agents: code=${response.code()}",
                            response.code()
                        )
                    )
                }

                val body = response.body()
                // A 2xx response still fails when the body is null, success is false or null, or
                // data is null. For example, a 200 with success=true and data=null gives "API
                // returned failure: Unknown error" (when there is no message) with code 200.
                if (body?.success != true || body.data == null) {
                    val errorMessage = body?.message ?: "Unknown error"
                    logger.e("API returned failure: $errorMessage")
                    return@withContext Result.Error(
                        SiyaException.NetworkException.ServerError(
                            "API returned failure: $errorMessage",
                            response.code()
                        )
                    )
                }

                // Map DTO to Domain Model
                val agents = body.data!!.records.map { dto ->
                    mapMyAgentDtoToAgent(dto)
                }

                logger.d("Successfully fetched ${agents.size} agents")
                // An empty records list yields Success with an empty list, not an error.
                Result.Success(agents)
            } catch (e: Exception) {
                logger.e(e, "Error getting my agents")
                Result.Error(SiyaException.fromThrowable(e))
            }
        }
    }

    /**
     * Same flow as getMyAgents, but failures are wrapped as plain Exceptions through fromThrowable
     * instead of ServerError. Only the message carries the status.
     */
    override suspend fun getBlockedAgents(pageNum: Int, pageSize: Int): Result<List<BlockedAgentInfo>> {
        logger.d("Getting blocked agents with cache-first strategy: pageNum=$pageNum, pageSize=$pageSize")

        return withContext(Dispatchers.IO) {
            try {
                // Page values go straight to the API, and no sort fields are sent.
                val response = userApi.getBlockedAgents(pageNum, pageSize)
                // The status code survives only inside the message text. The resulting exception
                // type depends on what fromThrowable makes of a plain Exception.
                if (!response.isSuccessful) {
                    logger.e("网络请求失败: ${response.code()}")
                    return@withContext Result.Error(
                        SiyaException.fromThrowable(Exception("网络请求失败: ${response.code()}"))
                    )
                }

                val body = response.body()
                // On success, each record's agentId is parsed as a Long, becoming 0 when it is not
                // numeric. blockedAt is set to the time of mapping, not a value from the
                // response.
                if (body?.success != true || body.data == null) {
                    // The localized fallback is used only when the body or its message is null. A
                    // message from the server is passed through unchanged.
                    val errorMessage = body?.message ?: i18n.getString(R.string.user_get_blocked_list_failed)
                    logger.e("Failed to get blocked agents: $errorMessage")
                    return@withContext Result.Error(
                        SiyaException.fromThrowable(Exception(errorMessage))
                    )
                }

                // Map DTO to Domain Model
                val blockedAgents = body.data!!.records.map { dto ->
                    BlockedAgentInfo(
                        agentId = dto.agentId.toLongOrNull() ?: 0L,
                        agentName = dto.name,
                        avatar = dto.avatar,
                        agentCode = dto.agentCode,
                        blockedAt = System.currentTimeMillis(), // 使用当前时间戳
                        reason = null
                    )
                }

                // The count can be zero, and an empty page is still a success.
                logger.d("Successfully fetched ${blockedAgents.size} blocked agents")
                Result.Success(blockedAgents)
            } catch (e: Exception) {
                logger.e("Error getting blocked agents", e)
                Result.Error(SiyaException.fromThrowable(e))
            }
        }
    }

    /**
     * Unblocks by the string agentId as given. Nothing is parsed here, unlike the Long conversion
     * in getBlockedAgents.
     */
    override suspend fun unblockAgent(agentId: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                logger.d("Unblocking agent: $agentId")
                // The id is passed to the API unchanged, and the log shows the same value.
                val response = userApi.unblockAgent(agentId)
                if (!response.isSuccessful) {
                    logger.e("网络请求失败: ${response.code()}")
                    return@withContext Result.Error(
                        SiyaException.fromThrowable(Exception("网络请求失败: ${response.code()}"))
                    )
                }

                val body = response.body()
                // Only the success flag is checked, because no data is needed. Both failure
                // branches return before the cache is cleared, so cached blocked lists are dropped
                // only after the server confirms the unblock.
                if (body?.success != true) {
                    val errorMessage = body?.message ?: i18n.getString(R.string.user_unblock_failed)
                    logger.e("Failed to unblock agent: $errorMessage")
                    return@withContext Result.Error(
                        SiyaException.fromThrowable(Exception(errorMessage))
                    )
                }

                // Clear cache after unblock
                clearCacheByPrefix("blocked_agents_")

                // This is reached only after the cache clear has run. An exception thrown by
                // clearCacheByPrefix is caught below and turns the whole call into an error.
                logger.d("Successfully unblocked agent: $agentId")
                Result.Success(Unit)
            } catch (e: Exception) {
                // This catches errors from the request, from reading the body, and from the cache
                // clear alike. All of them become Result.Error through fromThrowable.
                logger.e("Error unblocking agent", e)
                Result.Error(SiyaException.fromThrowable(e))
            }
        }
    }

    /**
     * Map MyAgentRecordDto to Agent domain model
     */
    private fun mapMyAgentDtoToAgent(dto: MyAgentRecordDto): Agent {
        // Map visibility: 1=private, 2=hidden, anything else=public
        val visibility = when (dto.visibility) {
            // Only the codes 1 and 2 are matched exactly. Any other value, such as 0 or 3, falls
            // to PUBLIC.
            1 -> Visibility.PRIVATE
            2 -> Visibility.HIDDEN
            else -> Visibility.PUBLIC
        }

        // Fields absent from the record get fixed values: an empty description and tags, no
        // settings, CUSTOMIZE gender, a hidden creator and a temperature of 0.7.
        return Agent(
            id = dto.id,
            name = dto.name,
            agentCode = dto.agentCode,
            avatarUrl = dto.avatar,
            customRole = null,
            coreSetting = null,
            personality = null,
            mcpServers = emptyList(),
            tools = emptyList(),
            creatorId = "",
            description = "",
            tags = emptyList(),
            gender = Gender.CUSTOMIZE,
            popularity = dto.popularity.toLong(),
            isDiamondStar = dto.isDiamondStar,
            birthday = null,
            occupation = null,
            mbti = null,
            sunConstellation = 0,
            moonConstellation = 0,
            risingConstellation = 0,
            scenario = null,
            greeting = null,
            dialogueExample = null,
            creatorVisibility = CreatorVisibility.HIDE,
            agentCategoryItem = null,
            modelSettings = ModelSettings(id = null, temperature = 0.7f), // 默认 temperature
            visibility = visibility
        )
    }
}
