/*
 * Keeps chat contexts, chat messages and a small agent cache in local storage through three DAOs,
 * and converts between their records and the chat domain types. Every public method moves its work
 * onto Dispatchers.IO and wraps its DAO calls in try/catch, so a failure is logged and turned into
 * a fallback (null, an empty list, Result.Error or a plain return) instead of an exception;
 * updateAllContextsUsername is the one that rethrows. Context reads go through
 * buildChatContextFromRecord, and message reads go through ChatMapper and then into ChatRecord,
 * with assistant content parsed as JSON. Saving a context writes its agent row first through
 * saveAgentToLocal, then updates or inserts the context row. Times are stored as epoch
 * milliseconds and converted with the system default time zone in both directions.
 */
package com.landalix.features.chat.data.repository

import kotlinx.datetime.toInstant
import kotlinx.datetime.LocalDateTime

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.repository.SimpleRepository
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.storage.api.AgentInfo
import com.landalix.core.storage.api.DatabaseManager
import com.landalix.features.chat.data.local.dao.AgentDao
import com.landalix.features.chat.data.local.dao.ChatContextDao
import com.landalix.features.chat.data.local.dao.ChatMessageDao
import com.landalix.features.chat.data.local.entity.AgentRecord
import com.landalix.features.chat.data.local.entity.ChatContextRecord
import com.landalix.features.chat.data.local.entity.ChatMessageRecord
import com.landalix.features.chat.data.mapper.ChatMapper
import com.landalix.features.chat.domain.entity.ApiMessageContentType
import com.landalix.features.chat.domain.entity.ChatContext
import com.landalix.features.chat.domain.entity.ChatMessage
import com.landalix.features.chat.domain.entity.ChatRecord
import com.landalix.features.chat.domain.entity.MessageContentType
import com.landalix.features.chat.domain.entity.MessageRoleType
import com.landalix.features.chat.utils.MessageContentParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import com.landalix.features.chat.domain.entity.ChatSettings
import com.landalix.features.chat.domain.entity.MemorySettings
import com.landalix.features.chat.domain.entity.ModelSettings
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 本地聊天数据仓库
 */
