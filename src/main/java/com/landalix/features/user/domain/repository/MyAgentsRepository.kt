package com.landalix.features.user.domain.repository

import com.landalix.core.common.api.result.Result
import com.landalix.features.shared.domain.models.Agent
import com.landalix.features.shared.domain.models.BlockedAgentInfo

/**
 * 我的智能体仓库接口
 * 定义获取用户智能体和屏蔽智能体的相关操作
 */
interface MyAgentsRepository {

    /**
     * 获取我的智能体列表
     * @param pageNum 页码
     * @param pageSize 每页大小
     * @return 智能体列表结果
     */
    suspend fun getMyAgents(
        pageNum: Int = 1,
        pageSize: Int = 20
    ): Result<List<Agent>>

    /**
     * 获取屏蔽的智能体列表
     * @param pageNum 页码
     * @param pageSize 每页大小
     * @return 屏蔽智能体列表结果
     */
    suspend fun getBlockedAgents(
        pageNum: Int = 1,
        pageSize: Int = 20
    ): Result<List<BlockedAgentInfo>>

    /**
     * 取消屏蔽智能体
     * @param agentId 智能体ID
     * @return 操作结果
     */
    suspend fun unblockAgent(agentId: String): Result<Unit>
}
