package com.landalix.features.chat.ui.detail.managers

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.storage.api.AttachmentMetadata
import com.landalix.core.storage.api.AttachmentReference
import com.landalix.core.storage.api.AttachmentReferenceParser
import com.landalix.core.storage.api.AttachmentType
import com.landalix.features.chat.data.api.ChatApi
import com.landalix.features.chat.data.local.dao.ChatMessageDao
import com.landalix.features.chat.data.local.entity.ChatMessageRecord
import com.landalix.features.chat.domain.entity.ChatMessage
import com.landalix.features.chat.domain.entity.ChatStreamResponse
import com.landalix.features.chat.domain.entity.MessageContentType
import com.landalix.features.chat.domain.entity.MessageRoleType
import com.landalix.features.chat.domain.entity.MessageSendStatus
import com.landalix.features.chat.domain.repository.ChatRepository
import com.landalix.features.chat.domain.usecase.ChatMessageSyncManager
import com.landalix.features.chat.domain.utils.MessageIdGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 消息管理器
 * 专注于消息的CRUD操作、发送逻辑和数据处理
 *
 * 职责范围：
 *
 * 1. 消息数据操作（CRUD）
 *    - 加载消息
 *    - 保存消息到本地数据库
 *    - 删除消息（支持用户消息删除）
 *
 * 2. 消息发送逻辑
 *    - 发送消息到AI（流式）
 *    - 创建用户消息对象
 *
 * 3. 多选功能
 *    - 多选状态管理（进入/退出/全选/取消全选）
 *    - 选中消息判断（只有用户消息可删除）
 *
 * 4. 数据转换
 *    - Entity ↔ Domain Model 转换
 *    - JSON序列化/反序列化
 */
