/*
 * Exposes the agent feature as three composable entry points that pass navigation callbacks to its
 * screens. Creating and editing share AgentCreateScreen and differ only in the mode they pass. The
 * explore tab forwards to ExploreTabScreen.
 */
package com.landalix.features.agent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.landalix.features.agent.ui.create.AgentCreateMode
import com.landalix.features.agent.ui.create.AgentCreateScreen
import com.landalix.features.agent.ui.explore.ExploreTabScreen
import com.landalix.features.shared.domain.services.UserCenter

/**
 * Agent feature public API.
 */
object AgentApi {

    @Composable
    fun AgentCreate(
        onNavigateBack: () -> Unit,
        onNavigateToTagEdit: () -> Unit,
        onAgentCreated: (String) -> Unit,
        userCenter: UserCenter,
        modifier: Modifier = Modifier,
    ) {
        // Create mode carries no agent id. onAgentCreated fills the onAgentSaved slot, so it
        // receives the string the screen reports when saving.
        AgentCreateScreen(
            mode = AgentCreateMode.Create,
            onNavigateBack = onNavigateBack,
            onNavigateToTagEdit = onNavigateToTagEdit,
            onAgentSaved = onAgentCreated,
            userCenter = userCenter,
        )
    }

    /**
     * As in AgentCreate, userCenter and both navigation callbacks are forwarded unchanged.
     */
    @Composable
    fun AgentEdit(
        agentId: String,
        onNavigateBack: () -> Unit,
        onNavigateToTagEdit: () -> Unit,
        onAgentUpdated: (String) -> Unit,
        userCenter: UserCenter,
        modifier: Modifier = Modifier,
    ) {
        // Editing reuses the create screen. The agent id goes into the mode, and onAgentUpdated
        // fills the onAgentSaved slot, so it receives the agent id the screen reports.
        AgentCreateScreen(
            mode = AgentCreateMode.Edit(agentId),
            onNavigateBack = onNavigateBack,
            onNavigateToTagEdit = onNavigateToTagEdit,
            onAgentSaved = onAgentUpdated,
            userCenter = userCenter,
        )
    }

    @Composable
    fun ExploreTab(
        onNavigateToAgentDetail: (String) -> Unit,
        onNavigateToCreateAgent: () -> Unit,
        onNavigateToSearch: () -> Unit,
        onOpenWebUrl: (String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Every argument, modifier included, is passed through unchanged, so this entry point adds
        // no behaviour of its own.
        ExploreTabScreen(
            onNavigateToAgentDetail = onNavigateToAgentDetail,
            onNavigateToCreateAgent = onNavigateToCreateAgent,
            onNavigateToSearch = onNavigateToSearch,
            onOpenWebUrl = onOpenWebUrl,
            modifier = modifier,
        )
    }
}
