/*
 * Answers the storage layer's chat queries from the chat DAOs and the current user. Each method
 * moves to Dispatchers.IO and maps a DAO row into a storage-API type. A missing user, row or value
 * becomes null, false or 0 rather than an exception. Pinned status and intimacy are looked up by
 * current username plus context id. The last message is found by context id alone and the agent by
 * agent id alone. The unread count does not read the DAOs.
 */
package com.landalix.features.chat.data.provider

import com.landalix.core.storage.api.AgentInfo
import com.landalix.core.storage.api.LastMessageInfo
import com.landalix.core.storage.impl.database.ChatDataProvider
import com.landalix.features.chat.data.local.dao.AgentDao
import com.landalix.features.chat.data.local.dao.ChatContextDao
import com.landalix.features.chat.data.local.dao.ChatMessageDao
import com.landalix.features.chat.domain.entity.IntimacyInfo
import com.landalix.features.shared.domain.services.UserCenter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@Singleton
class ChatDataProviderImpl @Inject constructor(
    private val userCenter: UserCenter,
    private val agentDao: AgentDao,
    private val chatContextDao: ChatContextDao,
    private val chatMessageDao: ChatMessageDao
) : ChatDataProvider {

    override suspend fun getUnreadMessageCount(contextId: String): Int {
        return withContext(Dispatchers.IO) {
            // Unread messages are not counted; always reports zero.
            0
        }
    }

    override suspend fun getChatPinnedStatus(contextId: String): Boolean {
        return withContext(Dispatchers.IO) {
            // With no current user the context is reported as unpinned instead of failing.
            val username = userCenter.getCurrentUsername()
                ?: return@withContext false

            // A null from the DAO also counts as unpinned.
            chatContextDao.getChatPinnedStatus(username, contextId) ?: false
        }
    }

    override suspend fun getIntimacyInfo(contextId: String): IntimacyInfo? {
        return withContext(Dispatchers.IO) {
            // No user and no stored intimacy row both give null, so callers cannot tell the two
            // apart.
            val username = userCenter.getCurrentUsername()
                ?: return@withContext null
            
            val data = chatContextDao.getIntimacyInfo(username, contextId)
                ?: return@withContext null
            
            IntimacyInfo(
                levelName = data.intimacyLevel ?: "初识",
                intimacyScore = data.intimacyScore
            )
        }
    }

    override suspend fun getLastMessageForContext(contextId: String): LastMessageInfo? {
        return withContext(Dispatchers.IO) {
            // Asks the DAO for a limit of one message and takes the first. A context with no
            // messages yields null.
            val latestMessage = chatMessageDao.getLatestMessages(contextId, 1).firstOrNull()
                ?: return@withContext null
            
            LastMessageInfo(
                content = latestMessage.content,
                timestamp = Instant.fromEpochMilliseconds(latestMessage.createdAt)
                    .toLocalDateTime(TimeZone.currentSystemDefault()),
                roleType = latestMessage.roleType
            )
        }
    }

    override suspend fun getAgentById(agentId: Long): AgentInfo? {
        return withContext(Dispatchers.IO) {
            // An unknown agent id gives null.
            val entity = agentDao.getAgentById(agentId) ?: return@withContext null
            
            // Copies the entity field by field into the storage-layer AgentInfo, so callers
            // outside the chat module never see the DAO entity.
            AgentInfo(
                id = entity.id,
                name = entity.name,
                avatarUrl = entity.avatarUrl,
                category = entity.category,
                customRole = entity.customRole,
                backgroundImageUrl = entity.backgroundImageUrl,
                scenario = entity.scenario,
                greeting = entity.greeting
            )
        }
    }
}
