/*
 * Pairs an agent form's model, server and tool choices with the lists they are picked from.
 */
package com.landalix.features.agent.ui.form

import com.landalix.features.shared.domain.models.AIModel

/**
 * Starts with no model, temperature 0.6 and every list empty.
 */
data class AgentConfigInfo(
    val selectAIModel: AIModel? = null,
    val temperature: Float = 0.6f,
    val selectedMcpServers: List<String> = emptyList(),
    val selectedTools: List<String> = emptyList(),
    val availableAIModels: List<AIModel> = emptyList(),
    val availableMcpServers: List<String> = emptyList(),
    val availableTools: List<String> = emptyList()
)
