/*
 * Implements the chat repository by combining a network source, a local store, a streaming source
 * and preference storage behind one interface. Chat lists are served cache-first: getChatContexts
 * emits the locally stored contexts, then fetches a page, writes each record into the local store
 * and re-emits the re-read, sorted list. Deletes and chat initialization call the server first
 * through executeApiCall and change the local store only after a Success. Settings changes use a
 * read-modify-write path that loads the current chat detail, applies a change to it and sends the
 * whole settings object back. Themes are stored in preferences as an id and rebuilt into colors on
 * read.
 */
package com.landalix.features.chat.data.repository

import com.landalix.features.chat.data.local.entity.ChatMessageRecord
import androidx.compose.ui.graphics.Color
import com.landalix.core.common.api.extensions.parseServerTimeToLocalDateTime
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult
import com.landalix.core.res.R
import com.landalix.core.storage.api.PreferencesManager
import com.landalix.features.chat.data.dto.ChatContextByIdResponseDto
import com.landalix.features.chat.data.mapper.ChatMapper
import com.landalix.features.chat.domain.entity.AgentContextInfo
import com.landalix.features.chat.domain.entity.BondsSettings
import com.landalix.features.chat.domain.entity.ChatContext
import com.landalix.features.chat.domain.entity.ChatDetailInfo
import com.landalix.features.chat.domain.entity.ChatDetailSettings
import com.landalix.features.chat.domain.entity.ChatInstruction
import com.landalix.features.chat.domain.entity.ChatInstructionsSettings
import com.landalix.features.chat.domain.entity.ChatMessage
import com.landalix.features.chat.domain.entity.ChatRecord
import com.landalix.features.chat.domain.entity.ChatRecordsPage
import com.landalix.features.chat.domain.entity.ChatRecordsQuery
import com.landalix.features.chat.domain.entity.ChatSearchCriteria
import com.landalix.features.chat.domain.entity.ChatSearchResult
import com.landalix.features.chat.domain.entity.ChatSettings
import com.landalix.features.chat.domain.entity.ChatStreamResponse
import com.landalix.features.chat.domain.entity.ChatTheme
import com.landalix.features.chat.domain.entity.JsonMessageContent
import com.landalix.features.chat.domain.entity.MemorySettings
import com.landalix.features.chat.domain.entity.MessageContentType
import com.landalix.features.chat.domain.entity.MessageRoleType
import com.landalix.features.chat.domain.entity.ModelSettings
import com.landalix.features.chat.domain.repository.ChatRepository
import com.landalix.features.chat.domain.repository.CreateChatContextResult
import com.landalix.features.shared.domain.models.AIModel
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem
import com.landalix.features.shared.domain.repository.AIModelRepository
import com.landalix.features.shared.domain.repository.AgentCategoryRepository
import com.landalix.features.shared.domain.services.UserCenter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Singleton, so every caller shares the same injected sources and the same json instance; all
 * fields are read-only, and the username is looked up again through userCenter on each call that
 * needs it.
 */
