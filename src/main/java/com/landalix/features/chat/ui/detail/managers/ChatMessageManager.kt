/*
 * Keeps a conversation's messages in a local table through the DAO, and converts them to and from
 * the UI's ChatMessage model. Server work is handed to the repository, the send use case and the
 * sync manager. Every write goes through convertMessageToRecord. Every read path (paged loads, the
 * load around an anchor, and the observed flow) goes through convertRecordToMessage, which drops
 * any record that fails to convert. createUserMessage builds an outgoing message in SENDING state
 * that saveMessageToLocal can store, while sendMessage streams the text to the server separately;
 * deletions reach the server before the local row is removed. The mutable state is the set of
 * contexts whose initial messages are being created, guarded by its own lock, and a JSON decoder
 * that skips unknown keys when reading stored metadata.
 */
package com.landalix.features.chat.ui.detail.managers

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.res.R
import com.landalix.features.chat.data.local.dao.ChatMessageDao
import com.landalix.features.chat.data.local.entity.ChatMessageRecord
import com.landalix.features.chat.domain.entity.ApiMessageContentType
import com.landalix.features.chat.domain.entity.ChatMessage
import com.landalix.features.chat.domain.entity.ChatStreamResponse
import com.landalix.features.chat.domain.entity.MessageAttachment
import com.landalix.features.chat.domain.entity.MessageContentType
import com.landalix.features.chat.domain.entity.MessageRoleType
import com.landalix.features.chat.domain.entity.MessageSendStatus
import com.landalix.features.chat.domain.repository.ChatRepository
import com.landalix.features.chat.domain.usecase.ChatMessageSyncManager
import com.landalix.features.chat.domain.usecase.SendMessageUseCase
import com.landalix.features.chat.domain.utils.MessageIdGenerator
import com.landalix.features.chat.utils.MessageContentParser
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject

/**
 * Chat message management
 *
 * Responsibilities:
 * - Load messages from local database
 * - Send messages (text, image, voice)
 * - Delete messages
 * - Message format conversion
 * - Message status management
 * - Local database caching
 * - Create and save user messages
 * - Handle initial scene and assistant greeting
 *
 * Message loading strategy:
 * - Prioritize loading from local database for fast display
 * - Sync latest messages from remote
 * - Support pagination for loading historical messages
 * - Support both directions: older (before) and newer (after) messages
 */
