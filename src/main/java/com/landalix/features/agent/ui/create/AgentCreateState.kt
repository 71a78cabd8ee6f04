package com.landalix.features.agent.ui.create

import com.landalix.core.common.api.mvi.UiState
import com.landalix.features.shared.domain.models.Agent

/**
 * Represents the state of an AgentCreate screen, including all agent-related information,
 * UI state, operation state, and a flag to indicate if there are unsaved changes.
 *
 * @param mode The mode of the screen.
 * @param originalAgent The original agent, if any.
 * @param basicInfo The basic information of the agent.
 * @param personalityInfo The personality information of the agent.
 * @param interactionInfo The interaction information of the agent.
 * @param categoryInfo The category information of the agent.
 * @param configInfo The configuration information of the agent.
 * @param visibilityInfo The visibility information of the agent.
 * @param uiState The UI state of the screen.
 * @param operationState The operation state of the screen.
 * @param hasChanges Flag to indicate if there are unsaved changes.
 */
data class AgentCreateState(
    val mode: AgentCreateMode = AgentCreateMode.Create,
    val originalAgent: Agent? = null,
    val basicInfo: AgentBasicInfo = AgentBasicInfo(),
    val personalityInfo: AgentPersonalityInfo = AgentPersonalityInfo(),
    val interactionInfo: AgentInteractionInfo = AgentInteractionInfo(),
    val categoryInfo: AgentCategoryInfo = AgentCategoryInfo(),
    val configInfo: AgentConfigInfo = AgentConfigInfo(),
    val visibilityInfo: AgentVisibilityInfo = AgentVisibilityInfo(),
    val uiState: AgentUiState = AgentUiState(),
    val operationState: AgentOperationState = AgentOperationState(),
    val hasChanges: Boolean = false,
) : UiState
