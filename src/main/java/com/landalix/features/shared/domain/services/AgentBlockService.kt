/*
 * Declares agent blocking operations: paged listing, block and unblock calls returning Result, a
 * Flow of blocked agent ids, and a plain Boolean check.
 */
package com.landalix.features.shared.domain.services

import com.landalix.core.common.api.result.Result
import com.landalix.features.shared.domain.models.BlockedAgentInfo
import kotlinx.coroutines.flow.Flow

/**
 * Agent 屏蔽管理接口
 * 定义屏蔽相关的业务操作
 */
interface AgentBlockService {
    /**
     * When no arguments are given, paging defaults to page 1 with 20 items.
     */
    suspend fun getBlockedAgents(
        pageNum: Int = 1,
        pageSize: Int = 20,
    ): Result<List<BlockedAgentInfo>>

    suspend fun blockAgent(
        agentId: Long,
        reason: String? = null,
    ): Result<Unit>

    suspend fun unblockAgent(agentId: Long): Result<Unit>

    fun observeBlockedAgents(): Flow<List<Long>>

    suspend fun isAgentBlocked(agentId: Long): Boolean
}
