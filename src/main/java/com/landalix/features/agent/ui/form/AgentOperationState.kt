package com.landalix.features.agent.ui.form

/**
 * Agent Operation State
 * Contains states related to agent operations like loading and saving
 */
data class AgentOperationState(
    val isLoading: Boolean = false,            // Loading state
    val isUploading: Boolean = false,          // Upload state
    val isSaving: Boolean = false,             // Save state
    val isCheckingAgentCode: Boolean = false,  // Checking if agent code is available
    val isAgentCodeValidated: Boolean = false, // Whether agent code has been successfully validated
    val error: String? = null,                 // Error message
    val validationErrors: Map<String, String> = emptyMap()  // Validation error messages
)
