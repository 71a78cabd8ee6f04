/*
 * Singleton entry point for chat detail screens that forwards to ChatRepository and
 * AgentCategoryRepository, keeping no state of its own, so its calls can be made in any order.
 * Most methods log and return the repository result unchanged. A few reshape results: the detail
 * flow is reduced to its first emission, settings are mapped out of the full detail, and category
 * loading turns failures into an Error or an empty list. createNewChat logs each outcome and wraps
 * thrown exceptions as Result.Error.
 */
package com.landalix.features.chat.ui.detail.managers

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.features.chat.domain.entity.BondsSettings
import com.landalix.features.chat.domain.entity.ChatDetailInfo
import com.landalix.features.chat.domain.entity.ChatDetailSettings
import com.landalix.features.chat.domain.entity.ChatInstructionsSettings
import com.landalix.features.chat.domain.entity.ChatTheme
import com.landalix.features.chat.domain.repository.ChatRepository
import com.landalix.features.chat.domain.repository.CreateChatContextResult
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem
import com.landalix.features.shared.domain.repository.AgentCategoryRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList

/**
 * Chat detail loader/manager.
 *
 * RESPONSIBILITIES:
 * ✅ Load chat detail settings
 * ✅ Load and save chat theme
 * ✅ Load bond settings
 * ✅ Load chat instructions (delegates to ChatRepository)
 * ✅ Load agent categories (via AgentCategoryRepository)
 * ✅ Create new chat (delegates to ChatRepository)
 * ✅ Update chat settings
 * ✅ Validate agent ID
 */
@Singleton
class ChatDetailLoader @Inject constructor(
    private val chatRepository: ChatRepository,
    private val agentCategoryRepository: AgentCategoryRepository,
    private val logger: Logger
) {
    // --- Load chat detail (collects at most two emissions of the detail flow) ---
    suspend fun loadChatDetail(contextId: String): Result<ChatDetailInfo> {
        logger.d("🔄 Loading chat detail for context: $contextId")
        // take(2).toList() returns only after a second emission or after the flow completes; only
        // the first item is kept, and the second is dropped. A flow that completes without
        // emitting yields the "No result received" error.
        val result = chatRepository.getChatDetailFlow(contextId)
            .take(2)
            .toList()
            .firstOrNull() ?: Result.Error(
                SiyaException.UnknownException("No result received")
            )
        return result
    }

    // --- Observe chat detail updates ---
    fun observeChatDetailUpdates(contextId: String): Flow<Result<ChatDetailInfo>> {
        // Returns the repository flow as is, with no catch or logging, so upstream errors reach
        // the collector.
        return chatRepository.getChatDetailFlow(contextId)
    }

    // --- Load bond settings ---
    suspend fun loadBondSettings(contextId: String): Result<BondsSettings> {
        logger.d("💝 Loading bond settings for context: $contextId")
        return chatRepository.getBondSettings(contextId)
    }

    // --- Load chat instructions ---
    suspend fun loadChatInstructions(contextId: String): Result<ChatInstructionsSettings> {
        logger.d("📜 Loading chat instructions for context: $contextId")
        return chatRepository.getChatInstructions(contextId)
    }

    // --- Load agent categories ---
    suspend fun loadAgentCategories(): Result<List<AgentCategoryItem>> {
        return try {
            // first() takes the current category list; if the flow completes empty it throws
            // NoSuchElementException, which the catch below turns into an Error.
            val categories = agentCategoryRepository.observeCategories().first()
            Result.Success(categories)
        } catch (e: Exception) {
            logger.e("❌ Failed to load categories", e)
            // Exceptions without a message fall back to the fixed text.
            Result.Error(SiyaException.UnknownException(e.message ?: "Failed to load categories"))
        }
    }

    // --- Observe agent categories ---
    fun observeAgentCategories(): Flow<List<AgentCategoryItem>> {
        // catch only sees upstream failures; exceptions thrown by the collector itself are not
        // intercepted here.
        return agentCategoryRepository.observeCategories()
            .catch { e ->
                logger.e("❌ Failed to load categories", e)
                // After a failure, collectors get one empty list and then the flow completes,
                // instead of seeing an error.
                emit(emptyList())
            }
    }

    // --- Create new chat ---
    suspend fun createNewChat(agentId: String): Result<CreateChatContextResult> {
        logger.d("➕ Creating new chat for agent: $agentId")

        return try {
            val result = chatRepository.createChatContextAndSession(agentId, null)
            // Every branch returns the repository result unchanged; only the log line differs.
            when (result) {
                is Result.Success -> {
                    logger.d("✅ Chat created: contextId=${result.data.contextId}, isNew=${result.data.isNewContext}")
                    result
                }
                is Result.Error -> {
                    logger.e("❌ Failed to create chat: ${result.exception.message}")
                    result
                }
                is Result.Loading -> result
            }
        } catch (e: Exception) {
            // Exceptions thrown by the repository call are turned into an Error rather than
            // propagating to the caller.
            logger.e("❌ Exception creating chat", e)
            Result.Error(SiyaException.UnknownException(e.message ?: "Failed to create chat"))
        }
    }

    // --- Update chat settings ---
    suspend fun updateChatSettings(contextId: String, settings: ChatDetailSettings): Result<Unit> {
        logger.d("⚙️ Updating chat settings for context: $contextId")
        return chatRepository.updateChatSettings(contextId, settings)
    }

    // --- Validate agent ID ---
    fun validateAgentId(agentId: String?): Boolean {
        // The ID must parse as a Long with no trimming: "42" and "-5" pass, while null, " ",
        // "abc", " 42" and "99999999999999999999" (which overflows Long) fail.
        return agentId != null && !agentId.isBlank() && agentId.toLongOrNull() != null
    }

    // --- Get chat settings ---
    suspend fun getChatSettings(contextId: String): Result<ChatDetailSettings> {
        // Uses the one-shot getChatDetail rather than the flow, keeping only the settings on
        // success and passing Error and Loading through.
        return when (val result = chatRepository.getChatDetail(contextId)) {
            is Result.Success -> Result.Success(result.data.settings)
            is Result.Error -> Result.Error(result.exception)
            is Result.Loading -> Result.Loading
        }
    }

    // --- Load chat theme ---
    suspend fun loadChatTheme(contextId: String): Result<ChatTheme> {
        logger.d("🎨 Loading chat theme for context: $contextId")
        return chatRepository.getChatTheme(contextId)
    }

    // --- Save chat theme ---
    suspend fun saveChatTheme(contextId: String, theme: ChatTheme): Result<Unit> {
        logger.d("💾 Saving chat theme for context: $contextId")
        return chatRepository.saveChatTheme(contextId, theme)
    }

    fun getChatThemeFromDetail(detail: ChatDetailInfo): ChatTheme? = null

    // --- Cleanup ---
    fun cleanup() {
        logger.d("🧹 Cleaning up ChatDetailLoader resources")
    }
}
