package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

/**
 * 「我的智能体」分页响应。
 */
@Serializable
data class MyAgentsResponseDto(
    val code: Int,
    val message: String,
    val data: MyAgentsPageDataDto?,
    val success: Boolean
)
