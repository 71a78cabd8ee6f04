/*
 * One immutable value holding which dialogs are open and the progress of a stepwise MBTI
 * selection; updates mean copying it.
 */
package com.landalix.features.agent.ui.create

data class AgentUiState(
    // Dialog状态
    val showMbtiDialog: Boolean = false,
    val showDatePicker: Boolean = false,
    val showConstellationDialog: Boolean = false,
    val constellationDialogType: ConstellationType? = null,
    val showAgentVisibilityDialog: Boolean = false,
    val showCreatorVisibilityDialog: Boolean = false,
    val showModelDialog: Boolean = false,
    val showMcpDialog: Boolean = false,
    val showToolsDialog: Boolean = false,
    val showExitConfirmDialog: Boolean = false,

    val currentMbtiStep: Int = 0,
    val mbtiAnswers: List<String> = listOf("", "", "", ""),

    )
