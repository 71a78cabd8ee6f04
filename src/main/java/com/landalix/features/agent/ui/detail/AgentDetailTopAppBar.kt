/*
 * Builds the agent detail top bar on SiyaTopAppBar, handing the caller's state and menu flag on to
 * the toolbar actions.
 */
package com.landalix.features.agent.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.landalix.core.ui.components.appbar.SiyaTopAppBar

@Composable
fun AgentDetailTopAppBar(
    onNavigateBack: () -> Unit,
    viewModel: AgentDetailViewModel,
    state: State<AgentDetailState>,
    showMenu: MutableState<Boolean>,
) {
    // Only the navigation icon receives the real onNavigateBack.
    SiyaTopAppBar(
        title = { AgentDetailTitle() },
        navigationIcon = { BackButtonContent(onNavigateBack).invoke() },
        actions = { AgentDetailToolbarActions(viewModel, state, showMenu) },
    )
}