@Singleton
class ChatLocalRepository @Inject constructor(
    private val databaseManager: DatabaseManager,
    private val chatContextDao: ChatContextDao,
    private val chatMessageDao: ChatMessageDao,
    private val agentDao: AgentDao,
    private val chatMapper: ChatMapper,
    override val logger: Logger,
) : SimpleRepository() {

    /**
     * 清除所有聊天上下文
     */
    suspend fun clearAllContexts(username: String) {
        // Failures are logged and not reported, so the call returns normally whether or not the
        // rows were removed.
        withContext(Dispatchers.IO) {
            try {
                // Only the context DAO is called with the username; no message rows are deleted
                // here, unlike deleteLocalChatContext, which also clears the context's messages.
                chatContextDao.clearAll(username)
                logger.d("🗑️ Cleared all contexts for user: $username")
            } catch (e: Exception) {
                logger.e(e, "Failed to clear all contexts for user: $username")
            }
        }
    }

    /**
     * 删除本地聊天上下文
     * @param contextId 上下文ID
     * @param username 用户名
     * @return Result<Unit>
     */
    suspend fun deleteLocalChatContext(contextId: String, username: String): Result<Unit> {
        // The two deletes are separate calls made in order: if the first throws, the messages are
        // left alone; if the second throws, the context row is already gone while Result.Error is
        // still returned.
        return withContext(Dispatchers.IO) {
            try {
                chatContextDao.deleteById(username, contextId)
                // Messages are removed by contextId alone, with no username filter.
                chatMessageDao.deleteMessagesByContext(contextId)
                logger.d("🗑️ Deleted local context and messages: $contextId")
                Result.Success(Unit)
            } catch (e: Exception) {
                logger.e(e, "Failed to delete local context: $contextId")
                // The exception is wrapped by SiyaException.fromThrowable, so callers must check
                // for Result.Error rather than catch.
                Result.Error(SiyaException.fromThrowable(e))
            }
        }
    }

    /**
     * 清空本地指定上下文的聊天记录
     * @param contextId 上下文ID
     * @return Result<Unit>
     */
    suspend fun clearLocalMessages(contextId: String): Result<Unit> {
        // The context row itself stays, so the context still appears in getLocalChatContexts after
        // this succeeds.
        return withContext(Dispatchers.IO) {
            try {
                chatMessageDao.deleteMessagesByContext(contextId)
                logger.d("🗑️ Cleared all local messages for context: $contextId")
                Result.Success(Unit)
            } catch (e: Exception) {
                logger.e(e, "Failed to clear local messages for context: $contextId")
                Result.Error(SiyaException.fromThrowable(e))
            }
        }
    }

    /**
     * 获取本地聊天上下文
     */
    suspend fun getLocalChatContext(contextId: String, username: String): ChatContext? {
        return withContext(Dispatchers.IO) {
            try {
                // The DAO gets both the context id and the username, and both a missing row and a
                // thrown exception end as null, so callers cannot tell "absent" from "failed".
                val record = chatContextDao.getContextById(contextId, username)
                record?.let {
                    buildChatContextFromRecord(it)
                }
            } catch (e: Exception) {
                logger.e(e, "Failed to get local chat context $contextId")
                null
            }
        }
    }

    /**
     * 获取本地聊天记录的日期分段（Room）
     */
    suspend fun getChatMessageDates(contextId: String): List<String> =
        withContext(Dispatchers.IO) {
            try {
                // contextId is already a String, so toString() passes the same value; the strings
                // returned here are what getChatMessagesByDate takes as its date argument.
                val dates = chatMessageDao.getMessageDates(contextId.toString())
                dates
            } catch (e: Exception) {
                logger.e(e, "Failed to get message dates for context: $contextId")
                emptyList()
            }
        }

    /**
     * 获取指定日期的消息列表
     */
    suspend fun getChatMessagesByDate(
        contextId: String,
        date: String
    ): List<ChatRecord> = withContext(Dispatchers.IO) {
        try {
            // Each record is converted on its own inside mapNotNull, so a record whose conversion
            // throws is logged and dropped while the rest of the day's messages are still
            // returned.
            val records = chatMessageDao.getMessagesByDate(contextId.toString(), date)
            records.mapNotNull { record ->
                try {
                    /**
                     * The mapper's metadata map supplies the contentType and pointsDeducted values
                     * read below.
                     */
                    val message = chatMapper.mapMessageToDomain(record)

                    // DEBUG: Log message conversion for AI messages
                    if (message.roleType == MessageRoleType.ASSISTANT) {
                        // Only assistant messages are logged, and only the first 100 characters of
                        // their content.
                        logger.d("LocalRepository converting message to ChatRecord:")
                        logger.d("  - id: ${record.id}")
                        logger.d("  - content starts with: ${message.content.take(100)}")
                        logger.d("  - metadata contentType: ${message.metadata["contentType"]}")
                        logger.d("  - metadata parsedContent: ${message.metadata["parsedContent"]}")
                        // This JSON check is computed for the log line only and does not affect
                        // the record built below.
                        logger.d("  - is JSON format: ${message.content.startsWith("{") && message.content.contains("\"replies\"")}")
                    }

                    // For AI messages, parse the content as API JSON
                    val parsedContent = if (message.roleType == MessageRoleType.ASSISTANT) {
                        // Parse the API JSON content to get parsedContent
                        MessageContentParser.parseContent(
                            message.content,
                            ApiMessageContentType.JSON
                        )
                    } else {
                        // For assistant messages the parse type is always JSON, even when metadata
                        // names another type, so apiContentType and the parse used can differ;
                        // user messages get parsedContent = null.
                        null
                    }

                    /**
                     * sessionId is always null and contentType is always TEXT here.
                     * pointsDeducted is set only when metadata holds a Double; any other type, or
                     * no value, gives null.
                     */
                    ChatRecord(
                        id = record.id,
                        msgId = record.msgId,
                        contextId = message.contextId,
                        sessionId = null,
                        agentId = message.senderId,
                        roleType = message.roleType,
                        content = message.content,
                        contentType = MessageContentType.TEXT,
                        apiContentType = (message.metadata["contentType"] as? Int)?.let {
                            // apiContentType is resolved in order: an Int in metadata goes to
                            // fromValue; otherwise a String is tried with toIntOrNull; otherwise
                            // the role decides. A Long or Double value is not an Int, so it skips
                            // to the role default.
                            ApiMessageContentType.fromValue(it)
                        } ?: (message.metadata["contentType"] as? String)?.let {
                            // For example "12" gives 12 for fromValue, while " 12" or "abc" gives
                            // null and falls through to JSON for assistants and TEXT for everyone
                            // else.
                            it.toIntOrNull()?.let { intValue ->
                                ApiMessageContentType.fromValue(intValue)
                            }
                        } ?: if (message.roleType == MessageRoleType.ASSISTANT) ApiMessageContentType.JSON else ApiMessageContentType.TEXT,
                        attachmentsRef = message.attachmentsRef,
                        pointsDeducted = message.metadata["pointsDeducted"] as? Double,
                        createTime = message.createdAt,
                        parsedContent = parsedContent
                    )
                } catch (e: Exception) {
                    // Mapping or JSON-parse failures for one record end up here; returning null
                    // removes just that record from the list.
                    logger.e(e, "Failed to convert message record to ChatRecord")
                    null
                }
            }
        } catch (e: Exception) {
            logger.e(e, "Failed to get messages by date: contextId=$contextId, date=$date")
            // A DAO failure yields an empty list, the same result as a date with no messages.
            emptyList()
        }
    }

    /**
     * 获取本地聊天上下文列表
     */
    suspend fun getLocalChatContexts(username: String): List<ChatContext> {
        return withContext(Dispatchers.IO) {
            try {
                // map, not mapNotNull, is used here, so if building any one context throws, the
                // outer catch turns the whole list into an empty one.
                val records = chatContextDao.getAllContexts(username)
                records.map { record ->
                    buildChatContextFromRecord(record)
                }
            } catch (e: Exception) {
                logger.e(e, "Failed to get local chat contexts")
                emptyList()
            }
        }
    }

    /**
     * 保存聊天上下文到本地
     */
    suspend fun saveContextToLocal(chatContext: ChatContext, username: String) {
        // The agent cache is written before the context row. saveAgentToLocal catches its own
        // errors, so a failed agent write does not stop the context save.
        withContext(Dispatchers.IO) {
            try {
                // 同时保存Agent信息到本地缓存
                val agentInfo = AgentInfo(
                    id = chatContext.agentId.toLongOrNull() ?: 0L,
                    name = chatContext.agentName,
                    avatarUrl = chatContext.agentAvatarUrl,
                    category = chatContext.agentCategory,
                    customRole = null,
                    backgroundImageUrl = chatContext.backgroundImageUrl,
                    scenario = null,
                    greeting = null
                )
                // A non-numeric agentId becomes id 0 for both the agent row and a new context's
                // mainAgentId, so every such agent shares row 0. The lookup then picks update or
                // insert. An update writes the LocalDateTime lastMessageTime as epoch millis in
                // the current zone. An insert also converts createdAt the same way and sets
                // updatedAt to now.
                saveAgentToLocal(agentInfo)

                // Check if context exists
                val existing = chatContextDao.getContextById(chatContext.id, username)

                // An existing row keeps its id, username, mainAgentId, subAgentIds,
                // contextType and createdAt. Only the display and state fields listed are
                // overwritten, and updatedAt is set to now.
                if (existing != null) {
                    // Update existing
                    chatContextDao.update(
                        existing.copy(
                            agentName = chatContext.agentName,
                            agentAvatarUrl = chatContext.agentAvatarUrl,
                            agentCategory = chatContext.agentCategory,
                            backgroundImageUrl = chatContext.backgroundImageUrl,
                            lastMessage = chatContext.lastMessage,
                            lastMessageTime = chatContext.lastMessageTime?.let { it.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds() },
                            unreadCount = chatContext.unreadCount,
                            isPinned = chatContext.isPinned,
                            intimacyLevel = chatContext.intimacyLevel,
                            intimacyScore = chatContext.intimacyValue,
                            updatedAt = System.currentTimeMillis()
                        )
                    )
                } else {
                    // Insert new
                    val record = ChatContextRecord(
                        id = chatContext.id,
                        username = username,
                        mainAgentId = chatContext.agentId.toLongOrNull() ?: 0,
                        subAgentIds = "[]",
                        patternType = "single",
                        isPinned = chatContext.isPinned,
                        lastMessageTime = chatContext.lastMessageTime?.let { it.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds() },
                        unreadCount = chatContext.unreadCount,
                        intimacyLevel = chatContext.intimacyLevel,
                        intimacyScore = chatContext.intimacyValue,
                        agentName = chatContext.agentName,
                        agentAvatarUrl = chatContext.agentAvatarUrl,
                        agentCategory = chatContext.agentCategory,
                        backgroundImageUrl = chatContext.backgroundImageUrl,
                        lastMessage = chatContext.lastMessage,
                        createdAt = chatContext.createdAt.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds(),
                        updatedAt = System.currentTimeMillis()
                    )
                    // A new row always starts as a "single" context with subAgentIds "[]".
                    chatContextDao.insertOrUpdate(record)
                }
            } catch (e: Exception) {
                // Errors from the agent lookup, the context lookup or the write are all logged
                // here, and the method returns Unit either way, with no Result for the caller.
                logger.e(e, "Failed to save context to local: ${chatContext.id}")
            }
        }
    }

    /**
     * 根据ID查找消息
     */
    suspend fun getMessageById(messageId: String): ChatMessageRecord? =
        withContext(Dispatchers.IO) {
            try {
                // Returns the raw storage record, not a domain message, and null both when no row
                // matches and when the query throws.
                chatMessageDao.getMessageById(messageId)
            } catch (e: Exception) {
                logger.e(e, "Failed to get message by id: $messageId")
                null
            }
        }

    /**
     * Returns the messages around the target message and the target's index within them.
     */
    suspend fun getMessageContext(
        contextId: Long,
        messageId: String,
        beforeCount: Int,
        afterCount: Int
    ) = withContext(Dispatchers.IO) {
        try {
            // The whole context's message list is loaded and then sliced in memory. The Long
            // contextId is turned into the String key the DAO expects.
            val messages = chatMessageDao.getMessagesByContextIdSync(contextId.toString())
            // The first message whose id or msgId equals messageId is the target, so either
            // identifier can be passed.
            val targetIndex = messages.indexOfFirst { it.id == messageId || it.msgId == messageId }
            if (targetIndex < 0) {
                Pair(emptyList<ChatMessageRecord>(), -1)
            } else {
                // Worked example with 10 messages: target 2, before 5, after 3 gives fromIndex
                // max(-3, 0) = 0, toIndex min(6, 10) = 6, and the target at position 2 of the
                // slice. Target 8, before 2, after 3 gives 6..10, with the target at position 2.
                val fromIndex = (targetIndex - beforeCount).coerceAtLeast(0)
                val toIndex = (targetIndex + afterCount + 1).coerceAtMost(messages.size)
                // The second value is the target's position inside the returned slice, not in the
                // full list. Callers get -1 both when nothing matches and when the query fails.
                Pair(messages.subList(fromIndex, toIndex), targetIndex - fromIndex)
            }
        } catch (e: Exception) {
            logger.e(e, "Failed to get message context: $messageId")
            Pair(emptyList<ChatMessageRecord>(), -1)
        }
    }

    /**
     * 删除本地单条消息
     */
    suspend fun deleteLocalMessage(messageId: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                // Deletes by the single id given; no context or username check is made here.
                chatMessageDao.deleteMessageById(messageId)
                logger.d("🗑️ Deleted local message: $messageId")
                Result.Success(Unit)
            } catch (e: Exception) {
                logger.e(e, "Failed to delete local message: $messageId")
                Result.Error(SiyaException.fromThrowable(e))
            }
        }
    }

    /**
     * 删除本地消息
     */
    suspend fun deleteLocalMessages(messageIds: List<String>): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                // Deletes run one call per id. If one throws, ids already processed stay deleted
                // and the remaining ones are skipped, yet Result.Error is returned. An empty list
                // makes no DAO calls and returns Success.
                messageIds.forEach { chatMessageDao.deleteMessageById(it) }
                Result.Success(Unit)
            } catch (e: Exception) {
                logger.e(e, "Failed to delete local messages")
                Result.Error(SiyaException.fromThrowable(e))
            }
        }

    /**
     * 保存消息到本地
     */
    suspend fun saveMessageToLocal(message: ChatMessage, contextId: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                // The contextId argument is handed to the mapper separately from the message, so
                // the caller decides which context the stored row belongs to.
                val record = chatMapper.mapMessageToRecord(message, contextId)
                chatMessageDao.insertMessage(record)
                Result.Success(Unit)
            } catch (e: Exception) {
                logger.e(e, "Failed to save message to local: ${message.id}")
                Result.Error(SiyaException.fromThrowable(e))
            }
        }
    }

    /**
     * 搜索本地聊天记录
     */
    suspend fun searchLocalChatRecords(
        contextId: String,
        keyword: String,
        limit: Int = 50,
        startDate: LocalDateTime? = null,
        endDate: LocalDateTime? = null
    ): List<ChatRecord> {
        return withContext(Dispatchers.IO) {
            try {
                // 使用LIKE查询搜索消息内容
                val searchKeyword = "%$keyword%"

                // Null bounds become Long.MIN_VALUE and Long.MAX_VALUE, so an open side does not
                // filter. Offset is fixed at 0, so only the first limit matches (50 by default)
                // come back. Given bounds are converted with the current system zone.
                val searchResults = chatMessageDao.searchMessagesBetween(
                    contextId = contextId,
                    query = searchKeyword,
                    limit = limit,
                    offset = 0,
                    startTime = startDate?.toInstant(TimeZone.currentSystemDefault())?.toEpochMilliseconds() ?: Long.MIN_VALUE,
                    endTime = endDate?.toInstant(TimeZone.currentSystemDefault())?.toEpochMilliseconds() ?: Long.MAX_VALUE
                )

                // 转换为领域实体
                searchResults.mapNotNull { record ->
                    try {
                        /**
                         * Each search hit goes through the same conversion rules as
                         * getChatMessagesByDate, duplicated here. A change to how ChatRecord is
                         * filled must be made in both places to keep search and day views
                         * consistent.
                         */
                        val message = chatMapper.mapMessageToDomain(record)

                        // DEBUG: Log search result processing for AI messages
                        if (message.roleType == MessageRoleType.ASSISTANT) {
                            logger.d("LocalRepository converting message to ChatRecord:")
                            logger.d("  - id: ${record.id}")
                            logger.d("  - content starts with: ${message.content.take(100)}")
                            logger.d("  - metadata contentType: ${message.metadata["contentType"]}")
                            logger.d("  - metadata parsedContent: ${message.metadata["parsedContent"]}")
                            logger.d("  - is JSON format: ${message.content.startsWith("{") && message.content.contains("\"replies\"")}")
                        }

                        // For AI messages, parse the content as API JSON
                        val parsedContent = if (message.roleType == MessageRoleType.ASSISTANT) {
                            // Parse the API JSON content to get parsedContent
                            MessageContentParser.parseContent(
                                message.content,
                                ApiMessageContentType.JSON
                            )
                        } else {
                            null
                        }

                        /**
                         * As in the day view, sessionId is null, contentType is TEXT, and
                         * pointsDeducted is kept only when metadata holds a Double.
                         */
                        ChatRecord(
                            id = record.id,
                            msgId = record.msgId,
                            contextId = message.contextId,
                            sessionId = null,
                            agentId = message.senderId,
                            roleType = message.roleType,
                            content = message.content,
                            contentType = MessageContentType.TEXT,
                            apiContentType = (message.metadata["contentType"] as? Int)?.let {
                                ApiMessageContentType.fromValue(it)
                            } ?: (message.metadata["contentType"] as? String)?.let {
                                it.toIntOrNull()?.let { intValue ->
                                    ApiMessageContentType.fromValue(intValue)
                                }
                            } ?: if (message.roleType == MessageRoleType.ASSISTANT) ApiMessageContentType.JSON else ApiMessageContentType.TEXT,
                            attachmentsRef = message.attachmentsRef,
                            pointsDeducted = message.metadata["pointsDeducted"] as? Double,
                            createTime = message.createdAt,
                            parsedContent = parsedContent
                        )
                    } catch (e: Exception) {
                        logger.e(e, "Failed to convert search result to ChatRecord")
                        // A record that fails conversion is dropped, so the result can be shorter
                        // than limit even when more rows matched.
                        null
                    }
                }
            } catch (e: Exception) {
                logger.e(e, "Failed to search local chat records")
                // A query failure returns an empty list, the same as finding no matches.
                emptyList()
            }
        }
    }

    /**
     * 根据contextId获取消息记录
     */
    suspend fun getMessagesByContextIdSync(contextId: String): List<ChatMessageRecord> {
        return withContext(Dispatchers.IO) {
            try {
                // Hands back raw records as the DAO returns them, with no mapping into domain
                // types, unlike the search and by-date reads.
                val messages = chatMessageDao.getMessagesByContextIdSync(contextId)
                messages
            } catch (e: Exception) {
                logger.e(e, "Failed to get messages for context: $contextId")
                emptyList()
            }
        }
    }

    /**
     * 获取缓存的Agent信息
     * @param agentId Agent ID
     * @return AgentInfo 或 null
     */
    suspend fun getCachedAgentInfo(agentId: Long): com.landalix.core.storage.api.AgentInfo? {
        return withContext(Dispatchers.IO) {
            try {
                // Reads only the agent cache written by saveAgentToLocal. The description and
                // syncedAt stored on the record are not copied into the returned AgentInfo.
                val record = agentDao.getAgentById(agentId)
                record?.let {
                    com.landalix.core.storage.api.AgentInfo(
                        id = it.id,
                        name = it.name,
                        avatarUrl = it.avatarUrl,
                        category = it.category,
                        customRole = it.customRole,
                        backgroundImageUrl = it.backgroundImageUrl,
                        scenario = it.scenario,
                        greeting = it.greeting
                    )
                }
            } catch (e: Exception) {
                logger.e(e, "Failed to get cached agent info: $agentId")
                // Null covers both an agent that was never cached and a read that threw.
                null
            }
        }
    }

    /**
     * Null agentName, agentCategory and intimacyLevel become empty strings. Settings always start
     * from default ModelSettings and MemorySettings, with only isPinned copied in. subAgentIds and
     * patternType are not read. Stored epoch millis are shown in the current system zone, so the
     * same row reads differently after a zone change.
     */
    private suspend fun buildChatContextFromRecord(record: ChatContextRecord): ChatContext =
        withContext(Dispatchers.IO) {
            com.landalix.features.chat.domain.entity.ChatContext(
                id = record.id,
                agentId = record.mainAgentId.toString(),
                agentName = record.agentName.orEmpty(),
                agentAvatarUrl = record.agentAvatarUrl,
                agentCategory = record.agentCategory.orEmpty(),
                lastMessage = record.lastMessage,
                lastMessageTime = record.lastMessageTime?.let { time ->
                    Instant.fromEpochMilliseconds(time).toLocalDateTime(TimeZone.currentSystemDefault())
                },
                unreadCount = record.unreadCount,
                isPinned = record.isPinned,
                backgroundImageUrl = record.backgroundImageUrl,
                intimacyLevel = record.intimacyLevel.orEmpty(),
                intimacyValue = record.intimacyScore,
                settings = ChatSettings(
                    isPinned = record.isPinned,
                    modelSettings = ModelSettings(),
                    memorySettings = MemorySettings(),
                ),
                createdAt = Instant.fromEpochMilliseconds(record.createdAt).toLocalDateTime(TimeZone.currentSystemDefault()),
                updatedAt = Instant.fromEpochMilliseconds(record.updatedAt).toLocalDateTime(TimeZone.currentSystemDefault())
            )
        }

    /**
     * The record written always has description = null and syncedAt = now. Errors are logged and
     * swallowed so that saveContextToLocal can go on to write the context row.
     */
    private suspend fun saveAgentToLocal(agentInfo: com.landalix.core.storage.api.AgentInfo) {
        withContext(Dispatchers.IO) {
            try {
                // syncedAt is set to the current time on every write, so it records the last save,
                // not the first.
                val record = AgentRecord(
                    id = agentInfo.id,
                    name = agentInfo.name,
                    avatarUrl = agentInfo.avatarUrl,
                    category = agentInfo.category,
                    customRole = agentInfo.customRole,
                    backgroundImageUrl = agentInfo.backgroundImageUrl,
                    scenario = agentInfo.scenario,
                    greeting = agentInfo.greeting,
                    description = null,
                    syncedAt = System.currentTimeMillis()
                )
                agentDao.insertOrUpdate(record)
            } catch (e: Exception) {
                logger.e(e, "Failed to save agent to local: ${agentInfo.id}")
            }
        }
    }

    /**
     * Moves every context row from oldUsername to newUsername. This is the one method here whose
     * exception reaches the caller, after being logged.
     */
    suspend fun updateAllContextsUsername(oldUsername: String, newUsername: String) {
        withContext(Dispatchers.IO) {
            try {
                // 调用 ChatContextDao 的批量更新方法
                chatContextDao.updateAllUsername(oldUsername, newUsername)
                logger.d("Successfully updated all contexts from [$oldUsername] to [$newUsername]")
            } catch (e: Exception) {
                logger.e(e, "Failed to update contexts username")
                // Rethrowing means a caller changing usernames must handle the failure itself; no
                // Result is returned.
                throw e
            }
        }
    }

    /**
     * 更新置顶状态（无需拉取全部消息）
     * @param contextId 聊天上下文ID
     * @param username 用户名
     * @param isPinned 置顶状态
     */
    suspend fun updatePinStatus(contextId: String, username: String, isPinned: Boolean): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                // Only username, contextId and the new flag are passed, with no read of the row
                // and no agent write. On the next read, both isPinned and settings.isPinned in
                // buildChatContextFromRecord come from this same stored value.
                chatContextDao.updatePinnedStatus(
                    username = username,
                    contextId = contextId,
                    isPinned = isPinned
                )
                logger.d("📌 Updated pin status: contextId=$contextId, isPinned=$isPinned")
                Result.Success(Unit)
            } catch (e: Exception) {
                logger.e(e, "Failed to update pin status: $contextId")
                Result.Error(SiyaException.fromThrowable(e))
            }
        }
    }
}
