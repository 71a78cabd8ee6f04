/*
 * Declares how agent categories are read: suspend calls wrapped in Result, and a Flow of the list
 * for observers.
 */
package com.landalix.features.shared.domain.repository

import com.landalix.core.common.api.result.Result
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem
import kotlinx.coroutines.flow.Flow

/**
 * Agent category repository interface
 */
interface AgentCategoryRepository {
    suspend fun getCategories(): Result<List<AgentCategoryItem>>

    /**
     * A success can hold null, which is kept apart from a failed Result.
     */
    suspend fun getCategoryById(id: String): Result<AgentCategoryItem?>

    fun observeCategories(): Flow<List<AgentCategoryItem>>

    suspend fun refreshCategories(): Result<Unit>
}