@Singleton
class MessageManager @Inject constructor(
    private val chatRepository: ChatRepository,
    private val chatMessageSyncManager: ChatMessageSyncManager,
    private val chatMessageDao: ChatMessageDao,
    private val chatApi: ChatApi,
    private val messageIdGenerator: MessageIdGenerator,
    private val logger: Logger
) {

    // ============ 状态管理 ============

    /** 多选模式状态 */
    data class MultiSelectState(
        val isMultiSelectMode: Boolean = false,
        val selectedMessageIds: Set<String> = emptySet()
    )

    // ============ 消息加载相关 ============

    /**
     * 加载消息列表（在后台线程执行 Mapping）
     */
    suspend fun loadMessages(
        contextId: String,
        refresh: Boolean = false,
        lastRecordId: String? = null,
        limit: Int = 100
    ): Result<List<ChatMessage>> = withContext(Dispatchers.IO) {
        try {
            // A refresh or a missing cursor loads the newest page. Otherwise the page ends just
            // before the createdAt of the record named by lastRecordId.
            val entities = if (refresh || lastRecordId == null) {
                chatMessageDao.getLatestMessages(contextId, limit)
            } else {
                // If the cursor record no longer exists, the result is an empty list rather than
                // the newest page, so a deleted anchor ends paging.
                chatMessageDao.getMessageById(lastRecordId)?.let {
                    chatMessageDao.getMessagesBefore(contextId, it.createdAt, limit)
                } ?: emptyList()
            }

            // The DAO order is not relied on, and the messages are re-sorted oldest first by
            // createdAt. For example, records at 300, 100 and 200 ms come out as 100, 200, 300.
            val messages = entities.map { toDomainModel(it) }.sortedBy { it.createdAt }
            Result.Success(messages)
        } catch (e: Exception) {
            // The cause detail is passed as null here, while the other Result-returning methods
            // pass e.cause?.message.
            Result.Error(SiyaException.UnknownException(e.message ?: "Failed to load", null))
        }
    }

    /**
     * 加载指定消息附近的消息（前后各25条）
     * 找不到目标消息时加载最新的100条
     */
    suspend fun loadMessagesAround(
        contextId: String,
        messageId: String
    ): Result<List<ChatMessage>> = withContext(Dispatchers.IO) {
        try {
            val target = chatMessageDao.getMessageById(messageId)
            // An unknown id falls back to the newest 100 records of the context, mapped in the
            // DAO's order without the sort used below.
            if (target == null) {
                val latest = chatMessageDao.getLatestMessages(contextId, 100).map { toDomainModel(it) }
                return@withContext Result.Success(latest)
            }

            // Both neighbour queries are anchored on the target's createdAt, so at most 25 + 1 +
            // 25 = 51 messages come back.
            val before = chatMessageDao.getMessagesBefore(contextId, target.createdAt, 25)
            val after = chatMessageDao.getMessagesAfter(contextId, target.createdAt, 25)
            // distinctBy keeps only one record per id if a neighbour query also returns the
            // target. Sorting is done on the raw epoch milliseconds before mapping to domain
            // messages.
            val messages = (before + target + after)
                .distinctBy { it.id }
                .sortedBy { it.createdAt }
                .map { toDomainModel(it) }
            Result.Success(messages)
        } catch (e: Exception) {
            logger.e("加载消息失败", e)
            Result.Error(SiyaException.UnknownException(e.message ?: "操作失败", e.cause?.message))
        }
    }

    /**
     * 加载更多历史消息
     */
    suspend fun loadMoreOlderMessages(
        contextId: String,
        oldestTimestamp: Long,
        limit: Int = 50
    ): List<ChatMessage> = withContext(Dispatchers.IO) {
        // Failures are logged and turned into an empty list, so a caller cannot tell an error from
        // having reached the oldest message.
        try {
            // oldestTimestamp is in epoch milliseconds, the unit in which toEntity stores
            // createdAt.
            chatMessageDao.getMessagesBefore(contextId, oldestTimestamp, limit)
                .map { toDomainModel(it) }
                .sortedBy { it.createdAt }
        } catch (e: Exception) {
            logger.e("加载更多历史消息失败", e)
            emptyList()
        }
    }

    /**
     * 加载更多最新消息
     */
    suspend fun loadMoreNewerMessages(
        contextId: String,
        newestTimestamp: Long,
        limit: Int = 50
    ): List<ChatMessage> = withContext(Dispatchers.IO) {
        // Same contract as loadMoreOlderMessages but anchored after newestTimestamp. An empty list
        // means either that there are no newer rows or that the load failed.
        try {
            chatMessageDao.getMessagesAfter(contextId, newestTimestamp, limit)
                .map { toDomainModel(it) }
                .sortedBy { it.createdAt }
        } catch (e: Exception) {
            logger.e("加载更多最新消息失败", e)
            emptyList()
        }
    }

    /**
     * 加载指定时间之前的消息
     */
    suspend fun loadOlderMessages(
        contextId: String,
        beforeTimestamp: Long,
        pageSize: Int = 20
    ): Result<List<ChatMessage>> {
        // Unlike loadMoreOlderMessages, this runs on the caller's dispatcher and returns the rows
        // in the DAO's order without re-sorting them.
        return try {
            logger.d("📜 Loading older messages before: $beforeTimestamp")
            val messages = chatMessageDao.getMessagesBefore(contextId, beforeTimestamp, pageSize)
                .map { toDomainModel(it) }
            Result.Success(messages)
        } catch (e: Exception) {
            logger.e("❌ Failed to load older messages", e)
            Result.Error(SiyaException.UnknownException(e.message ?: "Failed to load older messages"))
        }
    }

    /**
     * 加载指定时间之后的消息
     */
    suspend fun loadNewerMessages(
        contextId: String,
        afterTimestamp: Long,
        pageSize: Int = 20
    ): Result<List<ChatMessage>> {
        // Runs on the caller's dispatcher and keeps the DAO's order, like loadOlderMessages.
        // Failures come back as Result.Error instead of an empty list.
        return try {
            logger.d("📜 Loading newer messages after: $afterTimestamp")
            val messages = chatMessageDao.getMessagesAfter(contextId, afterTimestamp, pageSize)
                .map { toDomainModel(it) }
            Result.Success(messages)
        } catch (e: Exception) {
            logger.e("❌ Failed to load newer messages", e)
            Result.Error(SiyaException.UnknownException(e.message ?: "Failed to load newer messages"))
        }
    }

    // ============ 消息搜索相关 ============

    /**
     * 验证搜索关键词
     * 规则：非空白且至少1个字符
     */
    fun validateSearchKeyword(keyword: String): Boolean {
        // Returns false for an empty or whitespace-only keyword such as two spaces.
        return keyword.isNotBlank() && keyword.length >= 1
    }

    /**
     * 高亮搜索关键词
     */
    fun highlightSearchKeyword(
        content: String,
        keyword: String,
        highlightColor: String = "#FFD700"
    ): String {
        // A blank keyword is rejected before the pattern is built; an empty pattern would match
        // between every pair of characters.
        if (keyword.isBlank()) return content
        
        return try {
            // Escaping makes regex metacharacters literal, so the keyword a.b matches only the
            // text a.b and not axb. Matching is case-sensitive, unlike searchMessages, so a hit
            // found there may get no highlight here.
            val pattern = Regex.escape(keyword)
            // Each match is wrapped in an inline span that carries highlightColor, and the matched
            // text keeps its original case.
            content.replace(
                Regex(pattern)
            ) { matchResult ->
                """<span style='background-color:$highlightColor'>${matchResult.value}</span>"""
            }
        } catch (e: Exception) {
            // On any failure the unmodified content is returned, so callers still get a string to
            // display.
            logger.e("高亮关键词失败", *arrayOf<Any>(e))
            content
        }
    }

    /**
     * 执行搜索
     */
    suspend fun searchMessages(
        contextId: String,
        keyword: String
    ): Result<List<ChatMessage>> = withContext(Dispatchers.IO) {
        // An empty keyword matches every message, because every string contains the empty string.
        // Callers can check input first with validateSearchKeyword.
        try {
            // first() takes the current snapshot of the observed query and stops collecting. The
            // filter then runs in memory over every message of the context.
            val messages = chatMessageDao.getMessagesByContextId(contextId).first()
                .filter { it.content.contains(keyword, ignoreCase = true) }
                .map { toDomainModel(it) }
            Result.Success(messages)
        } catch (e: Exception) {
            logger.e("搜索消息失败", e)
            Result.Error(SiyaException.UnknownException(e.message ?: "操作失败", e.cause?.message))
        }
    }

    /**
     * 获取搜索建议
     */
    suspend fun getSearchSuggestions(
        contextId: String,
        keyword: String
    ): Result<List<String>> = withContext(Dispatchers.IO) {
        try {
            Result.Success(emptyList())
        } catch (e: Exception) {
            logger.e("获取搜索建议失败", *arrayOf<Any>(e))
            Result.Error(SiyaException.UnknownException(e.message ?: "操作失败", e.cause?.message))
        }
    }

    // ============ 消息库索引相关 ============

    /**
     * 获取消息总数
     */
    suspend fun getMessageCount(contextId: String): Int = withContext(Dispatchers.IO) {
        try {
            // A failed count is reported as 0, the same value as an empty conversation.
            chatMessageDao.getMessageCount(contextId)
        } catch (e: Exception) {
            logger.e("获取消息数量失败", e)
            0
        }
    }

    /**
     * 获取缓存的消息
     */
    suspend fun getCachedMessages(contextId: String, limit: Int = 100): List<ChatMessage> = withContext(Dispatchers.IO) {
        try {
            // Same query as the refresh path of loadMessages, but failures return an empty list
            // instead of a Result.Error.
            chatMessageDao.getLatestMessages(contextId, limit)
                .map { toDomainModel(it) }
                .sortedBy { it.createdAt }
        } catch (e: Exception) {
            logger.e("获取缓存消息失败", e)
            emptyList()
        }
    }

    /**
     * 获取消息流
     * 自动处理 Entity -> DomainModel 的转换
     */
    fun observeMessages(contextId: String): Flow<List<ChatMessage>> {
        // Each DAO emission is converted as a whole list and kept in the DAO's order. There is no
        // try/catch here, so a conversion exception reaches the collector.
        return chatMessageDao.getMessagesByContextId(contextId)
            .map { entities -> entities.map { toDomainModel(it) } }
    }

    // ============ 多选相关 ============

    /**
     * 进入多选模式
     */
    fun enterMultiSelectMode(initialMessageId: String? = null): MultiSelectState {
        // A given initial id starts out selected. Without one, the mode opens with an empty
        // selection.
        return MultiSelectState(
            isMultiSelectMode = true,
            selectedMessageIds = if (initialMessageId != null) setOf(initialMessageId) else emptySet()
        )
    }

    /**
     * 退出多选模式
     */
    fun exitMultiSelectMode(): MultiSelectState {
        // Produces the same value as unselectAll: mode off and nothing selected.
        return MultiSelectState(
            isMultiSelectMode = false,
            selectedMessageIds = emptySet()
        )
    }

    /**
     * 切换消息选中状态
     */
    fun toggleMessageSelection(
        currentState: MultiSelectState,
        messageId: String
    ): MultiSelectState {
        // Outside multi-select mode a toggle is ignored and the same state object is returned.
        if (!currentState.isMultiSelectMode) {
            return currentState
        }

        // Membership decides the direction: an id that is already selected is removed, any other
        // id is added.
        val newSelectedIds = if (currentState.selectedMessageIds.contains(messageId)) {
            currentState.selectedMessageIds - messageId
        } else {
            currentState.selectedMessageIds + messageId
        }

        // Deselecting the last id also leaves the mode. From the set {a}, toggling a gives an
        // empty set and isMultiSelectMode false.
        return currentState.copy(
            isMultiSelectMode = newSelectedIds.isNotEmpty(),
            selectedMessageIds = newSelectedIds
        )
    }

    /**
     * 全选用户消息
     */
    fun selectAllMessages(
        messages: List<ChatMessage>
    ): MultiSelectState {
        // Only USER messages are collected, matching the rule that only user messages are
        // deletable; ids of assistant and system messages are left out.
        val userMessageIds = messages
            .filter { it.roleType == MessageRoleType.USER }
            .map { it.id }
            .toSet()

        // The mode is switched on even when there is no USER message, which gives an active mode
        // with an empty selection.
        return MultiSelectState(
            isMultiSelectMode = true,
            selectedMessageIds = userMessageIds
        )
    }

    /**
     * 取消全选用户消息
     */
    fun unselectAll(): MultiSelectState {
        // Clears the selection and leaves the mode, whereas selectAllMessages always enters it.
        return MultiSelectState(
            isMultiSelectMode = false,
            selectedMessageIds = emptySet()
        )
    }

    /**
     * 检查选中的消息中是否有用户消息（可删除）
     */
    fun canDeleteMessages(
        selectedIds: Set<String>,
        messages: List<ChatMessage>
    ): Boolean {
        // An empty selection is never deletable.
        if (selectedIds.isEmpty()) return false
        
        // Returns true as soon as one selected id resolves to a USER message, and ids missing from
        // messages count as not deletable. Each lookup scans the whole list, so the cost grows
        // with selection size times list length.
        return selectedIds.any { messageId ->
            val message = messages.find { it.id == messageId }
            message?.roleType == MessageRoleType.USER
        }
    }

    /**
     * 获取可删除的消息ID列表（仅用户消息）
     */
    fun getDeletableMessageIds(
        selectedIds: Set<String>,
        messages: List<ChatMessage>
    ): Set<String> {
        // Keeps only the ids that resolve to USER messages in the given list. The result is a
        // subset of selectedIds and is empty when none match.
        return selectedIds.filter { messageId ->
            val message = messages.find { it.id == messageId }
            message?.roleType == MessageRoleType.USER
        }.toSet()
    }

    /**
     * 获取选中消息的统计信息
     */
    fun getSelectionStats(
        selectedIds: Set<String>,
        messages: List<ChatMessage>
    ): SelectionStats {
        // Roles are counted only for ids present in messages, while totalSelected uses the raw set
        // size. With the selection {u1, gone} and only u1 in the list, totalSelected is 2 and
        // userMessages is 1.
        val selectedMessages = messages.filter { selectedIds.contains(it.id) }
        // deletableCount uses the same USER rule as canDeleteMessages, so it always equals
        // userMessages.
        val deletableCount = selectedMessages.count { it.roleType == MessageRoleType.USER }
        
        return SelectionStats(
            totalSelected = selectedIds.size,
            deletableCount = deletableCount,
            userMessages = selectedMessages.count { it.roleType == MessageRoleType.USER },
            systemMessages = selectedMessages.count { it.roleType == MessageRoleType.SYSTEM },
            assistantMessages = selectedMessages.count { it.roleType == MessageRoleType.ASSISTANT }
        )
    }

    /**
     * 多选统计信息
     */
    data class SelectionStats(
        val totalSelected: Int,
        val deletableCount: Int,
        val userMessages: Int,
        val systemMessages: Int,
        val assistantMessages: Int
    )

    // ============ 消息操作相关 ============

    /**
     * 保存消息到本地数据库
     */
    suspend fun saveMessageToLocal(message: ChatMessage): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // Conversion goes through toEntity, so timestamps become epoch milliseconds in the
            // system time zone and MIXED content is stored as TEXT.
            val entity = toEntity(message) // 将领域对象转为数据库实体
            
            // The log prints every record field, with the content cut to its first 100 characters
            // plus an ellipsis.
            logger.d("""
                ========== 保存到数据库 [Entity字段] ==========
                📀 数据库记录:
                - id: ${entity.id}
                - msgId: ${entity.msgId}
                - recordId: ${entity.recordId ?: "null"}
                - contextId: ${entity.contextId}
                - senderId: ${entity.senderId}
                - roleType: ${entity.roleType}
                - content: ${if (entity.content.length > 100) entity.content.take(100) + "..." else entity.content}
                - contentType: ${entity.contentType}
                - attachmentsRef: ${entity.attachmentsRef ?: "null"}
                - metadata: ${entity.metadata ?: "null"}
                - sendStatus: ${entity.sendStatus}
                - syncStatus: ${entity.syncStatus}
                - createdAt: ${entity.createdAt}
                - updatedAt: ${entity.updatedAt}
                =============================================
            """.trimIndent())
            
            // The message is saved as a one-element list through the batch insert, and any DAO
            // exception becomes Result.Error below.
            chatMessageDao.insertMessages(listOf(entity))
            logger.d("✅ 消息已成功保存到本地数据库: id=${entity.id}")
            Result.Success(Unit)
        } catch (e: Exception) {
            logger.e("❌ 保存消息失败: ${e.message}", e)
            Result.Error(SiyaException.UnknownException(e.message ?: "操作失败", e.cause?.message))
        }
    }

    /**
     * 删除消息（先删除服务器记录，再删除本地db）
     */
    suspend fun deleteMessage(messageId: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // The record is fetched first to learn its server msgId, which the local id alone does
            // not provide.
            val entity = chatMessageDao.getMessageById(messageId)
            // 调用服务器删除API（如果有msgId）
            if (entity != null && !entity.msgId.isNullOrEmpty()) {
                // Server failures and exceptions are only logged inside this inner block, so the
                // local row is removed whether or not the remote delete succeeded.
                try {
                    val response = chatApi.deleteChatRecord(entity.msgId)
                    // Success needs both an HTTP success status and a body whose success flag is
                    // true. A 2xx response with success false is logged as a failure.
                    if (response.isSuccessful && response.body()?.success == true) {
                        logger.d("✅ 服务器消息删除成功: msgId=${entity.msgId}")
                    } else {
                        logger.w("⚠️ 服务器消息删除失败: msgId=${entity.msgId}, code=${response.code()}")
                    }
                } catch (e: Exception) {
                    logger.e("❌ 服务器消息删除异常: msgId=${entity.msgId}", *arrayOf<Any>(e))
                }
            }

            // 删除本地消息
            chatMessageDao.deleteMessageById(messageId)
            logger.d("✅ 本地消息删除成功: id=$messageId")
            // Success is returned even for an unknown id or a failed server delete. Only an
            // exception outside the inner server block, such as one from a DAO call, produces
            // Result.Error.
            Result.Success(Unit)
        } catch (e: Exception) {
            logger.e("删除消息失败", *arrayOf<Any>(e))
            Result.Error(SiyaException.UnknownException(e.message ?: "操作失败", e.cause?.message))
        }
    }

    /**
     * 批量删除消息
     */
    suspend fun deleteMessages(messageIds: Set<String>): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // One async job is started per id inside the IO context of withContext. The server
            // calls and local deletes for different ids therefore run concurrently and finish in
            // no fixed order.
            val deleteOperations = messageIds.map { messageId ->
                async {
                    // Each job catches its own exception, so one failed id neither cancels its
                    // sibling jobs nor makes awaitAll throw.
                    try {
                        // 获取消息以检查是否有msgId
                        val entity = chatMessageDao.getMessageById(messageId)
                        // As in deleteMessage, the server delete is tried only for a found record
                        // with a non-empty msgId. Unlike there, a server exception here skips this
                        // id's local delete, because it lands in the same catch.
                        if (entity != null) {
                            // 调用服务器删除API（如果有msgId）
                            if (!entity.msgId.isNullOrEmpty()) {
                                val response = chatApi.deleteChatRecord(entity.msgId)
                                if (response.isSuccessful && response.body()?.success == true) {
                                    logger.d("✅ 服务器消息删除成功: msgId=${entity.msgId}")
                                } else {
                                    logger.w("⚠️ 服务器消息删除失败: msgId=${entity.msgId}, code=${response.code()}")
                                }
                            }
                        }
                        // 删除本地消息
                        chatMessageDao.deleteMessageById(messageId)
                    } catch (e: Exception) {
                        logger.e("❌ 删除消息失败: id=$messageId", e)
                    }
                }
            }
            // awaitAll suspends until every job is done. Because each job handles its own errors,
            // the batch result is Success even when some ids were not deleted.
            deleteOperations.awaitAll()
            // The logged count is the number of requested ids, not the number of rows actually
            // removed.
            logger.d("✅ 批量消息删除完成: count=${messageIds.size}")
            Result.Success(Unit)
        } catch (e: Exception) {
            logger.e("批量删除消息失败", e)
            Result.Error(SiyaException.UnknownException(e.message ?: "操作失败", e.cause?.message))
        }
    }

    /**
     * 更新消息发送状态
     */
    suspend fun updateMessageSendStatus(messageId: String, status: MessageSendStatus): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val entity = chatMessageDao.getMessageById(messageId)
            // A missing message is logged as a warning and treated as nothing to do, so the result
            // is still Success.
            if (entity == null) {
                logger.w("⚠️ 消息不存在，无法更新状态: id=$messageId")
                return@withContext Result.Success(Unit)
            }

            // 将 MessageSendStatus 转换为 SendStatus
            val sendStatus = when (status) {
                // The when expression must name each MessageSendStatus constant, so adding a
                // constant stops compilation until it is mapped here.
                MessageSendStatus.SENDING -> ChatMessageRecord.SendStatus.SENDING
                MessageSendStatus.SUCCESS -> ChatMessageRecord.SendStatus.SUCCESS
                MessageSendStatus.FAILED -> ChatMessageRecord.SendStatus.FAILED
            }

            // Only sendStatus changes; updatedAt and every other field keep their stored values.
            chatMessageDao.updateMessage(entity.copy(sendStatus = sendStatus))
            logger.d("✅ 更新消息发送状态: id=$messageId, status=$status")
            Result.Success(Unit)
        } catch (e: Exception) {
            logger.e("更新消息发送状态失败", e)
            Result.Error(SiyaException.UnknownException(e.message ?: "操作失败", e.cause?.message))
        }
    }

    /**
     * 创建用户消息对象（不保存到数据库）
     */
    fun createUserMessage(
        contextId: String,
        userId: String,
        content: String,
        imageUrls: List<String> = emptyList(),
        voiceUrl: String? = null,
        voiceDuration: Int? = null
    ): ChatMessage {
        // The same local time is used for createdAt and updatedAt. toEntity later turns it back
        // into epoch milliseconds using the system zone.
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        
        // 使用MessageIdGenerator生成格式化ID
        val localId = messageIdGenerator.generateLocalId(0)
        // localId becomes the message id and the prefix of every attachment fileId. msgId is kept
        // only in metadata, and toEntity copies it into the record's msgId.
        val msgId = messageIdGenerator.generateMsgId()
        
        // 构建附件引用
        val attachmentsList = mutableListOf<AttachmentReference>()
        
        // 图片附件
        imageUrls.forEachIndexed { index, imageUrl ->
            attachmentsList.add(
                AttachmentReference(
                    type = AttachmentType.IMAGE,
                    fileId = "${localId}_image_${index}",
                    url = imageUrl,
                    metadata = AttachmentMetadata(
                        fileName = "image_${System.currentTimeMillis()}.jpg",
                        fileSize = 0L
                    )
                )
            )
        }
        
        // 语音附件
        voiceUrl?.let { voiceUrl ->
            attachmentsList.add(
                AttachmentReference(
                    type = AttachmentType.VOICE,
                    fileId = "${localId}_voice",
                    url = voiceUrl,
                    metadata = AttachmentMetadata(
                        fileName = "voice_${System.currentTimeMillis()}.m4a",
                        fileSize = 0L,
                        duration = voiceDuration
                    )
                )
            )
        }
        
        // 将附件列表序列化为JSON
        val attachmentsRef = if (attachmentsList.isNotEmpty()) {
            // Attachments are stored as one serialized string, and with no images and no voice the
            // field is null rather than an empty list. For an id L with two images and a voice
            // clip, the fileIds are L_image_0, L_image_1 and L_voice, each with fileSize 0.
            AttachmentReferenceParser.serialize(attachmentsList)
        } else {
            null
        }
        
        // metadata只存储msgId和语音时长
        val metadata = mutableMapOf<String, String>(
            "msgId" to msgId
        )
        // voiceDuration is stored both in the voice attachment metadata and as a string entry
        // here, and this entry is added even when voiceUrl is null.
        voiceDuration?.let {
            metadata["voiceDuration"] = it.toString()
        }
        
        // 确定消息类型
        val contentType = when {
            // Voice takes priority over images: a message with both a voice URL and images is
            // typed AUDIO, and images without voice give IMAGE.
            voiceUrl != null -> MessageContentType.AUDIO
            imageUrls.isNotEmpty() -> MessageContentType.IMAGE
            else -> MessageContentType.TEXT
        }
        
        // The message starts as SENDING and already read. It is not persisted here, so callers
        // must pass it to saveMessageToLocal to store it.
        val message = ChatMessage(
            id = localId, // 使用本地主键ID
            contextId = contextId,
            senderId = userId,
            roleType = MessageRoleType.USER,
            replyToMessageId = null,
            content = content,
            contentType = contentType,
            attachmentsRef = attachmentsRef,
            isRead = true,
            isDeleted = false,
            createdAt = now,
            updatedAt = now,
            metadata = metadata,
            sendStatus = MessageSendStatus.SENDING
        )
        
        // 获取消息内容预览（最多100字符）
        val contentPreview = if (content.length > 100) content.take(100) + "..." else content
        
        // 打印完整的ChatMessage内容，方便debug
        logger.d("""
            ========== 创建用户消息 [完整字段] ==========
            📝 基础信息:
            - ID (本地主键): $localId
            - MsgId (服务器): $msgId
            - ContextId: $contextId
            - SenderId: $userId
            - RoleType: ${MessageRoleType.USER}

            📄 内容信息:
            - Content: $contentPreview
            - ContentType: ${message.contentType}

            📎 附件信息:
            - AttachmentsRef: ${attachmentsRef ?: "无"}
            - 图片数量: ${imageUrls.size}
            ${imageUrls.mapIndexed { idx, url -> "  - 图片${idx + 1}: $url" }.joinToString("\n")}
            - 语音路径: ${voiceUrl ?: "无"}
            - 语音时长: ${voiceDuration ?: 0}秒

            📊 元数据:
            - Metadata: $metadata

            ⏱️ 时间信息:
            - CreatedAt: $now
            - UpdatedAt: $now

            📤 状态信息:
            - SendStatus: ${MessageSendStatus.SENDING}
            - IsRead: true
            - IsDeleted: false
            - ReplyToMessageId: null
            ==========================================
        """.trimIndent())
        
        // The returned id is the local id, and the server msgId can be read back through
        // metadata["msgId"].
        return message
    }

    /**
     * 发送消息到AI（流式传输）
     */
    fun sendMessage(
        msgId: String,
        contextId: String,
        agentCategoryId: String,
        message: String,
        imageUrls: List<String> = emptyList(),
        voiceUrl: String? = null,
        agentId: String? = null
    ): Flow<ChatStreamResponse> {
        // 直接使用ChatRepository的sendMessageStreaming方法
        return chatRepository.sendMessageStreaming(
            msgId = msgId,
            contextId = contextId,
            agentCategoryId = agentCategoryId,
            message = message,
            imageUrls = imageUrls,
            agentId = agentId,
            voiceUrl = voiceUrl
        )
    }



    // ============ Entity ↔ Domain Model 转换 ============

    /**
     * 将数据库实体转换为领域模型
     */
    private fun toDomainModel(entity: ChatMessageRecord): ChatMessage {
        // 将时间戳转换为LocalDateTime
        val createdAt = Instant.fromEpochMilliseconds(entity.createdAt)
            .toLocalDateTime(TimeZone.currentSystemDefault())
        // Both timestamps are epoch milliseconds read in the current system zone, the reverse of
        // toEntity. A zone change between save and load shifts the displayed wall-clock time.
        val updatedAt = Instant.fromEpochMilliseconds(entity.updatedAt)
            .toLocalDateTime(TimeZone.currentSystemDefault())
        
        // 解析metadata JSON字符串 - 使用kotlinx.serialization.json直接解析
        val metadata = entity.metadata?.let { jsonStr ->
            try {
                // Metadata is parsed as a JSON object. Malformed text or a non-object value falls
                // into the catch below and yields an empty map.
                val jsonObj = Json.decodeFromString<JsonObject>(jsonStr)
                jsonObj.entries.associate {
                    val key = it.key
                    // toString gives the JSON text of each value, so string values keep their
                    // quotes. For example, {"msgId":"m1"} yields the value with quotes around m1,
                    // and the number 5 yields 5.
                    val rawValue = it.value.toString()
                    // Only one leading and one trailing quote are removed, so the quoted m1
                    // becomes m1. Escape sequences inside the string stay as written, and nested
                    // objects or arrays stay as raw JSON text.
                    val value = if (rawValue.length >= 2 && rawValue.startsWith("\"") && rawValue.endsWith("\"")) {
                        rawValue.substring(1, rawValue.length - 1)
                    } else {
                        rawValue
                    }
                    key to value
                }
            } catch (e: Exception) {
                // A parse failure is logged, and the message still loads with empty metadata.
                logger.e("解析metadata失败", *arrayOf<Any>(e))
                emptyMap()
            }
        } ?: emptyMap()
        
        // 转换enum类型
        val roleType = MessageRoleType.values()[entity.roleType]
        // roleType above is looked up by ordinal, the form toEntity writes. Reordering
        // MessageRoleType therefore changes the meaning of stored rows, and an out-of-range value
        // throws. Content types map one to one here, including MIXED, which toEntity writes as
        // TEXT.
        val contentType = when (entity.contentType) {
            ChatMessageRecord.ContentType.TEXT -> MessageContentType.TEXT
            ChatMessageRecord.ContentType.IMAGE -> MessageContentType.IMAGE
            ChatMessageRecord.ContentType.AUDIO -> MessageContentType.AUDIO
            ChatMessageRecord.ContentType.VIDEO -> MessageContentType.VIDEO
            ChatMessageRecord.ContentType.FILE -> MessageContentType.FILE
            ChatMessageRecord.ContentType.JSON -> MessageContentType.JSON
            ChatMessageRecord.ContentType.MIXED -> MessageContentType.MIXED
        }
        
        // Send status maps one to one in both directions, so it survives a save and reload
        // unchanged.
        val sendStatus = when (entity.sendStatus) {
            ChatMessageRecord.SendStatus.SENDING -> MessageSendStatus.SENDING
            ChatMessageRecord.SendStatus.SUCCESS -> MessageSendStatus.SUCCESS
            ChatMessageRecord.SendStatus.FAILED -> MessageSendStatus.FAILED
        }

        // replyToMessageId, attachmentsRef and the read and deleted flags are copied as stored,
        // without parsing.
        return ChatMessage(
            id = entity.id,
            contextId = entity.contextId,
            senderId = entity.senderId,
            roleType = roleType,
            replyToMessageId = entity.replyToMessageId,
            content = entity.content,
            contentType = contentType,
            attachmentsRef = entity.attachmentsRef,
            isRead = entity.isRead,
            isDeleted = entity.isDeleted,
            createdAt = createdAt,
            updatedAt = updatedAt,
            metadata = metadata,
            sendStatus = sendStatus
        )
    }

    /**
     * 将领域模型转换为数据库实体
     */
    private fun toEntity(message: ChatMessage): ChatMessageRecord {
        // 将LocalDateTime转换为时间戳
        val createdAtMillis = message.createdAt.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
        val updatedAtMillis = message.updatedAt.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
        
        // 转换metadata为JSON字符串 - 使用kotlinx.serialization.json直接构建
        // 注意：Entity 的 metadata 字段是 String 类型，需要将值转为字符串
        val metadataJson = Json.encodeToString(
            JsonObject.serializer(),
            buildJsonObject {
                message.metadata.forEach { (k, v) -> put(k, JsonPrimitive(v.toString())) }
            }
        )
        
        // 转换enum类型
        val roleType = message.roleType.ordinal
        // The when expression must name each MessageContentType constant for this to compile.
        val contentType = when (message.contentType) {
            MessageContentType.TEXT -> ChatMessageRecord.ContentType.TEXT
            MessageContentType.IMAGE -> ChatMessageRecord.ContentType.IMAGE
            MessageContentType.AUDIO -> ChatMessageRecord.ContentType.AUDIO
            MessageContentType.VIDEO -> ChatMessageRecord.ContentType.VIDEO
            MessageContentType.FILE -> ChatMessageRecord.ContentType.FILE
            MessageContentType.JSON -> ChatMessageRecord.ContentType.JSON
            // MIXED is written as TEXT, so a MIXED message comes back as TEXT after a save and
            // reload.
            MessageContentType.MIXED -> ChatMessageRecord.ContentType.TEXT // MIXED types stored as TEXT
        }
        
        val sendStatus = when (message.sendStatus) {
            MessageSendStatus.SENDING -> ChatMessageRecord.SendStatus.SENDING
            MessageSendStatus.SUCCESS -> ChatMessageRecord.SendStatus.SUCCESS
            MessageSendStatus.FAILED -> ChatMessageRecord.SendStatus.FAILED
        }

        // msgId falls back to the local id when metadata has no msgId string. Every record
        // therefore has a msgId, and deleteMessage sends that value to the server whenever it is
        // non-empty.
        return ChatMessageRecord(
            id = message.id,
            msgId = message.metadata["msgId"] as? String ?: message.id,
            contextId = message.contextId,
            content = message.content,
            senderId = message.senderId,
            contentType = contentType,
            attachmentsRef = message.attachmentsRef,
            replyToMessageId = message.replyToMessageId,
            isRead = message.isRead,
            isDeleted = message.isDeleted,
            sendStatus = sendStatus,
            createdAt = createdAtMillis,
            updatedAt = updatedAtMillis,
            metadata = metadataJson,
            roleType = roleType
        )
    }
}
