package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

/**
 * 轮播图数据模型
 */
@Serializable
data class BannerDto(
    val title: String,
    val content: String? = null,
    val coverImg: String,
    val jumpType: Int,
    val jumpLink: String? = null
)
