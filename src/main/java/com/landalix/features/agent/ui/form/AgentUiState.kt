package com.landalix.features.agent.ui.form

/**
 * Agent UI State
 * Contains UI-related state flags like dialog visibility
 */
data class AgentUiState(
    val showMbtiDialog: Boolean = false,
    val showDatePicker: Boolean = false,
    val showConstellationDialog: Boolean = false,
    val constellationDialogType: ConstellationType? = null,
    val showAgentVisibilityDialog: Boolean = false,
    val showCreatorVisibilityDialog: Boolean = false,
    val showModelDialog: Boolean = false, // Model selection dialog
    val showMcpDialog: Boolean = false, // MCP plugin dialog
    val showToolsDialog: Boolean = false, // Add tools dialog
    val showExitConfirmDialog: Boolean = false, // Exit confirmation dialog
    val currentMbtiStep: Int = 0,
    val mbtiAnswers: List<String> = listOf("", "", "", "")
)
