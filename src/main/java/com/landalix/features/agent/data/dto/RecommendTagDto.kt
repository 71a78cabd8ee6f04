package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

/**
 * 推荐标签API响应传输对象
 */
@Serializable
data class RecommendTagDto(
    val id: String,
    val name: String
)
