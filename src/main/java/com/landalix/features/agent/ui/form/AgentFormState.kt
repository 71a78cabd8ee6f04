package com.landalix.features.agent.ui.form

import com.landalix.core.common.api.mvi.UiState
import com.landalix.features.shared.domain.models.Agent

/**
 * State for the Agent Form.
 * Contains all the form data and UI state in a single immutable State object.
 */
data class AgentFormState(
    val mode: AgentFormMode = AgentFormMode.Create,
    val originalAgent: Agent? = null,
    val basicInfo: AgentBasicInfo = AgentBasicInfo(),
    val personalityInfo: AgentPersonalityInfo = AgentPersonalityInfo(),
    val interactionInfo: AgentInteractionInfo = AgentInteractionInfo(),
    val categoryInfo: AgentCategoryInfo = AgentCategoryInfo(),
    val configInfo: AgentConfigInfo = AgentConfigInfo(),
    val visibilityInfo: AgentVisibilityInfo = AgentVisibilityInfo(),
    val uiState: AgentUiState = AgentUiState(),
    val operationState: AgentOperationState = AgentOperationState(),
    val hasChanges: Boolean = false
) : UiState