class ChatMessageManager @Inject constructor(
    private val chatRepository: ChatRepository,
    private val sendMessageUseCase: SendMessageUseCase,
    private val chatMessageSyncManager: ChatMessageSyncManager,
    private val chatMessageDao: ChatMessageDao,
    private val messageIdGenerator: MessageIdGenerator,
    private val logger: Logger,
    private val i18n: I18nProvider
) {

    // JSON parser for metadata
    private val json = Json { ignoreUnknownKeys = true }

    // Track contexts being created
    private val creatingContexts = mutableSetOf<String>()

    // ========== Create Initial Messages ==========

    /**
     * Create initial messages (scene + greeting) for a new context
     *
     * @param contextId The context ID
     * @param agentId The agent ID for greeting
     * @param scene The scene description (optional)
     * @param greeting The greeting message (optional)
     */
    suspend fun createInitialMessages(
        contextId: String,
        agentId: String,
        scene: String?,
        greeting: String?
    ): Result<Unit> {
        // Check if already creating for this context
        synchronized(creatingContexts) {
            // A second caller for the same context gets success at once instead of waiting, so on
            // return it cannot assume the scene and greeting rows exist yet.
            if (contextId in creatingContexts) {
                logger.d("Initial messages creation already in progress for context: $contextId")
                return Result.Success(Unit)
            }
            // Checking and adding happen under one lock, so two callers cannot both pass. The
            // finally block below clears the mark on every exit, including the early return for
            // existing messages.
            creatingContexts.add(contextId)
        }

        return try {
            // Check if messages already exist
            if (hasInitialMessages(contextId)) {
                logger.d("Messages already exist for context: $contextId, skipping initial message creation")
                // Any existing row skips creation, not only an earlier scene or greeting, so a
                // context that already has history gets no greeting. If the lookup throws,
                // hasInitialMessages reports false and creation goes ahead.
                return Result.Success(Unit)
            }

            // One local time is reused for both rows, so their offsets are measured from the same
            // instant.
            val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            val messages = mutableListOf<ChatMessageRecord>()

            // Add scene as SYSTEM message
            if (!scene.isNullOrBlank()) {
                // The id is derived from the context and used as both id and msgId. For example,
                // context abc gives abc_scene_init, so every attempt for one context targets the
                // same row id.
                val sceneGreeting = contextId + "_scene_init"
                // The scene is dated 2000 ms before now and the greeting 1000 ms before now. The
                // scene therefore sorts ahead of the greeting by creation time, and both sort
                // ahead of a message created right after. Role value 2 is read back as SYSTEM by
                // convertRecordToMessage.
                messages.add(
                    ChatMessageRecord(
                        id = sceneGreeting,
                        recordId = null,
                        msgId = sceneGreeting,
                        syncStatus = ChatMessageRecord.SyncStatus.PENDING,
                        contextId = contextId,
                        senderId = "system",
                        contentType = ChatMessageRecord.ContentType.TEXT,
                        content = scene,
                        createdAt = now.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds() - 2000,
                        updatedAt = now.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds() - 2000,
                        isRead = true,
                        roleType = 2 // SYSTEM
                    )
                )
            }

            // Add greeting as ASSISTANT message
            if (!greeting.isNullOrBlank()) {
                val assistantGreeting = contextId + "_greeting_init"
                // The greeting is sent by the agent id with role value 1, which
                // convertRecordToMessage maps to ASSISTANT. Both rows start as PENDING and already
                // read.
                messages.add(
                    ChatMessageRecord(
                        id = assistantGreeting,
                        recordId = null,
                        syncStatus = ChatMessageRecord.SyncStatus.PENDING,
                        contextId = contextId,
                        senderId = agentId,
                        contentType = ChatMessageRecord.ContentType.TEXT,
                        content = greeting,
                        createdAt = now.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds() - 1000,
                        updatedAt = now.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds() - 1000,
                        isRead = true,
                        roleType = 1, // ASSISTANT
                        msgId = assistantGreeting
                    )
                )
            }

            // When scene and greeting are both null or blank, nothing is written and the call
            // still succeeds.
            if (messages.isNotEmpty()) {
                chatMessageDao.insertMessages(messages)
                logger.d("Created ${messages.size} initial messages for context: $contextId")
            }

            Result.Success(Unit)
        } catch (e: Exception) {
            logger.e("Failed to create initial messages", e)
            // A DAO failure becomes an error result instead of propagating. The finally block
            // still clears the mark, so a later call can try again.
            Result.Error(SiyaException.fromThrowable(e))
        } finally {
            // Remove from creating set
            synchronized(creatingContexts) {
                creatingContexts.remove(contextId)
            }
        }
    }

    /**
     * Check whether the context already has messages in the local database
     */
    suspend fun hasInitialMessages(contextId: String): Boolean {
        return try {
            // Reads every row of the context only to test whether the list is empty.
            chatMessageDao.getMessagesByContextIdSync(contextId).isNotEmpty()
        } catch (e: Exception) {
            logger.e("Failed to check initial messages", e)
            // A failed read counts as no messages, which lets createInitialMessages go on and
            // insert.
            false
        }
    }

    // ========== Create User Message ==========

    /**
     * Create a user message
     */
    fun createUserMessage(
        contextId: String,
        userId: String,
        content: String,
        imageUrls: List<String> = emptyList(),
        voiceUrl: String? = null,
        voiceDuration: Int? = null
    ): ChatMessage {
        // Two ids are made. The generator's id becomes ChatMessage.id and prefixes the attachment
        // ids. The msgId goes into metadata and later becomes the record's msgId column.
        val messageId = messageIdGenerator.generateUserMessage()
        val timestamp = System.currentTimeMillis()
        // Example: time 1234567890123 and random 4821 give msg_1234567890123_4821. The four-digit
        // suffix varies the id between messages made in the same millisecond.
        val msgId = "msg_${timestamp}_${(1000..9999).random()}"
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())

        // Determine content type
        val contentType = when {
            // Voice wins over images. A call with both a voice URL and image URLs is typed AUDIO
            // but still carries both kinds of attachment.
            voiceUrl != null -> MessageContentType.AUDIO
            // An image message is typed IMAGE even with caption text. When it is saved,
            // convertMessageToRecord decides MIXED from the attachments instead.
            imageUrls.isNotEmpty() -> MessageContentType.IMAGE
            else -> MessageContentType.TEXT
        }

        // Create attachments
        val attachments = mutableListOf<MessageAttachment>()

        // Image attachments
        imageUrls.forEachIndexed { index, url ->
            attachments.add(
                MessageAttachment(
                    id = "${messageId}_img_$index",
                    messageId = messageId,
                    fileName = "image_$index.jpg",
                    fileUrl = url,
                    fileSize = 0L,
                    mimeType = "image/jpeg",
                    uploadedUrl = url,
                    createdAt = now
                )
            )
        }

        // Voice attachment
        voiceUrl?.let { url ->
            attachments.add(
                MessageAttachment(
                    id = "${messageId}_voice",
                    messageId = messageId,
                    fileName = "voice.m4a",
                    fileUrl = url,
                    fileSize = 0L,
                    mimeType = "audio/mp4",
                    uploadedUrl = null,
                    createdAt = now
                )
            )
        }

        // Create metadata
        val metadata = mutableMapOf<String, Any>()
        // convertMessageToRecord reads this key for the record's msgId column; without it the
        // record would take the message id.
        metadata["msgId"] = msgId

        // Add voice duration if present
        voiceDuration?.let {
            // Kept as text. convertMessageToRecord copies it into the stored metadata JSON as a
            // string.
            metadata["voiceDuration"] = it.toString()
        }

        // Starts in SENDING, which is mapped one-to-one onto the record's send status when saved.
        // Image attachments carry the URL as both file and uploaded URL with size 0; the voice
        // attachment carries it only as the file URL.
        return ChatMessage(
            id = messageId,
            contextId = contextId,
            senderId = userId,
            roleType = MessageRoleType.USER,
            content = content,
            contentType = contentType,
            attachments = attachments,
            isRead = true,
            isDeleted = false,
            replyToMessageId = null,
            createdAt = now,
            updatedAt = now,
            metadata = metadata,
            sendStatus = MessageSendStatus.SENDING
        )
    }

    // ========== Save/Load Messages ==========

    /**
     * Save message to local database
     */
    suspend fun saveMessageToLocal(message: ChatMessage): Result<Unit> {
        return try {
            // For an assistant message with rawJson, conversion stores the raw JSON as content and
            // the shown text as displayText in metadata. The stored content can therefore differ
            // from message.content.
            val record = convertMessageToRecord(message)

            // DEBUG: Log the saving
            logger.d("  - Message ID: ${message.id}")
            logger.d("  - MsgId: ${record.msgId}")
            logger.d("  - Context ID: ${message.contextId}")
            logger.d("  - Role: ${message.roleType}")
            logger.d("  - Content length: ${message.content.length}")
            logger.d("  - Content preview: ${message.content.take(200)}${if (message.content.length > 200) "..." else ""}")
            logger.d("  - Has description: ${message.content.contains("(")}")
            logger.d("  - Metadata: ${message.metadata}")

            // Use insert
            chatMessageDao.insertMessage(record)

            // Verify immediately after save
            val saved =
                chatMessageDao.findByMsgIdAndRoleType(record.msgId, record.roleType, record.contextId)
            // The check looks the row up by msgId, role and context rather than by id. If that
            // lookup finds nothing, only a warning is logged and the save still reports success.
            if (saved != null) {
                logger.d("  - Saved content length: ${saved.content.length}")
                logger.d("  - Saved content preview: ${saved.content.take(100)}${if (saved.content.length > 100) "..." else ""}")
            } else {
                logger.w("⚠️ [SAVE WARNING] Message saved but couldn't verify")
            }

            Result.Success(Unit)
        } catch (e: Exception) {
            // Failures in conversion or insert return an error result that carries the thrown
            // exception.
            logger.e("Failed to save message: ${e.message}", e)
            logger.e("Message details - ID: ${message.id}, Role: ${message.roleType}, Content length: ${message.content.length}")
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * Load messages from local database
     * Loads the latest 100 messages on refresh, otherwise the latest 20
     */
    suspend fun loadMessages(
        contextId: String,
        refresh: Boolean,
        lastRecordId: String
    ): Result<List<ChatMessage>> {
        return try {
            logger.d("📱 Loading messages from local DB: contextId=$contextId")

            // A refresh reads the newest 100 rows; any other load reads the newest 20.
            val records = if (refresh) {
                chatMessageDao.getLatestMessages(contextId, 100)
            } else {
                chatMessageDao.getLatestMessages(contextId, 20)
            }

            // Records that fail to convert are dropped, so the list can be shorter than the rows
            // read.
            val messages = records.mapNotNull { convertRecordToMessage(it) }
            logger.d("✅ Loaded ${messages.size} messages from local DB")

            Result.Success(messages)
        } catch (e: Exception) {
            logger.e("Failed to load messages", e)
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * Load messages around a specific message (20 older and 20 newer)
     *
     * Falls back to the latest messages if nothing is found around the anchor.
     *
     * @param contextId The conversation/context ID
     * @param messageId The anchor message ID
     */
    suspend fun loadMessagesAround(
        contextId: String,
        messageId: String
    ): Result<List<ChatMessage>> {
        return try {
            logger.d("📱 Loading messages around specific message: contextId=$contextId, messageId=$messageId")

            // Use single query to get all messages around
            val records = chatMessageDao.getMessagesAroundId(contextId, messageId, 20, 20)

            // Asks the DAO in one call for up to 20 rows on each side of the anchor. An empty
            // result means nothing matched, not an error.
            if (records.isNotEmpty()) {
                logger.d("🔍 Found ${records.size} records around messageId: $messageId")

                // Convert records to messages
                val messages = records.mapNotNull { convertRecordToMessage(it) }

                // Find target message in the result
                val targetIndex = messages.indexOfFirst { it.id == messageId }
                // The anchor may be a local id or a server msgId, because convertRecordToMessage
                // copies the record's msgId into metadata. Both indexes are only logged and do not
                // change what is returned.
                val targetByMsgId = messages.indexOfFirst { it.metadata["msgId"] == messageId }

                logger.d("🎯 Target message lookup:")
                logger.d("   - By ID: index=$targetIndex")
                logger.d("   - By msgId: index=$targetByMsgId")

                if (targetIndex >= 0) {
                    logger.d("✅ Found by ID: ${messages[targetIndex].id}")
                    logger.d("   - Content preview: ${messages[targetIndex].content.take(50)}...")
                } else if (targetByMsgId >= 0) {
                    logger.d("✅ Found by msgId: ${messages[targetByMsgId].metadata["msgId"]}")
                    logger.d("   - Content preview: ${messages[targetByMsgId].content.take(50)}...")
                } else {
                    logger.w("⚠️ Target message not found in converted list")
                    logger.d("🔍 Available message IDs:")
                    // Only the first five ids are logged, to keep the output short.
                    messages.take(5).forEach { msg ->
                        logger.d("   - ID: ${msg.id}, msgId: ${msg.metadata["msgId"]}")
                    }
                }

                // Returned whether or not the anchor was found in the converted list.
                Result.Success(messages)
            } else {
                // Fallback: return latest messages if search returned nothing
                logger.w("⚠️ No messages found around $messageId. Falling back to latest messages.")
                // Falls back to a refresh load, which returns the newest 100 rows of the context.
                loadMessages(contextId, true, "0")
            }
        } catch (e: Exception) {
            logger.e("Failed to load messages around $messageId", e)
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * Load newer messages created after a timestamp
     *
     * Used for loading newer messages when scrolling down
     * to reach the bottom of the conversation
     */
    suspend fun loadNewerMessages(
        contextId: String,
        afterTime: Long,
        pageSize: Int = 50
    ): Result<List<ChatMessage>> {
        return try {
            logger.d("📅 Loading newer messages after: $afterTime")

            // The DAO gets the context, the lower time bound and the page size, 50 by default.
            // Conversion keeps the order in which the DAO returns the rows.
            val records = chatMessageDao.getMessagesAfter(contextId, afterTime, pageSize)

            val messages = records.mapNotNull { convertRecordToMessage(it) }

            logger.d("✅ Loaded ${messages.size} newer messages")
            Result.Success(messages)
        } catch (e: Exception) {
            logger.e("Failed to load newer messages", e)
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * Load older messages created before a timestamp
     *
     * @param contextId The conversation/context ID
     * @param beforeTime The timestamp to load messages before
     * @param pageSize Number of older messages to load (default: 50)
     */
    suspend fun loadOlderMessages(
        contextId: String,
        beforeTime: Long,
        pageSize: Int = 50
    ): Result<List<ChatMessage>> {
        return try {
            logger.d("📅 Loading older messages before: $beforeTime")

            // Same steps as loadNewerMessages, but with an upper time bound instead of a lower
            // one, and the same default page of 50.
            val records = chatMessageDao.getMessagesBefore(contextId, beforeTime, pageSize)

            // Convert to ChatMessage objects
            val messages = records.mapNotNull { convertRecordToMessage(it) }

            logger.d("✅ Loaded ${messages.size} older messages")
            Result.Success(messages)
        } catch (e: Exception) {
            logger.e("Failed to load older messages", e)
            Result.Error(SiyaException.fromThrowable(e))
        }
    }


    /**
     * Observe messages from local database (real-time updates)
     */
    fun observeMessages(contextId: String): Flow<List<ChatMessage>> {
        // Each emission of the DAO flow is converted in full. flowOn moves the query and the
        // mapping to the IO dispatcher. The catch, placed after it, turns an upstream failure into
        // one empty list; the flow then completes and emits no further updates.
        return chatMessageDao.getMessagesByContextId(contextId)
            .map { records ->
                records.mapNotNull { convertRecordToMessage(it) }
            }
            .flowOn(Dispatchers.IO)
            .catch { e ->
                logger.e("Failed to observe messages", e)
                emit(emptyList())
            }
    }

    /**
     * Get message count for context
     */
    suspend fun getMessageCount(contextId: String): Int {
        return try {
            chatMessageDao.getMessageCount(contextId)
        } catch (e: Exception) {
            logger.e("Failed to get message count", e)
            // Returns 0 on failure, so a failed count cannot be told apart from an empty context.
            0
        }
    }

    // ========== Delete Messages ==========

    /**
     * Delete a message
     */
    suspend fun deleteMessage(messageId: String): Result<Unit> {
        return try {
            // The server knows the message by its msgId, so the local row is read first. If there
            // is no local row, the given id itself is sent.
            val serverMsgId = chatMessageDao.getMessageById(messageId)?.msgId ?: messageId
            when (val result = chatRepository.deleteMessage(serverMsgId)) {
                is Result.Success -> {
                    // The local row is removed only after the server confirms. A server error
                    // leaves the row in place and is returned as is; a Loading result is reported
                    // as an error.
                    chatMessageDao.deleteMessageById(messageId)
                    Result.Success(Unit)
                }

                is Result.Error -> result
                is Result.Loading -> Result.Error(SiyaException.UnknownException("Unexpected state"))
            }
        } catch (e: Exception) {
            // Exceptions from the DAO or the repository become an error result.
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * Delete multiple messages
     */
    suspend fun deleteMessages(messageIds: List<String>): Result<Unit> {
        return try {
            // The flag and the text are gathered across the loop, so one failure does not stop the
            // other messages from being tried.
            var hasError = false
            // Ids with no local row are dropped by mapNotNull below and never sent to the server,
            // so they neither fail nor count as deleted.
            var firstErrorMessage = ""

            // First: get message records from local DB to get their API msgId
            val messageRecords = messageIds.mapNotNull { messageId ->
                chatMessageDao.getMessageById(messageId)
            }

            // Second: delete each message
            messageRecords.forEach { record ->
                when (val result = chatRepository.deleteMessage(record.msgId)) {
                    is Result.Success -> {
                        // Delete from local DB using the record id
                        chatMessageDao.deleteMessageById(record.id)
                    }

                    is Result.Error -> {
                        // A failed record keeps its local row. Records that succeed before or
                        // after it are still removed locally.
                        hasError = true
                        val errorMessage =
                            result.exception.message ?: i18n.getString(R.string.chat_list_delete_failed)
                        // Each failure overwrites the text, so the returned error carries the
                        // message of the last failing record. When the exception has no message,
                        // the localized delete-failed string is used.
                        firstErrorMessage = errorMessage
                        logger.e("❌ Failed to delete message: id=${record.id}, msgId=${record.msgId}, error: $firstErrorMessage")
                    }

                    is Result.Loading -> {
                        // Should not happen
                    }
                }
            }

            // One failure makes the whole call an error, even when other messages were deleted. A
            // Loading result is neither counted as a failure nor deleted locally.
            if (hasError) {
                Result.Error(SiyaException.UnknownException("部分消息删除失败: $firstErrorMessage"))
            } else {
                Result.Success(Unit)
            }
        } catch (e: Exception) {
            logger.e("Failed to delete messages", e)
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    // ========== Send Messages ==========

    /**
     * Send message to server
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
        // The image URLs are joined with commas into one string, so a and b become "a,b". The
        // returned flow is the use case's stream, and nothing is stored locally here.
        return sendMessageUseCase(
            msgId,
            contextId,
            agentCategoryId,
            message,
            imageUrls.joinToString(","),
            voiceUrl,
            agentId
        )
    }

    // ========== Sync Messages ==========

    /**
     * Sync latest messages from server
     * Used for:
     * - First load (isFirstLoad=true): initial sync
     * - Refresh/pull-to-refresh: sync newer messages
     */
    suspend fun syncMessages(
        contextId: String,
        agentId: String,
        isFirstLoad: Boolean = false
    ): Result<Unit> {
        return try {
            // Sync from agent/context to get latest messages
            val result = if (isFirstLoad) {
                // First load calls initializeSync and any other call uses syncNewerMessages. The
                // third argument is always null here.
                chatMessageSyncManager.initializeSync(contextId, agentId, null)
            } else {
                chatMessageSyncManager.syncNewerMessages(contextId, agentId, null)
            }

            // The success payload is discarded, Loading is passed through unchanged, and errors
            // keep the sync manager's exception.
            when (result) {
                is Result.Success -> {
                    Result.Success(Unit)
                }

                is Result.Error -> {
                    logger.e("${if (isFirstLoad) "❌ Initial sync" else "❌ Refresh"} failed: ${result.exception.message}")
                    Result.Error(result.exception)
                }

                is Result.Loading -> Result.Loading
            }
        } catch (e: Exception) {
            logger.e("Sync failed", e)
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * Get sync state flow
     */
    fun observeSyncProgress(): Flow<ChatMessageSyncManager.SyncState> {
        // Returns the sync manager's state flow directly.
        return chatMessageSyncManager.getSyncState()
    }

    // ========== Format Conversion ==========

    /**
     * Convert ChatMessage to ChatMessageRecord for database storage
     */
    private fun convertMessageToRecord(message: ChatMessage): ChatMessageRecord {
        // Determine content type
        val contentType = when {
            // Checked in order image, audio, video. An image with any text is MIXED, an image
            // alone is IMAGE, and a voice attachment only gives AUDIO when there is no image. The
            // type comes from attachment mime prefixes, not from message.contentType; a voice note
            // from createUserMessage has audio/mp4 and becomes AUDIO.
            message.attachments.any { it.mimeType.startsWith("image/") } ->
                if (message.content.isNotEmpty()) ChatMessageRecord.ContentType.MIXED
                else ChatMessageRecord.ContentType.IMAGE

            message.attachments.any { it.mimeType.startsWith("audio/") } ->
                ChatMessageRecord.ContentType.AUDIO

            message.attachments.any { it.mimeType.startsWith("video/") } ->
                ChatMessageRecord.ContentType.VIDEO

            else -> ChatMessageRecord.ContentType.TEXT
        }

        // Extract msgId from metadata or use message id
        val msgId = message.metadata["msgId"] as? String ?: message.id

        // Get roleType value
        val roleType = message.roleType.value

        // For ASSISTANT messages with JSON, store appropriate content
        val contentToStore = when {
            // For an assistant message carrying rawJson, the raw JSON becomes the stored content
            // and the shown text is kept as displayText below, so each can be restored separately.
            // Every other message stores its content unchanged.
            message.metadata["rawJson"] != null && message.roleType == MessageRoleType.ASSISTANT ->
                message.metadata["rawJson"] as String

            else ->
                message.content
        }

        logger.d("   Content to store: ${if (message.metadata["rawJson"] != null) "JSON format" else "Plain text"} (${contentToStore.length} chars)")

        // Store metadata as JSON (including attachments, voiceDuration, etc.)
        val metadataToStore = if (message.metadata.isNotEmpty() || message.attachments.isNotEmpty()) {
            // Metadata JSON is built only when there is metadata or an attachment; otherwise the
            // column is null. Only the keys written below survive. msgId, recordId,
            // parentMessageId and chunkIndex go into their own columns, and any other key is not
            // stored.
            try {
                buildJsonObject {
                    // ASSISTANT messages with JSON: store displayText separately
                    if (message.metadata["rawJson"] != null && message.roleType == MessageRoleType.ASSISTANT) {
                        // Pairs with the content swap above. On read, convertRecordToMessage
                        // restores displayText as the message content.
                        put("displayText", JsonPrimitive(message.content))
                    }
                    // Written for any role, while the content swap above applies to assistants
                    // only.
                    message.metadata["rawJson"]?.let { put("rawJson", JsonPrimitive(it.toString())) }
                    message.metadata["contentType"]?.let {
                        // Stored as an integer, and text that does not parse, such as abc, becomes
                        // 0. On read, contentType 1 sends the content down the JSON parsing path.
                        put(
                            "contentType",
                            JsonPrimitive(it.toString().toIntOrNull() ?: 0)
                        )
                    }
                    message.metadata["intimacyChange"]?.let {
                        put(
                            "intimacyChange",
                            JsonPrimitive(it.toString().toIntOrNull() ?: 0)
                        )
                    }
                    // Stored as a double: "2.5" stays 2.5, and an unparsable value becomes 0.0.
                    message.metadata["pointsDeducted"]?.let {
                        put(
                            "pointsDeducted",
                            JsonPrimitive(it.toString().toDoubleOrNull() ?: 0.0)
                        )
                    }
                    // Kept as a string, so 12 from createUserMessage is stored as "12".
                    message.metadata["voiceDuration"]?.let { put("voiceDuration", JsonPrimitive(it.toString())) }

                    // Store attachments info for later restoration
                    if (message.attachments.isNotEmpty()) {
                        put(
                            "attachments",
                            buildJsonArray {
                                // Only id, file name, file URL and mime type are kept. Size and
                                // uploaded URL are not stored; on read they are rebuilt as 0 and
                                // the file URL.
                                message.attachments.forEach { att ->
                                    add(
                                        buildJsonObject {
                                            put("id", JsonPrimitive(att.id))
                                            put("fileName", JsonPrimitive(att.fileName))
                                            put("fileUrl", JsonPrimitive(att.fileUrl))
                                            put("mimeType", JsonPrimitive(att.mimeType))
                                        }
                                    )
                                }
                            }
                        )
                    }
                }.toString()
            } catch (e: Exception) {
                // An encoding failure stores no metadata instead of failing the save, so that row
                // loses its attachments and displayText.
                logger.e("Failed to encode metadata: ${e.message}")
                null
            }
        } else null

        // recordId and parentMessageId are taken only when they are strings, and chunkIndex only
        // when it is an Int; any other type becomes null.
        return ChatMessageRecord(
            id = message.id,
            recordId = message.metadata["recordId"] as? String,
            msgId = msgId,
            roleType = roleType,
            contentType = contentType,
            content = contentToStore,
            senderId = message.senderId,
            contextId = message.contextId,
            parentMessageId = message.metadata["parentMessageId"] as? String,
            chunkIndex = message.metadata["chunkIndex"] as? Int,
            replyToMessageId = message.replyToMessageId,
            metadata = metadataToStore,
            isRead = message.isRead,
            isDeleted = message.isDeleted,
            sendStatus = when (message.sendStatus) {
                // The send status maps one-to-one, while every save writes the sync status as
                // PENDING. Both times are converted to epoch milliseconds using the device's time
                // zone.
                MessageSendStatus.SENDING -> ChatMessageRecord.SendStatus.SENDING
                MessageSendStatus.SUCCESS -> ChatMessageRecord.SendStatus.SUCCESS
                MessageSendStatus.FAILED -> ChatMessageRecord.SendStatus.FAILED
            },
            createdAt = message.createdAt.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds(),
            updatedAt = message.updatedAt.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds(),
            syncStatus = ChatMessageRecord.SyncStatus.PENDING
        )
    }

    /**
     * Convert ChatMessageRecord to ChatMessage for UI
     */
    internal fun convertRecordToMessage(record: ChatMessageRecord): ChatMessage? {
        return try {
            // Role values 0 to 3 map to USER, ASSISTANT, SYSTEM and TOOL, matching the values
            // createInitialMessages writes. Any other value is read as USER.
            val roleType = when (record.roleType) {
                0 -> MessageRoleType.USER
                1 -> MessageRoleType.ASSISTANT
                2 -> MessageRoleType.SYSTEM
                3 -> MessageRoleType.TOOL
                else -> MessageRoleType.USER
            }

            val metadata = mutableMapOf<String, Any>()
            // Starts as the stored content and is replaced by displayText when the metadata has
            // one.
            var displayContent = record.content
            val attachments = mutableListOf<MessageAttachment>()

            // Local date format for attachments
            val now =
                kotlinx.datetime.Instant.fromEpochMilliseconds(record.createdAt)
                    .toLocalDateTime(TimeZone.currentSystemDefault())

            // Restore metadata from stored JSON (including attachments, voiceDuration, etc.)
            record.metadata?.let { metadataJson ->
                try {
                    // If the stored string is not a JSON object, decoding throws. The outer catch
                    // below only logs it, and the message is then built from the content and
                    // columns alone.
                    val metadataObj = json.decodeFromString<Map<String, JsonElement>>(metadataJson)

                    metadataObj.forEach { (key, value) ->
                        when (key) {
                            "attachments" -> {
                                try {
                                    // Restore MessageAttachment objects
                                    if (value is JsonArray) {
                                        value.forEach { attObj ->
                                            if (attObj is JsonObject) {
                                                // toString on a string primitive includes the
                                                // surrounding quotes, so removing quote characters
                                                // gives the bare text: "a.jpg" becomes a.jpg. A
                                                // missing key gives an empty string.
                                                val id =
                                                    attObj["id"]?.toString()?.replace("\"", "") ?: ""
                                                val fileName =
                                                    attObj["fileName"]?.toString()?.replace("\"", "") ?: ""
                                                val fileUrl =
                                                    attObj["fileUrl"]?.toString()?.replace("\"", "") ?: ""
                                                val mimeType =
                                                    attObj["mimeType"]?.toString()?.replace("\"", "") ?: ""

                                                // Entries without a file URL are skipped. Kept
                                                // entries take the record id as message id and the
                                                // record's creation time.
                                                if (fileUrl.isNotEmpty()) {
                                                    attachments.add(
                                                        MessageAttachment(
                                                            id = id,
                                                            messageId = record.id,
                                                            fileName = fileName,
                                                            fileUrl = fileUrl,
                                                            fileSize = 0L,
                                                            mimeType = mimeType,
                                                            uploadedUrl = fileUrl,
                                                            createdAt = now
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Bad attachment data only drops the attachments; the other
                                    // metadata keys are still read.
                                    logger.w("Failed to parse attachments: ${e.message}")
                                }
                            }

                            "displayText" -> {
                                // For ASSISTANT messages with JSON, restore the displayText
                                displayContent = (value as? JsonPrimitive)?.content ?: value.toString()
                                // The restored displayText also stays in metadata, which later
                                // stops formatForDisplay from replacing it.
                                metadata[key] = displayContent
                            }

                            else -> {
                                // Generic metadata values
                                val cleanValue = when (key) {
                                    "contentType" -> {
                                        // Quotes are removed before parsing, so both 1 and "1"
                                        // give 1; an unparsable value becomes 0. The result is an
                                        // Int, which the JSON-content check below reads.
                                        value.toString().replace("\"", "").toIntOrNull() ?: 0
                                    }

                                    "intimacyChange" -> {
                                        // Parsed from the raw text. The write path stores this
                                        // value as a JSON number, which parses directly.
                                        value.toString().toIntOrNull() ?: 0
                                    }

                                    "pointsDeducted" -> {
                                        // Quotes are removed before parsing as a double;
                                        // unparsable text becomes 0.0.
                                        value.toString().replace("\"", "").toDoubleOrNull() ?: 0.0
                                    }

                                    else -> {
                                        // Every other key comes back as a string with its quote
                                        // characters removed, so a voiceDuration stored as "12"
                                        // reads back as the text 12.
                                        value.toString().replace("\"", "")
                                    }
                                }
                                metadata[key] = cleanValue
                            }
                        }
                    }
                } catch (e: Exception) {
                    logger.w("Failed to parse metadata: ${e.message}")
                }
            }

            // JSON content (contentType=1 or a "replies" object) is parsed from the raw record content
            val contentType = metadata["contentType"] as? Int
            // User messages are never parsed. Other messages are parsed as JSON from the raw
            // record content when contentType is 1, or when the content starts with { and mentions
            // "replies"; otherwise the display text is parsed as plain text. Example: an assistant
            // row with content {"replies":[...]} and no contentType takes the JSON branch.
            val parsedContent = when {
                roleType == MessageRoleType.USER -> null
                contentType != 1 && (!record.content.startsWith("{") || !record.content.contains("\"replies\"")) ->
                    MessageContentParser.parseContent(displayContent, ApiMessageContentType.TEXT)

                else -> MessageContentParser.parseContent(
                    record.content,
                    ApiMessageContentType.JSON
                )
            }

            // Ensure content has human-readable text
            var finalContent = displayContent
            // A stored displayText is kept as is. Otherwise the parsed content is formatted for
            // display, so a row without displayText still shows readable text instead of raw JSON.
            if (!metadata.containsKey("displayText") && parsedContent != null) {
                finalContent = MessageContentParser.formatForDisplay(parsedContent)
            }

            // Message time and attachment times both come from createdAt in the device's time
            // zone. Metadata is the restored map, plus msgId, parentMessageId and chunkIndex from
            // the columns where not null, plus parsedContent when parsing ran. Later maps win on
            // duplicate keys, so the column msgId replaces any stored one.
            ChatMessage(
                id = record.id,
                contextId = record.contextId,
                senderId = record.senderId,
                roleType = roleType,
                content = finalContent,
                contentType = when (record.contentType) {
                    ChatMessageRecord.ContentType.TEXT -> MessageContentType.TEXT
                    ChatMessageRecord.ContentType.IMAGE -> MessageContentType.IMAGE
                    ChatMessageRecord.ContentType.AUDIO -> MessageContentType.AUDIO
                    ChatMessageRecord.ContentType.VIDEO -> MessageContentType.VIDEO
                    ChatMessageRecord.ContentType.FILE -> MessageContentType.FILE
                    ChatMessageRecord.ContentType.MIXED -> MessageContentType.MIXED
                },
                attachments = attachments,
                isRead = record.isRead,
                isDeleted = record.isDeleted,
                replyToMessageId = record.replyToMessageId,
                createdAt = now,
                updatedAt = kotlinx.datetime.Instant.fromEpochMilliseconds(record.updatedAt)
                    .toLocalDateTime(TimeZone.currentSystemDefault()),
                metadata = metadata + mapOf(
                    "msgId" to record.msgId,
                    "parentMessageId" to record.parentMessageId,
                    "chunkIndex" to record.chunkIndex
                ).filterValues { it != null }.mapValues { it.value as Any } + if (parsedContent != null) mapOf(
                    "parsedContent" to parsedContent
                ) else emptyMap(),
                sendStatus = when (record.sendStatus) {
                    ChatMessageRecord.SendStatus.SENDING -> MessageSendStatus.SENDING
                    ChatMessageRecord.SendStatus.SUCCESS -> MessageSendStatus.SUCCESS
                    ChatMessageRecord.SendStatus.FAILED -> MessageSendStatus.FAILED
                }
            )
        } catch (e: Exception) {
            // Any failure returns null. Every caller in this class drops such records with
            // mapNotNull, so an unreadable row is left out instead of failing the whole load.
            logger.e("Failed to convert record to message: ${record.id}", e)
            null
        }
    }
}
