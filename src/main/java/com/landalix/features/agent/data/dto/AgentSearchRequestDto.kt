package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

/**
 * 智能体搜索请求
 */
@Serializable
data class AgentSearchRequestDto(
    val pageNum: Int,
    val pageSize: Int,
    val sortField: String? = null,
    val sortOrder: String? = "asc",
    val key: String
)
