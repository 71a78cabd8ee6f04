package com.landalix.features.shared.data.api

import com.landalix.features.shared.domain.models.AIModel
import kotlinx.serialization.Serializable

/**
 * AI 模型查询响应
 */
@Serializable
data class AIModelsResponse(
    val code: Int,
    val message: String,
    val data: List<AIModel>? = null,
    val success: Boolean = false
)
