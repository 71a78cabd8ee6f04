/*
 * Declares the chat data contract that the domain layer calls. It covers sending a message and
 * streaming the replies, chat contexts and sessions, agent categories and models, message history
 * and search, and per-context settings such as bonds, instructions and themes. Nearly every call
 * is keyed by a contextId. One-shot calls are suspend functions that mostly return Result, streams
 * are exposed as Flow, and a few local-history queries return plain lists instead.
 */
package com.landalix.features.chat.domain.repository

import kotlinx.datetime.LocalDateTime

import com.landalix.core.common.api.result.Result
import com.landalix.features.chat.domain.entity.AgentContextInfo
import com.landalix.features.chat.domain.entity.BondsSettings
import com.landalix.features.chat.domain.entity.ChatContext
import com.landalix.features.chat.domain.entity.ChatDetailInfo
import com.landalix.features.chat.domain.entity.ChatDetailSettings
import com.landalix.features.chat.domain.entity.ChatInstruction
import com.landalix.features.chat.domain.entity.ChatInstructionsSettings
import com.landalix.features.chat.domain.entity.ChatRecord
import com.landalix.features.chat.domain.entity.ChatRecordsPage
import com.landalix.features.chat.domain.entity.ChatRecordsQuery
import com.landalix.features.chat.domain.entity.ChatSearchCriteria
import com.landalix.features.chat.domain.entity.ChatSearchResult
import com.landalix.features.chat.domain.entity.ChatStreamResponse
import com.landalix.features.chat.domain.entity.ChatTheme
import com.landalix.features.shared.domain.models.AIModel
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem
import com.landalix.features.chat.data.local.entity.ChatMessageRecord
import kotlinx.coroutines.flow.Flow

/**
 * 聊天核心仓库接口
 * 统一消息收发、历史缓存、场景上下文
 */
interface ChatRepository {

    // ==================== 消息收发 ====================

    suspend fun blockAgent(agentId: String, reason: String): Result<Unit>

    /**
     * Exposes replies as a Flow of ChatStreamResponse rather than a single Result. Images, agentId
     * and voiceUrl default to none, so a text-only send needs only msgId, contextId,
     * agentCategoryId and message.
     */
    fun sendMessageStreaming(
        msgId:String,
        contextId: String,
        agentCategoryId: String,
        message: String,
        imageUrls: List<String> = emptyList(),
        agentId:String? = null,
        voiceUrl: String? = null
    ): Flow<ChatStreamResponse>

    suspend fun getAiModels(): Result<List<AIModel>>
    suspend fun getAgentInfoForContext(contextId: String): Result<AgentContextInfo>
    /**
     * subAgentIds defaults to null, and the returned CreateChatContextResult tells whether the
     * context and any session are new.
     */
    suspend fun createChatContextAndSession(agentId: String, subAgentIds: List<String>? = null): Result<CreateChatContextResult>
    fun getChatContexts(pageNum: Int): Flow<List<ChatContext>>
    /**
     * Categories and chat detail each come as a Flow and a suspend pair, and the Flow variant
     * wraps each emission in Result.
     */
    fun getAgentCategoriesFlow(): Flow<Result<List<AgentCategoryItem>>>
    suspend fun getAgentCategories(): Result<List<AgentCategoryItem>>
    fun getChatDetailFlow(contextId: String): Flow<Result<ChatDetailInfo>>
    suspend fun getChatDetail(contextId: String): Result<ChatDetailInfo>
    suspend fun initializeChat(contextId: String): Result<Unit>
    suspend fun unlockIntimacyLevel(contextId: String): Result<Unit>
    suspend fun lockIntimacyLevel(contextId: String, intimacyId: String): Result<Unit>
    /**
     * beforeCount and afterCount both default to 5, and the result pairs a list of records with an
     * Int.
     */
    suspend fun getMessageContext(messageId: String, beforeCount: Int = 5, afterCount: Int = 5): Result<Pair<List<ChatMessageRecord>, Int>>
    suspend fun deleteMessage(messageId: String): Result<Unit>
    suspend fun deleteMessages(messageIds: List<String>): Result<Unit>

    suspend fun getChatRecords(query: ChatRecordsQuery): Result<ChatRecordsPage>
    /**
     * Unlike most members, this returns a plain List rather than Result. The keyword and both date
     * bounds default to null, and limit defaults to 50.
     */
    suspend fun searchLocalChatRecords(
        contextId: String,
        keyword: String? = null,
        startDate: LocalDateTime? = null,
        endDate: LocalDateTime? = null,
        limit: Int = 50
    ): List<ChatRecord>
    /**
     * Dates here are passed as Strings, while searchLocalChatRecords takes LocalDateTime bounds.
     */
    suspend fun getChatMessageDates(contextId: String): List<String>
    suspend fun getChatMessagesByDate(contextId: String, date: String): List<ChatRecord>
    suspend fun getBondSettings(contextId: String): Result<BondsSettings>
    suspend fun saveBondSettings(contextId: String, bondSettings: BondsSettings): Result<Unit>
    suspend fun updateChatSettings(contextId: String, settings: ChatDetailSettings): Result<Unit>
    suspend fun togglePinChat(contextId: String, isPinned: Boolean): Result<Unit>
    suspend fun deleteChatContext(contextId: String): Result<Unit>
    suspend fun getChatInstructions(contextId: String): Result<ChatInstructionsSettings>
    suspend fun saveChatInstructions(contextId: String, settings: ChatInstructionsSettings): Result<Unit>
    /**
     * Adding returns the ChatInstruction, while updating and deleting return only Unit.
     */
    suspend fun addChatInstruction(contextId: String, instruction: ChatInstruction): Result<ChatInstruction>
    suspend fun updateChatInstruction(contextId: String, instruction: ChatInstruction): Result<Unit>
    suspend fun deleteChatInstruction(contextId: String, instructionId: String): Result<Unit>
    suspend fun reorderChatInstructions(contextId: String, instructionIds: List<String>): Result<Unit>

    /**
     * Returns Unit directly instead of Result, so callers receive no failure value from it.
     */
    suspend fun invalidateChatDetailCache(contextId: String): Unit
    suspend fun saveChatTheme(contextId: String, theme: ChatTheme): Result<Unit>
    suspend fun getChatTheme(contextId: String): Result<ChatTheme>
    suspend fun searchChatMessages(criteria: ChatSearchCriteria): Result<List<ChatSearchResult>>
}
