package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

/**
 * 分页响应数据
 */
@Serializable
data class AgentSearchPageDto(
    val current: Int,
    val total: Long,
    val size: Int,
    val records: List<AgentSearchResultDto>,
    val pages: Int? = null
)
