/*
 * Immutable UI state: agent records, remaining and created counts, a loading flag and an optional
 * error.
 */
package com.landalix.features.user.ui.myagents

import com.landalix.features.user.data.dto.MyAgentRecordDto

data class MyAgentsState(
    val agents: List<MyAgentRecordDto> = emptyList(),
    val remainingAgentCount: Int = 0,
    val createdAgentCount: Int = 0,
    val isLoading: Boolean = false,
    val error: String? = null,
)
