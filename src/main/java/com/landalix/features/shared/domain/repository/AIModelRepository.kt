/*
 * Declares Result-wrapped suspend loads of AI models, a Flow for observing the list, and a refresh
 * that returns no data.
 */
package com.landalix.features.shared.domain.repository

import com.landalix.core.common.api.result.Result
import com.landalix.features.shared.domain.models.AIModel
import kotlinx.coroutines.flow.Flow

/**
 * AIModel repository interface
 */
interface AIModelRepository {
    suspend fun getAIModels(): Result<List<AIModel>>

    fun observeAIModels(): Flow<List<AIModel>>

    /**
     * A success may carry null, which is kept apart from a failed Result.
     */
    suspend fun getAIModelById(id: String): Result<AIModel?>

    suspend fun refreshAIModels(): Result<Unit>
}
