package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

/**
 * 我的智能体列表分页数据。
 */
@Serializable
data class MyAgentsPageDataDto(
    val current: Int,
    val total: Long,
    val size: Int,
    val records: List<MyAgentRecordDto>,
    val pages: Int?
)
