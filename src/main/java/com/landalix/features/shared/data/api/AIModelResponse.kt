package com.landalix.features.shared.data.api

import com.landalix.features.shared.domain.models.AIModel
import kotlinx.serialization.Serializable

/**
 * AI 模型单个模型响应
 */
@Serializable
data class AIModelResponse(
    val code: Int,
    val message: String,
    val data: AIModel? = null,
    val success: Boolean = false
)
