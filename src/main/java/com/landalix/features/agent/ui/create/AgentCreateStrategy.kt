package com.landalix.features.agent.ui.create

import com.landalix.core.common.api.result.Result

/**
 * Strategy interface for handling agent creation.
 */
interface AgentCreateStrategy {
    /**
     * Each strategy supplies its own title and button text as Int values, so one screen serves
     * every mode unchanged.
     */
    val title: Int
    val buttonText: Int

    /**
     * Loads the data required before the screen appears.
     */
    suspend fun loadInitialData(): AgentCreateData

    /**
     * Validates the data before saving.
     */
    suspend fun validateBeforeSave(data: AgentCreateData): ValidationResult

    /**
     * Saves the agent.
     */
    suspend fun save(data: AgentCreateData): Result<String>

    /**
     * Determines if a field can be modified.
     *
     * @param fieldName The name of the field to check
     * @return true if the field can be modified, false otherwise
     */
    fun canModifyField(fieldName: String): Boolean
}
