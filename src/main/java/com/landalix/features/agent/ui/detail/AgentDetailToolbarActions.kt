/*
 * Wires agent detail state and a menu flag owned by the caller into ToolbarActions, so opening and
 * closing the menu only flips that shared MutableState.
 */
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
    // A null agentDetail counts as not owner; onNavigateBack here only hides the menu, and
    // onShield hides it before requesting the block dialog.
    ToolbarActions(
        isOwner = state.value.agentDetail?.isOwner == true,
        showBlock = showMenu.value,
        onNavigateBack = { showMenu.value = false },
        onMore = { showMenu.value = true },
        onShield = {
            showMenu.value = false
            viewModel.onEvent(AgentDetailEvent.ShowBlockDialog)
        },
        onEdit = { viewModel.onEvent(AgentDetailEvent.EditAgent) },
    )
}
