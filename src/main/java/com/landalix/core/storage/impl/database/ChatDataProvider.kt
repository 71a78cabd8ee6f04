/*
 * Declares suspending chat queries: four keyed by a context ID string and one keyed by a Long
 * agent ID. getIntimacyInfo returns Any?, so callers must cast its result themselves.
 */
package com.landalix.core.storage.impl.database

import com.landalix.core.storage.api.AgentInfo
import com.landalix.core.storage.api.LastMessageInfo

/**
 * 聊天数据提供者：由聊天模块实现，DefaultDatabaseManager 把聊天相关的查询委托给它
 */
interface ChatDataProvider {
    suspend fun getLastMessageForContext(contextId: String): LastMessageInfo?

    suspend fun getUnreadMessageCount(contextId: String): Int

    suspend fun getAgentById(agentId: Long): AgentInfo?

    suspend fun getIntimacyInfo(contextId: String): Any?

    suspend fun getChatPinnedStatus(contextId: String): Boolean
}
