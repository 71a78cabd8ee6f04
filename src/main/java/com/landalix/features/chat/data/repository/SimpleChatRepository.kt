/*
 * Implements the chat repository by handing each call to the network, local, stream, model,
 * category or preferences layer and reporting outcomes as Result values. Network calls that are
 * not already Result-typed go through executeApiCall, which runs on the IO dispatcher and turns
 * ApiResult into Result. Deletions and chat initialisation change local storage only after the
 * server call succeeds. The context list flow first emits the local cache, then saves the API page
 * locally and emits the whole local set, sorted. Settings, instructions and bonds are
 * read-modify-write operations over the first emitted chat detail, while chat themes are kept per
 * context as ids in preferences.
 */
package com.landalix.features.chat.data.repository

import androidx.compose.ui.graphics.Color
import com.landalix.core.common.api.extensions.parseServerTimeToLocalDateTime
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult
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
import kotlinx.serialization.json.Json

/**
 * Simple ChatRepository implementation - delegates to specialized repositories
 */
@Singleton
class SimpleChatRepository @Inject constructor(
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
     * Decoder used only for the lastMessage payload: unknown keys in that JSON are skipped instead
     * of failing, and coerceInputValues lets a null or unknown value fall back to a property's
     * declared default where one exists.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    // Generic API call handler with Result<T> structure, runs on the IO dispatcher
    private suspend inline fun <T, R> executeApiCall(
        crossinline apiCall: suspend () -> ApiResult<T>,
        crossinline transform: (T) -> R
    ): Result<R> = withContext(Dispatchers.IO) {
        // The call runs inside withContext(Dispatchers.IO), so callers may invoke this from any
        // dispatcher; each of the three ApiResult cases maps to exactly one Result case.
        when (val apiResult = apiCall()) {
            is ApiResult.Success -> {
                // Wrapping transform in try means a mapping failure comes back as a Result.Error
                // carrying the cause, rather than an exception thrown at the caller.
                try {
                    Result.Success(transform(apiResult.data))
                } catch (e: Exception) {
                    Result.Error(SiyaException.SystemError.UnknownError(e))
                }
            }
            is ApiResult.Error -> {
                // Both branches produce UnknownError so callers handle one error type; with no
                // throwable, an errorMessage of "timeout" becomes a Throwable whose message is
                // "API Error: timeout".
                val throwable = apiResult.throwable
                val exception = when {
                    throwable != null -> SiyaException.SystemError.UnknownError(throwable)
                    else -> SiyaException.SystemError.UnknownError(Throwable("API Error: ${apiResult.errorMessage}"))
                }
                Result.Error(exception)
            }
            is ApiResult.Loading -> {
                // Loading is passed through unchanged; callers such as initializeChat and
                // deleteMessage treat it as not Success and skip their local cleanup.
                Result.Loading
            }
        }
    }

    // Helper function to get default theme
    private fun getDefaultTheme(): ChatTheme {
        // Matches the "default" branch of getThemeById: no colours and isDefault set. The name is
        // fetched through i18n on every call, so it follows the current language rather than being
        // cached.
        return ChatTheme(
            id = "default",
            name = i18n.getString(com.landalix.core.res.R.string.theme_color_default),
            primaryColor = null,
            accentColor = null,
            isDefault = true
        )
    }

    // Helper function to get theme by id
    private fun getThemeById(themeId: String): ChatTheme {
        // Resolves a stored theme id to a fixed palette entry; any id not listed here falls back
        // to getDefaultTheme, so an unrecognised id still yields a usable theme instead of an
        // error.
        return when (themeId) {
            "dark_indigo" -> ChatTheme(
                id = "dark_indigo",
                name = i18n.getString(com.landalix.core.res.R.string.theme_color_indigo),
                primaryColor = Color(0xFF413460),
                accentColor = Color(0xFF4F378B)
            )
            "dark_blue" -> ChatTheme(
                id = "dark_blue",
                name = i18n.getString(com.landalix.core.res.R.string.theme_color_blue),
                primaryColor = Color(0xFF395175),
                accentColor = Color(0xFF273F55)
            )
            "dark_pink" -> ChatTheme(
                id = "dark_pink",
                name = i18n.getString(com.landalix.core.res.R.string.theme_color_pink),
                primaryColor = Color(0xFF782F6E),
                accentColor = Color(0xFF522A4D)
            )
            "dark_teal" -> ChatTheme(
                id = "dark_teal",
                name = i18n.getString(com.landalix.core.res.R.string.theme_color_cyan),
                primaryColor = Color(0xFF1F4945),
                accentColor = Color(0xFF426F6A)
            )
            "dark_purple" -> ChatTheme(
                id = "dark_purple",
                name = i18n.getString(com.landalix.core.res.R.string.theme_color_purple),
                primaryColor = Color(0xFF512C72),
                accentColor = Color(0xFF40324D)
            )
            "dark_brown" -> ChatTheme(
                id = "dark_brown",
                name = i18n.getString(com.landalix.core.res.R.string.theme_color_brown),
                primaryColor = Color(0xFF5A3729),
                accentColor = Color(0xFF80442D)
            )
            "dark_green" -> ChatTheme(
                id = "dark_green",
                name = i18n.getString(com.landalix.core.res.R.string.theme_color_green),
                primaryColor = Color(0xFF36583D),
                accentColor = Color(0xFF264423)
            )
            "default" -> ChatTheme(
                id = "default",
                name = i18n.getString(com.landalix.core.res.R.string.theme_color_default),
                primaryColor = null,
                accentColor = null,
                isDefault = true
            )
            "dark_red" -> ChatTheme(
                id = "dark_red",
                name = i18n.getString(com.landalix.core.res.R.string.theme_color_red),
                primaryColor = Color(0xFF732A24),
                accentColor = Color(0xFF552929)
            )
            "warm_yellow" -> ChatTheme(
                id = "warm_yellow",
                name = i18n.getString(com.landalix.core.res.R.string.theme_color_yellow),
                primaryColor = Color(0xFF806D47),
                accentColor = Color(0xFF614F39)
            )
            else -> getDefaultTheme()
        }
    }

    // Get username from UserCenter
    private suspend fun getUsername(): String? {
        // May be null before the user is known; every caller substitutes "default_user", so data
        // written before login lands under that shared key.
        return userCenter.getCurrentUsername()
    }

    /**
     * Convert API ChatContextByIdResponseDto to domain ChatContext
     * Extract last message from JSON format: {"replies": [{"content": "..."}]}
     */
    private fun buildChatContextFromApiRecord(record: ChatContextByIdResponseDto): ChatContext? {
        // The outer try lets one bad record produce null instead of aborting the page;
        // getChatContexts logs the null and skips that record.
        return try {
            // Parse lastMessage JSON to extract actual message content
            val lastMessageContent = record.lastMessage?.let { jsonString ->
                try {
                    // For {"replies":[{"content":"Hi"},{"content":"there"}]} the result is "Hi
                    // there"; text that is not JSON hits the catch and is kept as is.
                    val jsonContent = json.decodeFromString<JsonMessageContent>(jsonString)
                    // Every reply contributes its content whatever its type, joined with single
                    // spaces. A null replies list keeps the raw string, while an empty list yields
                    // an empty string.
                    jsonContent.replies?.joinToString(" ") { reply ->
                        when (reply.type) {
                            "DESCRIPTION" -> reply.content
                            "DIALOGUE" -> reply.content
                            else -> reply.content
                        }
                    } ?: jsonString
                } catch (e: Exception) {
                    // If JSON parsing fails, use the raw string
                    jsonString
                }
            }

            // Parse lastMessageTime properly and convert to LocalDateTime
            val lastMessageTime = record.lastMessageTime?.parseServerTimeToLocalDateTime()

            // Fields the record lacks get fixed values: agentId "" and agentName "Unknown" without
            // a mainAgent, category "custom", unreadCount 0 and a constant intimacy literal. The
            // first ChatSettings argument mirrors enablePin. createdAt and updatedAt are stamped
            // with the device time at conversion, not server times, and updatedAt is the second
            // sort key in getChatContexts.
            ChatContext(
                id = record.id,
                agentId = record.mainAgent?.agentId ?: "",  // Use mainAgent.agentId
                agentName = record.mainAgent?.name ?: "Unknown",
                agentAvatar = record.mainAgent?.avatar,
                agentCategoryId = record.agentCategoryId ?: "custom",
                intimacyLevel = "\u521d\u8bc6",
                unreadCount = 0,
                lastMessage = lastMessageContent,  // Extracted from JSON
                lastMessageTime = lastMessageTime,
                enablePin = record.enablePin,
                settings = ChatSettings(
                    record.enablePin,
                    false,
                    true,
                    false,
                    true,
                    ModelSettings(),
                    MemorySettings()
                ),
                createdAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
                updatedAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            )
        } catch (e: Exception) {
            // Failure is logged with the record id and reported as null, leaving the skip decision
            // to the caller.
            logger.e("Failed to build ChatContext from record: ${record.id}", e)
            null
        }
    }

    // Context management - delegate to API and local database
    override fun getChatContexts(pageNum: Int): Flow<List<ChatContext>> = flow {
        // The username scopes every local read, write and clear in this flow; before UserCenter
        // has a name, the shared "default_user" key is used.
        val username = getUsername() ?: run {
            logger.d("⚠️ Username not yet loaded from getUserHome, using default for now")
            "default_user"
        }

        // 1. Emit local cache first (fast UI response)
        val localContexts = chatLocalRepository.getLocalChatContexts(username)
        // Both branches emit, so a collector always gets one list before any network work, an
        // empty one when nothing is cached.
        if (localContexts.isNotEmpty()) {
            localContexts.forEachIndexed { index, context ->
                logger.v("📦 Local[$index]: id=${context.id}, name=${context.agentName}")
            }
            emit(localContexts)
        } else {
            emit(emptyList())
        }

        // 2. Fetch from API and update local storage
        when (val apiResult = chatNetworkRepository.getChatContextsFromApi(pageNum)) {
            is ApiResult.Success -> {
                val response = apiResult.data
                // A null data object or null records list is treated as an empty page.
                val records = response.data?.records ?: emptyList()

                // Handle empty list from API
                if (records.isEmpty() && pageNum == 1) {
                    // An empty first page clears both the local cache and the network cache for
                    // this user. An empty later page only means there is no more data: it goes
                    // to the branch below, which saves nothing and emits every local context.
                    logger.d("⚠️ API returned empty list, clearing local cache")
                    chatLocalRepository.clearAllContexts(username)
                    chatNetworkRepository.cacheChatContexts(emptyList())
                    emit(emptyList())
                } else {
                    // Save to local storage
                    records.forEach { record ->
                        logger.v("🔄 Processing record: id=${record.id}, agent=${record.mainAgent?.name}")
                        // Records that fail conversion are skipped and never saved; the others are
                        // written one at a time before the local set is re-read.
                        val chatContext = buildChatContextFromApiRecord(record)
                        if (chatContext != null) {
                            logger.v("🔄 Saving to local: ${chatContext.id}")
                            chatLocalRepository.saveContextToLocal(chatContext, username)
                        } else {
                            logger.w("⚠️ Failed to build ChatContext from record: ${record.id}")
                        }
                    }

                    // Always get all contexts from local DB and emit as complete list
                    // This ensures we emit all data (not just the new page) to the UI
                    val allContexts = chatLocalRepository.getLocalChatContexts(username)
                    // Newest lastMessageTime first, ties broken by newer updatedAt. Kotlin orders
                    // null below any value, so descending puts contexts without a message time
                    // last: 10:05, 09:00, null.
                    val sortedContexts = allContexts.sortedWith(
                        compareByDescending<ChatContext> { it.lastMessageTime }
                            .thenByDescending { it.updatedAt }
                    )

                    logger.d("📤 Emitting ${sortedContexts.size} updated contexts to UI")
                    sortedContexts.forEachIndexed { index, context ->
                        logger.v("📤 Updated[$index]: id=${context.id}, name=${context.agentName}")
                    }

                    // Cache for quick access and emit
                    chatNetworkRepository.cacheChatContexts(sortedContexts)
                    // This second emission replaces the local-cache list on the collector, and it
                    // holds every stored context, not only the page just fetched.
                    emit(sortedContexts)
                }
            }
            is ApiResult.Error -> {
                // On error the flow ends after logging, leaving the first emission as the final
                // list unless the cache was empty.
                logger.e("❌ API error: ${apiResult.errorMessage}")
                logger.e("❌ Error code: ${apiResult.errorCode}")
                logger.e("❌ Error exception: ${apiResult.throwable}")

                // API failed - fall back to the local data loaded earlier
                if (localContexts.isEmpty()) {
                    // Both API and local failed - emit empty list
                    logger.d("❌ No local data, emitting empty list")
                    // With an empty cache the collector has already received an empty list, so
                    // this sends a second empty list.
                    emit(emptyList())
                } else {
                    // Here nothing more is emitted, so the cached list from the first step remains
                    // what collectors see.
                    logger.d("❌ Has local data, not emitting empty list")
                }
                // If local data exists and API failed, don't emit anything new
            }
            is ApiResult.Loading -> {
                // Loading state - do nothing
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Message dates and messages by date come from local storage only; no network call is made.
     */
    override suspend fun getChatMessageDates(contextId: String): List<String> = withContext(Dispatchers.IO) {
        chatLocalRepository.getChatMessageDates(contextId)
    }

    override suspend fun getChatMessagesByDate(contextId: String, date: String): List<ChatRecord> = withContext(Dispatchers.IO) {
        chatLocalRepository.getChatMessagesByDate(contextId, date)
    }

    /**
     * Returns only the first emission of the detail flow. If that first value is Loading,
     * getChatInstructions, getBondSettings, getAgentInfoForContext and updateChatSettingsGeneric
     * turn it into a "Chat detail is loading" error instead of waiting.
     */
    override suspend fun getChatDetail(contextId: String): Result<ChatDetailInfo> {
        return chatNetworkRepository.getChatDetailFlow(contextId).first()
    }

    /**
     * Callers that need later updates collect this flow directly instead of taking its first
     * value.
     */
    override fun getChatDetailFlow(contextId: String): Flow<Result<ChatDetailInfo>> {
        return chatNetworkRepository.getChatDetailFlow(contextId)
    }

    override suspend fun searchLocalChatRecords(
        contextId: String,
        keyword: String,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
        limit: Int
    ): List<ChatRecord> = withContext(Dispatchers.IO) {
        // Arguments are passed by name, so the different parameter order of the local method does
        // not matter; results are returned without mapping.
        chatLocalRepository.searchLocalChatRecords(
            contextId = contextId,
            keyword = keyword,
            limit = limit,
            startDate = startDate,
            endDate = endDate
        )
    }

    /**
     * The identity transform still gives IO dispatching and the ApiResult-to-Result conversion of
     * executeApiCall.
     */
    override suspend fun getChatRecords(query: ChatRecordsQuery): Result<ChatRecordsPage> =
        executeApiCall(
            apiCall = { chatNetworkRepository.getChatRecords(query) },
            transform = { it }
        )

    override fun sendMessageStreaming(
        msgId: String,
        contextId: String,
        agentCategoryId: String,
        message: String,
        imageUrls: List<String>,
        agentId: String?,
        voiceUrl: String?,
    ): Flow<ChatStreamResponse> = flow {
        // A null agentId is sent as an empty string, and agentId goes before agentCategoryId in
        // this call. Each stream response is re-emitted, and flowOn runs this upstream work on IO.
        chatStreamRepository.sendMessageStreaming(
            msgId,
            contextId,
            agentId ?: "",
            agentCategoryId,
            message,
            imageUrls,
            voiceUrl
        ).collect { response ->
            emit(response)
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun initializeChat(contextId: String): Result<Unit> = withContext(Dispatchers.IO) {
        // Runs the server reset first; the Unit transform discards the response body.
        val result = executeApiCall(
            apiCall = { chatNetworkRepository.initializeChat(contextId) },
            transform = { }
        )

        // If API succeeds, also clear local storage
        if (result is Result.Success) {
            // Local messages are cleared only after server success; on Error or Loading the local
            // history is kept, so a failed reset does not wipe messages the server still holds.
            chatLocalRepository.clearLocalMessages(contextId)
        }

        result
    }

    /**
     * The identity transform passes the network repository's result through; only agentId reaches
     * the network call.
     */
    override suspend fun createChatContextAndSession(
        agentId: String,
        subAgentIds: List<String>,
    ): Result<CreateChatContextResult> =
        executeApiCall(
            apiCall = { chatNetworkRepository.createChatContextAndSession(agentId) },
            transform = { it }
        )

    override suspend fun deleteMessage(messageId: String): Result<Unit> = withContext(Dispatchers.IO) {
        val result = executeApiCall(
            apiCall = { chatNetworkRepository.deleteMessage(messageId) },
            transform = { }
        )

        // If API succeeds, also delete from local storage
        if (result is Result.Success) {
            // Deleting locally only after the server confirms keeps the local copy whenever the
            // server still has the message.
            chatLocalRepository.deleteLocalMessage(messageId)
        }

        result
    }

    override suspend fun deleteMessages(messageIds: List<String>): Result<Unit> = withContext(Dispatchers.IO) {
        // Unlike deleteMessage, this returns the network repository's Result directly, with no
        // executeApiCall wrapping and no change to local storage here.
        chatNetworkRepository.deleteMessages(messageIds)
    }

    override suspend fun togglePinChat(contextId: String, isPinned: Boolean): Result<Unit> = withContext(Dispatchers.IO) {
        val username = getUsername() ?: "default_user"
        // Pinning is a local-only change; Success is returned whenever updatePinStatus returns
        // normally, and any exception it throws reaches the caller.
        chatLocalRepository.updatePinStatus(contextId, username, isPinned)
        Result.Success(Unit)
    }

    override suspend fun deleteChatContext(contextId: String): Result<Unit> = withContext(Dispatchers.IO) {
        // The username is read before the API call because the local delete is scoped by it.
        val username = getUsername() ?: "default_user"
        val result = executeApiCall(
            apiCall = { chatNetworkRepository.deleteChatContext(contextId) },
            transform = { }
        )

        // If API succeeds, also delete from local storage
        if (result is Result.Success) {
            // The local context is removed only after the server deletion succeeds.
            chatLocalRepository.deleteLocalChatContext(contextId, username)
        }

        result
    }

    // Settings management - delegate to API
    override suspend fun updateChatSettings(contextId: String, settings: ChatDetailSettings): Result<Unit> =
        executeApiCall(
            apiCall = { chatNetworkRepository.updateChatSettings(contextId, settings) },
            transform = { }
        )

    // Agent management - delegate to API
    override suspend fun blockAgent(agentId: String, reason: String): Result<Unit> {
        return try {
            // The network repository already returns a Result; the try only turns a thrown
            // exception into a ValidationError carrying its message.
            chatNetworkRepository.blockAgent(agentId, reason)
        } catch (e: Exception) {
            Result.Error(SiyaException.BusinessException.ValidationError(
                "Failed to block agent: ${e.message}"
            ))
        }
    }

    override suspend fun lockIntimacyLevel(contextId: String, intimacyId: String): Result<Unit> {
        return try {
            // Same pattern as blockAgent: the network Result is passed through, and exceptions
            // become a ValidationError.
            chatNetworkRepository.lockIntimacyLevel(contextId, intimacyId)
        } catch (e: Exception) {
            Result.Error(SiyaException.BusinessException.ValidationError(
                "Failed to lock intimacy level: ${e.message}"
            ))
        }
    }

    override suspend fun unlockIntimacyLevel(contextId: String): Result<Unit> {
        return try {
            // Same pattern as blockAgent, for clearing the lock on the context.
            chatNetworkRepository.unlockIntimacyLevel(contextId)
        } catch (e: Exception) {
            Result.Error(SiyaException.BusinessException.ValidationError(
                "Failed to unlock intimacy level: ${e.message}"
            ))
        }
    }

    // AI Models - delegate to AIModelRepository
    override suspend fun getAiModels(): Result<List<AIModel>> = withContext(Dispatchers.IO) {
        // Only switches to the IO dispatcher; the model repository's Result is returned as is.
        aiModelRepository.getAIModels()
    }

    // Agent Categories - delegate to AgentCategoryRepository
    override suspend fun getAgentCategories(): Result<List<AgentCategoryItem>> = withContext(Dispatchers.IO) {
        // Only switches to the IO dispatcher; the category repository's Result is returned as is.
        agentCategoryRepository.getCategories()
    }

    override fun getAgentCategoriesFlow(): Flow<Result<List<AgentCategoryItem>>> = flow {
        // Relays each category result unchanged; with no flowOn here, it runs in the collector's
        // context.
        agentCategoryRepository.observeCategories().collect { result ->
            emit(result)
        }
    }

    /**
     * Search is served from local records only; a null keyword is passed as an empty string.
     */
    override suspend fun searchChatMessages(criteria: ChatSearchCriteria): Result<List<ChatSearchResult>> = withContext(Dispatchers.IO) {
        // Use local search
        val localResults = chatLocalRepository.searchLocalChatRecords(
            contextId = criteria.contextId,
            keyword = criteria.keyword ?: "",
            limit = criteria.limit,
            startDate = criteria.startDate,
            endDate = criteria.endDate
        )

        // mapNotNull drops records the mapper cannot turn into a ChatMessage; both lists are
        // passed empty, and the record's raw content is the last argument.
        val searchResults = localResults.mapNotNull { record ->
            chatMapper.mapToChatMessage(record)?.let { message ->
                ChatSearchResult(
                    message,
                    emptyList(),
                    emptyList(),
                    record.content // Use actual message content
                )
            }
        }

        Result.Success(searchResults)
    }

    override suspend fun getMessageContext(
        messageId: String,
        beforeCount: Int,
        afterCount: Int
    ): Result<Pair<List<ChatMessage>, List<ChatMessage>>> {
        return Result.Error(SiyaException.BusinessException.ValidationError(
            "getMessageContext not implemented"
        ))
    }

    // ===== Instructions Management =====
    override suspend fun getChatInstructions(contextId: String): Result<ChatInstructionsSettings> = withContext(Dispatchers.IO) {
        // Get from chat detail settings
        val detailResult = getChatDetail(contextId)
        when (detailResult) {
            is Result.Success -> {
                // Instructions are numbered from 1 in list order, so ["a","b"] becomes indexes 1
                // and 2.
                val instructions = detailResult.data.settings.chatInstructions.mapIndexed { index, content ->
                    ChatInstruction(content = content, index = index + 1)
                }
                // A server max of 0 or less falls back to 10, so 0 becomes 10 while 5 stays 5;
                // maxLength is always 30.
                val maxCount = detailResult.data.settings.chatInstructionsMaxCount.let { if (it > 0) it else 10 }
                Result.Success(ChatInstructionsSettings(instructions = instructions, maxCount = maxCount, maxLength = 30))
            }
            is Result.Error -> detailResult
            is Result.Loading -> Result.Error(SiyaException.BusinessException.ValidationError("Chat detail is loading"))
        }
    }

    override suspend fun saveChatInstructions(contextId: String, settings: ChatInstructionsSettings): Result<Unit> {
        // Logged before filtering, so the count includes blank entries that will not be sent.
        logger.d("saveChatInstructions - contextId: $contextId, instructions count: ${settings.instructions.size}")

        // Only send non-empty instruction contents to API
        val nonEmptyInstructions = settings.instructions
            .filter { it.content.isNotBlank() }
            .map { instruction ->
                logger.d("  - instruction: ${instruction.content}")
                // Only the text is kept: ["hi", " ", ""] becomes ["hi"], and the order of the list
                // carries the numbering.
                instruction.content
            }

        logger.d("Filtered instruction contents: $nonEmptyInstructions")

        // Read-modify-write: every other setting comes from the freshly fetched detail and is sent
        // back unchanged, while maxCount comes from the caller's settings.
        return updateChatSettingsGeneric(contextId) { current ->
            current.copy(
                chatInstructions = nonEmptyInstructions,
                chatInstructionsMaxCount = settings.maxCount
            )
        }
    }

    override suspend fun addChatInstruction(contextId: String, instruction: ChatInstruction): Result<ChatInstruction> {
        return Result.Error(SiyaException.BusinessException.ValidationError(
            "addChatInstruction not implemented"
        ))
    }

    override suspend fun updateChatInstruction(contextId: String, instruction: ChatInstruction): Result<Unit> {
        return Result.Error(SiyaException.BusinessException.ValidationError(
            "updateChatInstruction not implemented"
        ))
    }

    override suspend fun deleteChatInstruction(contextId: String, instructionId: String): Result<Unit> {
        return Result.Error(SiyaException.BusinessException.ValidationError(
            "deleteChatInstruction not implemented"
        ))
    }

    override suspend fun reorderChatInstructions(contextId: String, instructionIds: List<String>): Result<Unit> {
        return Result.Error(SiyaException.BusinessException.ValidationError(
            "reorderChatInstructions not implemented"
        ))
    }

    override suspend fun getBondSettings(contextId: String): Result<BondsSettings> = withContext(Dispatchers.IO) {
        // Get from chat detail settings
        val detailResult = getChatDetail(contextId)
        when (detailResult) {
            is Result.Success -> {
                // A missing bondsSettings yields an all-null BondsSettings, so callers get Success
                // instead of an error.
                val bondSettings = detailResult.data.settings.bondsSettings ?: BondsSettings(null, null, null)
                Result.Success(bondSettings)
            }
            is Result.Error -> detailResult
            is Result.Loading -> Result.Error(SiyaException.BusinessException.ValidationError("Chat detail is loading"))
        }
    }

    override suspend fun saveBondSettings(contextId: String, bondSettings: BondsSettings): Result<Unit> {
        // Replaces the whole bonds block; the rest of the settings are kept through
        // updateChatSettingsGeneric.
        return updateChatSettingsGeneric(contextId) { current ->
            current.copy(bondsSettings = bondSettings)
        }
    }

    override suspend fun getChatTheme(contextId: String): Result<ChatTheme> = withContext(Dispatchers.IO) {
        try {
            // Get theme from preferences flow
            val themeId = preferencesManager.getChatTheme(contextId).first()
            val theme = if (themeId != null) {
                getThemeById(themeId)
            } else {
                getDefaultTheme()
            }
            Result.Success(theme)
        } catch (e: Exception) {
            // Any exception from preferences or theme building is reported as a ValidationError
            // with its message.
            Result.Error(SiyaException.BusinessException.ValidationError(
                "Failed to get chat theme: ${e.message}"
            ))
        }
    }

    override suspend fun getAgentInfoForContext(contextId: String): Result<AgentContextInfo> = withContext(Dispatchers.IO) {
        // Get from chat detail agent info
        val detailResult = getChatDetail(contextId)
        when (detailResult) {
            is Result.Success -> {
                val agent = detailResult.data.agent
                if (agent != null) {
                    val agentInfo = AgentContextInfo(
                        agentId = agent.agentId,
                        name = agent.name,
                        avatar = agent.avatar,
                        scene = agent.scene ?: agent.greeting
                    )
                    Result.Success(agentInfo)
                } else {
                    // A detail without an agent is reported as an error rather than an empty
                    // AgentContextInfo.
                    Result.Error(SiyaException.BusinessException.ValidationError("Agent info not found in context"))
                }
            }
            is Result.Error -> detailResult
            is Result.Loading -> Result.Error(SiyaException.BusinessException.ValidationError("Chat detail is loading"))
        }
    }

    override suspend fun saveChatTheme(contextId: String, theme: ChatTheme): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // Only the id is stored; name and colours are rebuilt from getThemeById on read, so a
            // theme whose id is not in that table reads back as the default.
            preferencesManager.saveChatTheme(contextId, theme.id)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(SiyaException.BusinessException.ValidationError(
                "Failed to save chat theme: ${e.message}"
            ))
        }
    }

    // ===== Helper Methods =====
    private suspend fun updateChatSettingsGeneric(
        contextId: String,
        updateSettings: (ChatDetailSettings) -> ChatDetailSettings
    ): Result<Unit> {
        // Fetching the current detail first is what lets callers change one part of the settings
        // while sending the full settings object back.
        val currentDetail = getChatDetail(contextId)
        return when (currentDetail) {
            is Result.Success -> {
                // Update settings
                val updatedSettings = updateSettings(currentDetail.data.settings)

                // Request DTO, used for logging
                val requestDto = chatMapper.toChatSettingsSetRequestDto(contextId, updatedSettings)

                logger.d("updateChatSettingsGeneric - Sending request to API")
                logger.d("  contextId: ${requestDto.contextId}")
                logger.d("  chatInstructions: ${requestDto.chatInstructions}")
                logger.d("  chatInstructionsMaxCount: ${requestDto.chatInstructionsMaxCount}")

                // The network call receives updatedSettings directly; requestDto is built
                // separately from the same values.
                executeApiCall(
                    apiCall = { chatNetworkRepository.updateChatSettings(contextId, updatedSettings) },
                    transform = { }
                )
            }
            is Result.Error -> currentDetail
            is Result.Loading -> Result.Error(SiyaException.BusinessException.ValidationError("Chat detail is loading"))
        }
    }
}
