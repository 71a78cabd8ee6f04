package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * 角色档案接口响应 DTO。
 */
@Serializable
data class CharacterBookResponseDto(
    val code: Int,
    val message: String,
    val data: JsonObject?,
    val success: Boolean
)
