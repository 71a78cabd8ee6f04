package com.landalix.features.agent.domain.entity

/**
 * 房间部分更新
 */
data class AgentPartialUpdate(
    val agentId: String,
    val updateType: AgentUpdateType,
    val data: Any? = null
)