@Singleton
class ChatRepositoryImpl @Inject constructor(
    private val chatNetworkRepository: ChatNetworkRepository,
    private val chatLocalRepository: ChatLocalRepository,
    private val chatStreamRepository: ChatStreamRepository,
    private val agentCategoryRepository: AgentCategoryRepository,
    private val aiModelRepository: AIModelRepository,
    private val chatMapper: ChatMapper,
    private val userCenter: UserCenter,
    private val preferencesManager: PreferencesManager,
    private val logger: Logger,
    private val i18n: I18nProvider
) : ChatRepository {

    /**
     * Used only to decode a context's last message. ignoreUnknownKeys lets server payloads carry
     * extra fields without failing. coerceInputValues turns a null for a non-nullable field with a
     * default, or an unknown enum value, into that default instead of throwing.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    /**
     * Delegates to the model repository and only moves the call onto the IO dispatcher; the Result
     * it returns is passed through unchanged.
     */
    override suspend fun getAiModels(): Result<List<AIModel>> {
        return withContext(Dispatchers.IO) {
            aiModelRepository.getAIModels()
        }
    }

    // ========== Context Management ==========

    override fun getChatContexts(pageNum: Int): Flow<List<ChatContext>> = flow {
        // The username is the key for local context storage, so every local read and write below
        // uses this same value.
        var currentUsername = getUsername()
        if (currentUsername == null) {
            logger.d("⚠️ Username not yet loaded from getUserHome, using default for now")
            // Until a username is available, contexts are read, saved and cleared under this
            // fallback key rather than under the real user's key.
            currentUsername = "default_user"
        }

        // First page: load and emit local data immediately
        if (pageNum == 1) {
            // On page 1 the local list is emitted before any network call, even when it is empty,
            // so a collector gets a first value without waiting for the API. This list is emitted
            // in the order the local store returns it, without the pinned-first sort used by the
            // later emissions.
            val localData = chatLocalRepository.getLocalChatContexts(currentUsername)
            if (localData.isNotEmpty()) {
                localData.forEachIndexed { index, ctx ->
                    logger.v("📦 Local[$index]: id=${ctx.id}, name=${ctx.agentName}")
                }
                emit(localData)
            } else {
                emit(emptyList())
            }
        }

        // Load from API with specified page number
        logger.d("📄 Loading page $pageNum")
        // Pages after 1 skip the local emission and go straight to the API. Each successful branch
        // below re-reads and emits the whole local list, not just the requested page, so the UI
        // always receives every stored context.
        when (val apiResult = chatNetworkRepository.getChatContextsFromApi(pageNum)) {
            is ApiResult.Success -> {
                // A missing data object and a missing records list are both handled as an empty
                // page.
                val records = apiResult.data.data?.records ?: emptyList()
                if (records.isEmpty()) {
                    if (pageNum == 1) {
                        // Empty first page: clear local cache
                        logger.d("⚠️ API returned empty list on page 1, clearing local cache")
                        // Clears both the local store and the network repository's context cache,
                        // so neither keeps contexts the server no longer returns.
                        chatLocalRepository.clearAllContexts(currentUsername)
                        chatNetworkRepository.cacheChatContexts(emptyList())
                        emit(emptyList())
                    } else {
                        // Empty later page: no more data, emit local data
                        logger.d("⚠️ API returned empty list on page $pageNum, no more data")
                        val localData = chatLocalRepository.getLocalChatContexts(currentUsername)
                        // Same ordering as the main success branch: pinned contexts first, then
                        // the newest last message first.
                        val sortedData = localData.sortedWith(
                            compareByDescending<ChatContext> { it.isPinned }.thenByDescending { it.lastMessageTime }
                        )
                        emit(sortedData)
                    }
                } else {
                    logger.d("📄 Loaded page $pageNum: ${records.size} contexts")
                    // Save this page's data to local database
                    records.forEach { record ->
                        logger.v("🔄 Processing record: id=${record.id}, agent=${record.mainAgent?.name}")
                        // Records that fail to convert are logged and skipped; the rest of the
                        // page is still saved, one record at a time.
                        val context = buildChatContextFromApiRecord(record)
                        if (context != null) {
                            logger.v("🔄 Saving to local: ${context.id}")
                            chatLocalRepository.saveContextToLocal(context, currentUsername)
                        } else {
                            logger.w("⚠️ Failed to build ChatContext from record: ${record.id}")
                        }
                    }
                    // Reload and emit updated data
                    val updatedData = chatLocalRepository.getLocalChatContexts(currentUsername)
                    // Sort example: pinned A at 10:00, unpinned B at 12:00 and unpinned C with no
                    // time order as A, B, C. Pinned always comes first, and because a null time
                    // compares lower than any time, descending order puts contexts without a last
                    // message time at the end of their group.
                    val sortedUpdated = updatedData.sortedWith(
                        compareByDescending<ChatContext> { it.isPinned }.thenByDescending { it.lastMessageTime }
                    )
                    logger.d("📤 Emitting ${sortedUpdated.size} updated contexts to UI")
                    sortedUpdated.forEachIndexed { index, ctx ->
                        logger.v("📤 Updated[$index]: id=${ctx.id}, name=${ctx.agentName}")
                    }
                    // The network cache receives the full sorted local list, including contexts
                    // from earlier pages, not only this page's records.
                    chatNetworkRepository.cacheChatContexts(sortedUpdated)
                    emit(sortedUpdated)
                }
            }
            is ApiResult.Error -> {
                logger.e("❌ API error: ${apiResult.errorMessage}")
                logger.e("❌ Error code: ${apiResult.errorCode}")
                logger.e("❌ Error exception: ${apiResult.throwable}")
                // API errors are logged, not thrown. On page 1 with stored contexts nothing more
                // is emitted, so the local list emitted earlier stays the last value; on later
                // pages the flow finishes without emitting anything for that page.
                if (pageNum == 1) {
                    val localData = chatLocalRepository.getLocalChatContexts(currentUsername)
                    if (localData.isEmpty()) {
                        logger.d("❌ No local data, emitting empty list")
                        emit(emptyList())
                    }
                }
            }
            is ApiResult.Loading -> Unit
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Takes only the first value of the detail flow. If that first value is Loading, it is
     * returned as is, which is why each caller below maps Result.Loading to an error.
     */
    override suspend fun getChatDetail(contextId: String): Result<ChatDetailInfo> {
        // Delegate to network repository
        return chatNetworkRepository.getChatDetailFlow(contextId).first()
    }

    /**
     * Hands the caller the network repository's flow directly, so every value it emits, Loading
     * included, reaches the collector.
     */
    override fun getChatDetailFlow(contextId: String): Flow<Result<ChatDetailInfo>> {
        return chatNetworkRepository.getChatDetailFlow(contextId)
    }

    /**
     * Delegates to the network repository; nothing is cached in this class.
     */
    override suspend fun invalidateChatDetailCache(contextId: String) {
        chatNetworkRepository.invalidateChatDetailCache(contextId)
    }

    /**
     * Read-modify-write helper for settings. It loads the current chat detail, passes its settings
     * through updateSettings and sends the result. A failed or still-loading detail read returns
     * early, so nothing is sent unless the current settings were actually obtained.
     */
    private suspend fun updateChatSettingsGeneric(
        contextId: String,
        updateSettings: (ChatDetailSettings) -> ChatDetailSettings
    ): Result<Unit> {
        // First get current settings
        val currentSettings = when (val currentResult = getChatDetail(contextId)) {
            is Result.Success -> currentResult.data.settings
            is Result.Error -> return currentResult
            is Result.Loading -> return Result.Error(SiyaException.BusinessException.ValidationError("Chat detail is loading"))
        }

        // The lambda receives the complete current settings, so fields it does not copy over are
        // sent back with their current values.
        val updatedSettings = updateSettings(currentSettings)

        // Convert to request format
        val request = chatMapper.toChatSettingsSetRequestDto(contextId, updatedSettings)

        logger.d("updateChatSettingsGeneric - Sending request to API")
        logger.d("  contextId: ${request.contextId}")
        logger.d("  chatInstructions: ${request.chatInstructions}")
        logger.d("  chatInstructionsMaxCount: ${request.chatInstructionsMaxCount}")

        // The network repository receives the updated domain settings; the response body is
        // dropped and a success becomes Result.Success(Unit).
        return executeApiCall(
            apiCall = {
                chatNetworkRepository.updateChatSettingsToApi(contextId, updatedSettings)
            },
            transform = { }
        )
    }

    /**
     * Creates or reuses a context for the agent and sub-agents. The sessionInfos keys are kept and
     * each value is reduced to its session id, so an entry "a" holding session id "s1" becomes "a"
     * -> "s1".
     */
    override suspend fun createChatContextAndSession(agentId: String, subAgentIds: List<String>?): Result<CreateChatContextResult> {
        // executeApiCall does not catch exceptions raised in transform, so a reply without data
        // reaches the caller as a thrown ServerError rather than as Result.Error.
        return executeApiCall(
            apiCall = { chatNetworkRepository.createChatContextFromApi(agentId, "", subAgentIds) },
            transform = { response ->
                // A reply without data is a failed creation.
                val data = response.data ?: throw SiyaException.NetworkException.ServerError(
                    response.message, response.code
                )
                CreateChatContextResult(
                    contextId = data.id,
                    sessionInfos = data.sessionInfos.mapValues { it.value.sessionId },
                    isNewContext = data.isNewContext,
                    isContainsNewSession = data.isContainsNewSession
                )
            }
        )
    }

    /**
     * Local messages are cleared only after the server reports success; on any failure the local
     * history is left as it was.
     */
    override suspend fun initializeChat(contextId: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            val result = executeApiCall(
                apiCall = { chatNetworkRepository.initializeChatFromApi(contextId) },
                transform = { }
            )
            // Clear local messages
            if (result is Result.Success) {
                chatLocalRepository.clearLocalMessages(contextId)
            }
            result
        }
    }

    override suspend fun deleteChatContext(contextId: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            // Uses the same fallback key as getChatContexts, so the local delete targets the key
            // the context was saved under.
            val username = getUsername() ?: "default_user"
            val result = executeApiCall(
                apiCall = { chatNetworkRepository.deleteChatContextFromApi(contextId) },
                transform = { }
            )
            if (result is Result.Success) {
                // Runs only on a server Success, so a failed delete keeps the context in the local
                // list.
                chatLocalRepository.deleteLocalChatContext(contextId, username)
            }
            result
        }
    }

    /**
     * Changes only the local pin flag; no network call is made.
     */
    override suspend fun togglePinChat(contextId: String, isPinned: Boolean): Result<Unit> {
        return withContext(Dispatchers.IO) {
            val username = getUsername() ?: "default_user"
            chatLocalRepository.updatePinStatus(contextId, username, isPinned)
            // Returns Success whenever updatePinStatus completes; an exception from it propagates
            // to the caller.
            Result.Success(Unit)
        }
    }

    // ========== Streaming ==========

    override fun sendMessageStreaming(
        msgId: String,
        contextId: String,
        agentCategoryId: String,
        message: String,
        imageUrls: List<String>,
        agentId: String?,
        voiceUrl: String?
    ): Flow<ChatStreamResponse> = flow {
        // A null agentId is sent to the stream layer as an empty string.
        chatStreamRepository.sendMessageStreaming(
            msgId = msgId,
            contextId = contextId,
            agentId = agentId ?: "",
            agentCategoryId = agentCategoryId,
            message = message,
            imageUrls = imageUrls,
            voiceUrl = voiceUrl
        ).collect { result ->
            // The stream layer wraps each event in a Result; a failure reaches the collector as a
            // stream Error event.
            when (result) {
                is Result.Success -> emit(result.data)
                is Result.Error -> emit(ChatStreamResponse.Error(-1, result.exception.message ?: ""))
                is Result.Loading -> Unit
            }
        }
    }.flowOn(Dispatchers.IO)

    // ========== History ==========

    override suspend fun getChatRecords(query: ChatRecordsQuery): Result<ChatRecordsPage> {
        // A successful response is converted by the mapper; failures follow executeApiCall's error
        // mapping.
        return executeApiCall(
            apiCall = { chatNetworkRepository.getChatRecordsFromApi(query) },
            transform = { chatMapper.toChatRecordsPage(it) }
        )
    }

    override suspend fun searchLocalChatRecords(
        contextId: String,
        keyword: String?,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
        limit: Int
    ): List<ChatRecord> {
        // Reads only the local store. A null keyword becomes an empty string, and the arguments
        // are reordered to the local repository's order, with limit ahead of the dates.
        return withContext(Dispatchers.IO) {
            chatLocalRepository.searchLocalChatRecords(contextId, keyword ?: "", limit, startDate, endDate)
        }
    }

    // ========== Chat Theme ==========

    override suspend fun getChatTheme(contextId: String): Result<ChatTheme> {
        // The theme id is read from preferences and rebuilt into a full theme, so the bubble
        // colors always come from getThemeById and are never stored.
        return withContext(Dispatchers.IO) {
            try {
                // Get the theme ID from PreferencesManager
                val themeId = preferencesManager.getChatTheme(contextId).first()

                // Convert theme ID back to ChatTheme
                val theme = if (themeId != null) {
                    // An id the lookup does not recognize also falls back to the default theme, so
                    // this branch never fails on an unknown id.
                    getThemeById(themeId)
                } else {
                    getDefaultTheme()
                }
                Result.Success(theme)
            } catch (e: Exception) {
                // Any exception from preferences or theme lookup becomes a ValidationError
                // carrying its message, so this method reports failures as a Result rather than
                // throwing.
                Result.Error(
                    SiyaException.BusinessException.ValidationError(
                        "Failed to get chat theme: ${e.message}"
                    )
                )
            }
        }
    }

    /**
     * Only theme.id is persisted; the name and colors of the passed theme are discarded and
     * rebuilt from the id on the next getChatTheme call.
     */
    override suspend fun saveChatTheme(contextId: String, theme: ChatTheme): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                // Save the theme ID directly
                preferencesManager.saveChatTheme(contextId, theme.id)
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Error(
                    SiyaException.BusinessException.ValidationError(
                        "Failed to save chat theme: ${e.message}"
                    )
                )
            }
        }
    }

    /**
     * Default theme without fixed bubble colors.
     */
    private fun getDefaultTheme(): ChatTheme = ChatTheme(
        id = "default",
        name = i18n.getString(R.string.theme_color_default),
        isDefault = true,
        agentBubbleColor = null,
        userBubbleColor = null
    )

    /**
     * Get theme by ID.
     * - "default": theme without fixed bubble colors
     * - Other IDs: Fixed theme colors
     */
    private fun getThemeById(themeId: String): ChatTheme = when (themeId) {
        "default" -> ChatTheme(
            id = "default",
            name = i18n.getString(R.string.theme_color_default),
            isDefault = true,
            agentBubbleColor = null,
            userBubbleColor = null
        )

        // Fixed themes
        "dark_blue" -> ChatTheme(
            id = "dark_blue",
            name = i18n.getString(R.string.theme_color_blue),
            userBubbleColor = Color(0xFF395175L),
            agentBubbleColor = Color(0xFF273F55L)
        )
        "dark_red" -> ChatTheme(
            id = "dark_red",
            name = i18n.getString(R.string.theme_color_red),
            userBubbleColor = Color(0xFF732A24L),
            agentBubbleColor = Color(0xFF552929L)
        )
        "dark_purple" -> ChatTheme(
            id = "dark_purple",
            name = i18n.getString(R.string.theme_color_purple),
            userBubbleColor = Color(0xFF512C72L),
            agentBubbleColor = Color(0xFF40324DL)
        )
        "dark_pink" -> ChatTheme(
            id = "dark_pink",
            name = i18n.getString(R.string.theme_color_pink),
            userBubbleColor = Color(0xFF782F6EL),
            agentBubbleColor = Color(0xFF522A4DL)
        )
        "dark_teal" -> ChatTheme(
            id = "dark_teal",
            name = i18n.getString(R.string.theme_color_cyan),
            userBubbleColor = Color(0xFF1F4945L),
            agentBubbleColor = Color(0xFF426F6AL)
        )
        "dark_green" -> ChatTheme(
            id = "dark_green",
            name = i18n.getString(R.string.theme_color_green),
            userBubbleColor = Color(0xFF36583DL),
            agentBubbleColor = Color(0xFF264423L)
        )
        "dark_brown" -> ChatTheme(
            id = "dark_brown",
            name = i18n.getString(R.string.theme_color_brown),
            userBubbleColor = Color(0xFF5A3729L),
            agentBubbleColor = Color(0xFF80442DL)
        )
        "dark_indigo" -> ChatTheme(
            id = "dark_indigo",
            name = i18n.getString(R.string.theme_color_indigo),
            userBubbleColor = Color(0xFF413460L),
            agentBubbleColor = Color(0xFF4F378BL)
        )
        "warm_yellow" -> ChatTheme(
            id = "warm_yellow",
            name = i18n.getString(R.string.theme_color_yellow),
            userBubbleColor = Color(0xFF806D47L),
            agentBubbleColor = Color(0xFF614F39L)
        )

        // Fallback to default
        else -> getDefaultTheme()
    }

    // ========== Chat Search ==========

    override suspend fun searchChatMessages(criteria: ChatSearchCriteria): Result<List<ChatSearchResult>> {
        // Searches only the local database; results carry no surrounding messages and use the
        // record's raw content as the snippet.
        return withContext(Dispatchers.IO) {
            // Search in local database
            val localResults = chatLocalRepository.searchLocalChatRecords(
                criteria.contextId,
                criteria.keyword ?: "",
                criteria.limit,
                criteria.startDate,
                criteria.endDate
            )

            // Convert to ChatSearchResult
            val results = localResults.mapNotNull { record ->
                chatMapper.mapToChatMessage(record)?.let { message ->
                    ChatSearchResult(
                        message = message,
                        contextBefore = emptyList(),
                        contextAfter = emptyList(),
                        highlightedContent = record.content // Just use the content as snippet
                    )
                }
            }

            // Always Success when the local search returns; an exception from the local search is
            // not caught here and reaches the caller.
            Result.Success(results)
        }
    }

    override suspend fun getMessageContext(
        messageId: String,
        beforeCount: Int,
        afterCount: Int
    ): Result<Pair<List<ChatMessageRecord>, Int>> {
        // Any exception from the local store below is caught and mapped through
        // SiyaException.fromThrowable.
        return withContext(Dispatchers.IO) {
            try {
                // A missing message is not an error. It returns Success with no messages and index
                // -1, the same as the local store gives for a miss.
                val originalRecord = chatLocalRepository.getMessageById(messageId)
                if (originalRecord == null) {
                    logger.w("Message not found for id: $messageId")
                    return@withContext Result.Success(Pair(emptyList<ChatMessageRecord>(), -1))
                }

                // The local lookup needs a numeric context id: "42" becomes 42, while "abc"
                // returns an error without querying the context.
                val contextId = originalRecord.contextId.toLongOrNull()
                if (contextId == null) {
                    logger.e("Invalid contextId from message: ${originalRecord.contextId}")
                    return@withContext Result.Error(
                        SiyaException.BusinessException.ValidationError("Invalid context ID")
                    )
                }

                // Get message context from local database
                val searchedMessage = chatLocalRepository.getMessageContext(
                    contextId = contextId,
                    messageId = messageId,
                    beforeCount = beforeCount,
                    afterCount = afterCount
                )
                logger.d("🔍 Got message context for search result: messageId=$messageId, contextId=$contextId")
                Result.Success(searchedMessage)
            } catch (e: Exception) {
                logger.e("Failed to get message context", e)
                Result.Error(SiyaException.fromThrowable(e))
            }
        }
    }

    // ========== Message Operations ==========

    override suspend fun deleteMessage(messageId: String): Result<Unit> {
        // The local copy is removed only when the server delete succeeds.
        return withContext(Dispatchers.IO) {
            val result = executeApiCall(
                apiCall = { chatNetworkRepository.deleteMessageFromApi(messageId) },
                transform = { }
            )
            if (result is Result.Success) {
                chatLocalRepository.deleteLocalMessage(messageId)
            }
            result
        }
    }

    override suspend fun deleteMessages(messageIds: List<String>): Result<Unit> {
        return withContext(Dispatchers.IO) {
            // Each message is deleted on the server in turn; the first failure stops the batch.
            // Local copies are removed one by one, and only when every call succeeded.
            var result: Result<Unit> = Result.Success(Unit)
            // An empty list makes no calls and returns Success; otherwise result holds the outcome
            // of the last call made.
            for (id in messageIds) {
                result = executeApiCall(
                    apiCall = { chatNetworkRepository.deleteMessageFromApi(id) },
                    transform = { }
                )
                if (result !is Result.Success) break
            }
            if (result is Result.Success) {
                messageIds.forEach { chatLocalRepository.deleteLocalMessage(it) }
            }
            result
        }
    }

    // ========== Chat Instructions ==========
    // These methods are superseded by saveChatInstructions

    override suspend fun addChatInstruction(contextId: String, instruction: ChatInstruction): Result<ChatInstruction> {
        // All four instruction methods below return this error immediately, without any network or
        // local call.
        return Result.Error(SiyaException.BusinessException.ValidationError("Use saveChatInstructions instead"))
    }

    override suspend fun updateChatInstruction(contextId: String, instruction: ChatInstruction): Result<Unit> {
        return Result.Error(SiyaException.BusinessException.ValidationError("Use saveChatInstructions instead"))
    }

    override suspend fun deleteChatInstruction(contextId: String, instructionId: String): Result<Unit> {
        return Result.Error(SiyaException.BusinessException.ValidationError("Use saveChatInstructions instead"))
    }

    override suspend fun reorderChatInstructions(contextId: String, instructionIds: List<String>): Result<Unit> {
        return Result.Error(SiyaException.BusinessException.ValidationError("Use saveChatInstructions instead"))
    }

    // ========== Helper Functions ==========

    /**
     * Runs an API call on the IO dispatcher and maps its result into a [Result].
     */
    private suspend inline fun <T, R> executeApiCall(
        crossinline apiCall: suspend () -> ApiResult<T>,
        crossinline transform: (T) -> R
    ): Result<R> = withContext(Dispatchers.IO) {
        // Maps the three API states into a Result. An Error without a throwable is wrapped as a
        // plain Exception carrying the error message before conversion, and Loading is reported as
        // a ValidationError because a single call is not expected to stop there.
        when (val apiResult = apiCall()) {
            is ApiResult.Success -> Result.Success(transform(apiResult.data))
            is ApiResult.Error -> Result.Error(
                SiyaException.fromThrowable(apiResult.throwable ?: Exception(apiResult.errorMessage))
            )
            is ApiResult.Loading -> Result.Error(
                SiyaException.BusinessException.ValidationError("Request is loading")
            )
        }
    }

    /**
     * Sends the given settings as they are, without reading the current ones first, unlike the
     * read-modify-write path used for instructions and bonds.
     */
    override suspend fun updateChatSettings(contextId: String, settings: ChatDetailSettings): Result<Unit> {
        return executeApiCall(
            apiCall = {
                chatNetworkRepository.updateChatSettingsToApi(contextId, settings)
            },
            transform = { }
        )
    }

    override suspend fun saveChatInstructions(
        contextId: String,
        settings: ChatInstructionsSettings
    ): Result<Unit> {
        logger.d("saveChatInstructions - contextId: $contextId, instructions count: ${settings.instructions.size}")
        // Filter out blank instructions and convert to list of content strings
        val filteredInstructions = settings.instructions.filter { it.content.isNotBlank() }
        val instructionContents = filteredInstructions.map { instruction ->
            logger.d("  - instruction: ${instruction.content}")
            instruction.content
        }
        logger.d("Filtered instruction contents: $instructionContents")
        // Only the instruction list and its max count are replaced; every other setting is sent
        // back as it was read.
        return updateChatSettingsGeneric(contextId) { currentSettings ->
            currentSettings.copy(
                chatInstructions = instructionContents,
                chatInstructionsMaxCount = settings.maxCount
            )
        }
    }

    override suspend fun getChatInstructions(contextId: String): Result<ChatInstructionsSettings> {
        return withContext(Dispatchers.IO) {
            // Get the chatInstructions from ChatDetail settings
            when (val result = getChatDetail(contextId)) {
                is Result.Success -> {
                    val settings = result.data.settings
                    // The order is rebuilt from list position, starting at 1: ["a", "b"] gives "a"
                    // with order 1 and "b" with order 2.
                    val instructions = settings.chatInstructions.mapIndexed { index, content ->
                        ChatInstruction(content = content, order = index + 1)
                    }
                    val rawMaxCount = settings.chatInstructionsMaxCount
                    // A stored max count of zero or below is replaced by 10; a stored 5 stays 5.
                    val maxCount = if (rawMaxCount > 0) rawMaxCount else 10
                    Result.Success(
                        ChatInstructionsSettings(
                            instructions = instructions,
                            maxCount = maxCount,
                            30
                        )
                    )
                }
                is Result.Error -> result
                is Result.Loading -> Result.Error(SiyaException.BusinessException.ValidationError("Chat detail is loading"))
            }
        }
    }

    // ========== Bond Settings ==========

    override suspend fun getBondSettings(contextId: String): Result<BondsSettings> {
        // A chat with no bond settings returns an all-null BondsSettings instead of an error.
        return withContext(Dispatchers.IO) {
            // Get the BondsSettings from ChatDetail settings
            when (val result = getChatDetail(contextId)) {
                is Result.Success -> {
                    // Return empty BondsSettings if null
                    val bondsSettings = result.data.settings.bondsSettings
                        ?: BondsSettings(null, null, null, null)
                    Result.Success(bondsSettings)
                }
                is Result.Error -> result
                is Result.Loading -> Result.Error(SiyaException.BusinessException.ValidationError("Chat detail is loading"))
            }
        }
    }

    override suspend fun saveBondSettings(
        contextId: String,
        bondSettings: BondsSettings
    ): Result<Unit> {
        // Replaces the whole bondsSettings object; other settings are kept from the current read.
        return updateChatSettingsGeneric(contextId) { currentSettings ->
            currentSettings.copy(bondsSettings = bondSettings)
        }
    }

    // ========== Agent Info ==========

    override suspend fun getAgentInfoForContext(contextId: String): Result<AgentContextInfo> {
        return withContext(Dispatchers.IO) {
            // Get the agent info from ChatDetail
            when (val result = getChatDetail(contextId)) {
                is Result.Success -> {
                    // An agent-less detail is an error here, not an empty result.
                    val agentInfo = result.data.agent
                    if (agentInfo != null) {
                        Result.Success(
                            AgentContextInfo(
                                id = agentInfo.agentId,
                                name = agentInfo.name,
                                avatarUrl = agentInfo.avatar,
                                description = agentInfo.scene ?: agentInfo.greeting
                            )
                        )
                    } else {
                        Result.Error(
                            SiyaException.BusinessException.ValidationError(
                                "Agent info not found in context"
                            )
                        )
                    }
                }
                is Result.Error -> result
                is Result.Loading -> Result.Error(
                    SiyaException.BusinessException.ValidationError(
                        "Chat detail is loading"
                    )
                )
            }
        }
    }

    // ========== Chat Messages by Date ==========

    override suspend fun getChatMessagesByDate(contextId: String, date: String): List<ChatRecord> {
        // Reads the local store only; the date string is passed to it unchanged.
        return withContext(Dispatchers.IO) {
            chatLocalRepository.getChatMessagesByDate(contextId, date)
        }
    }

    /**
     * Reads the local store only on the IO dispatcher; the list is returned as the local store
     * gives it.
     */
    override suspend fun getChatMessageDates(contextId: String): List<String> {
        return withContext(Dispatchers.IO) {
            chatLocalRepository.getChatMessageDates(contextId)
        }
    }

    // ========== Agent Categories ==========

    override suspend fun getAgentCategories(): Result<List<AgentCategoryItem>> {
        return withContext(Dispatchers.IO) {
            // Delegates to the category repository on the IO dispatcher, returning its Result
            // unchanged.
            agentCategoryRepository.getCategories()
        }
    }

    /**
     * Each category list observed is wrapped in Success; an exception from the observed flow is
     * not caught and ends this flow with that exception.
     */
    override fun getAgentCategoriesFlow(): Flow<Result<List<AgentCategoryItem>>> = flow {
        agentCategoryRepository.observeCategories().collect { categories ->
            emit(Result.Success(categories))
        }
    }

    /**
     * Converts one API record into a ChatContext for the local store, returning null instead of
     * throwing so getChatContexts can skip the record and keep saving the rest.
     */
    private fun buildChatContextFromApiRecord(record: ChatContextByIdResponseDto): ChatContext? {
        try {
            // If last message is JSON, try to extract text content from it
            var lastMessageText = record.lastMessage
            if (lastMessageText != null) {
                try {
                    // If the last message decodes as JSON content, the reply contents are joined
                    // with spaces: a DIALOGUE "Hi" followed by a DESCRIPTION "smiles" becomes "Hi
                    // smiles".
                    val jsonContent = json.decodeFromString<JsonMessageContent>(lastMessageText)
                    // A decode failure or a null replies list keeps the raw string, while an empty
                    // replies list yields an empty string.
                    lastMessageText = jsonContent.replies?.joinToString(" ") {
                        when (it.type) {
                            "DESCRIPTION" -> it.content
                            "DIALOGUE" -> it.content
                            else -> it.content
                        }
                    } ?: lastMessageText
                } catch (_: Exception) {}
            }

            // Parse string time to LocalDateTime
            val lastMessageTime = record.lastMessageTime?.let { timeString ->
                timeString.parseServerTimeToLocalDateTime()
            }

            // Intimacy, unread count and the settings flags are fixed values here, not
            // taken from the record. createdAt and updatedAt are set to the time of conversion,
            // not server times.
            return ChatContext(
                id = record.id,
                agentId = record.mainAgent?.agentId ?: "",
                agentName = record.mainAgent?.name ?: "Unknown",
                agentAvatarUrl = record.mainAgent?.avatar,
                agentCategory = record.agentCategoryId ?: "custom",
                intimacyLevel = "初识",
                intimacyValue = 0,
                lastMessage = lastMessageText,
                lastMessageTime = lastMessageTime,
                unreadCount = 0,
                isPinned = record.enablePin,
                backgroundImageUrl = null,
                settings = ChatSettings(
                    isPinned = record.enablePin,  // Set isPinned from API record
                    isDialogueOnly = false,
                    isNaturalChat = true,
                    isFullScreen = false,
                    isPointDeductionPrompt = true,
                    modelSettings = ModelSettings(),
                    memorySettings = MemorySettings()
                ),
                createdAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
                updatedAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            )
        } catch (e: Exception) {
            // Any exception during conversion is logged with the record id; the caller also logs a
            // warning and skips the record.
            logger.e("Failed to build ChatContext from record: ${record.id}", e)
            return null
        }
    }

    /**
     * The network repository's Result is returned as is; only a thrown exception is turned into a
     * ValidationError carrying its message.
     */
    override suspend fun blockAgent(agentId: String, reason: String): Result<Unit> {
        return try {
            chatNetworkRepository.blockAgent(agentId, reason)
        } catch (e: Exception) {
            Result.Error(SiyaException.BusinessException.ValidationError("Failed to block agent: ${e.message}"))
        }
    }

    /**
     * The Result from the network repository is passed through; thrown exceptions become a
     * ValidationError with the original message.
     */
    override suspend fun lockIntimacyLevel(contextId: String, intimacyId: String): Result<Unit> {
        return try {
            chatNetworkRepository.lockIntimacyLevel(contextId, intimacyId)
        } catch (e: Exception) {
            Result.Error(SiyaException.BusinessException.ValidationError("Failed to lock intimacy level: ${e.message}"))
        }
    }

    /**
     * A Result returned by the network repository is passed through unchanged, and only a thrown
     * exception is converted to a ValidationError.
     */
    override suspend fun unlockIntimacyLevel(contextId: String): Result<Unit> {
        return try {
            chatNetworkRepository.unlockIntimacyLevel(contextId)
        } catch (e: Exception) {
            Result.Error(SiyaException.BusinessException.ValidationError("Failed to unlock intimacy level: ${e.message}"))
        }
    }

    /**
     * May return null while the user is not loaded; callers in this class substitute
     * "default_user".
     */
    private suspend fun getUsername(): String? {
        return userCenter.getCurrentUsername()
    }
}
