/*
 * Immutable flags for loading, uploading, saving and agent-code checks, plus error messages.
 */
package com.landalix.features.agent.ui.create

data class AgentOperationState(
    val isLoading: Boolean = false,
    val isUploading: Boolean = false,
    val isSaving: Boolean = false,
    val isCheckingAgentCode: Boolean = false,
    val isAgentCodeValidated: Boolean = false,
    val error: String? = null,
    val validationErrors: Map<String, String> = emptyMap(),
)
