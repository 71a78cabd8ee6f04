/*
 * Abstracts the form's behaviour for each mode: loading starting data, validating and saving it,
 * gating field edits, and supplying title and button text as Int values.
 */
package com.landalix.features.agent.ui.form

import com.landalix.core.common.api.result.Result

interface AgentFormStrategy {
    suspend fun loadInitialData(): AgentFormData
    suspend fun save(data: AgentFormData): Result<String>
    suspend fun validateBeforeSave(data: AgentFormData): ValidationResult
    fun canModifyField(fieldName: String): Boolean
    fun getTitle(): Int
    fun getButtonText(): Int
}
