package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

/**
 * 推荐标签列表API响应传输对象
 */
@Serializable
data class RecommendTagsResponseDto(
    val code: Int,
    val message: String,
    val data: List<RecommendTagDto>?,
    val success: Boolean
)
