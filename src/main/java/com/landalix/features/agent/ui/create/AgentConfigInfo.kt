/*
 * Holds an agent's model, sampling and tool choices beside the options offered for each.
 */
package com.landalix.features.agent.ui.create

import com.landalix.features.shared.domain.models.AIModel
import com.landalix.features.shared.domain.models.ThinkingType

/**
 * Defaults are no model, temperature 0.6 and thinking off; servers and tools are plain string
 * lists.
 */
data class AgentConfigInfo(
    val selectAIModel: AIModel? = null,
    val temperature: Float = 0.6f,
    val thinkingType: ThinkingType = ThinkingType.OFF,
    val selectedMcpServers: List<String> = emptyList(), // MCP服务器
    val selectedTools: List<String> = emptyList(), // 工具列表
    val availableAIModels: List<AIModel> = emptyList(),
    val availableMcpServers: List<String> = emptyList(),
    val availableTools: List<String> = emptyList()
)
