package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

/**
 * 轮播图列表响应
 */
@Serializable
data class BannerListResponseDto(
    val code: Int,
    val message: String,
    val data: List<BannerDto>?,
    val success: Boolean
)
