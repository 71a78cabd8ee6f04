package com.landalix.features.agent.ui.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

@Composable
fun RowScope.AgentDetailToolbarActions(
    viewModel: AgentDetailViewModel,
    state: State<AgentDetailState>,
    showMenu: MutableState<Boolean>,
) {
    // A null agentDetail counts as not owner.
    ToolbarActions(
        isOwner = state.value.agentDetail?.isOwner == true,
        showMenu = showMenu.value,
        onDismissMenu = { showMenu.value = false },
        onShowMenu = { showMenu.value = true },
        onDeleteClick = {
            showMenu.value = false
            viewModel.onEvent(AgentDetailEvent.ShowBlockDialog)
        },
        onEditClick = { viewModel.onEvent(AgentDetailEvent.EditAgent) },
    )
}
