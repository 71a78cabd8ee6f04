/*
 * Fills the scaffold's content area with AgentCreateContent, passing the current state value, the
 * view model and the user center through unchanged. Tag-edit navigation is the only callback it
 * wraps: the wrapper logs and then calls the supplied lambda. The wrapper is remembered on the
 * logger and the lambda, so recompositions reuse the same instance unless one of them changes.
 * Reading state.value inside invoke makes this body recompose whenever the state changes.
 */
package com.landalix.features.agent.ui.create

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.landalix.core.common.api.logging.Logger
import com.landalix.features.shared.domain.services.UserCenter

// Main content of the agent create screen, laid out inside the scaffold padding.
internal class AgentCreateScreenBody(
    private val viewModel: AgentCreateViewModel,
    private val userCenter: UserCenter,
    private val logger: Logger,
    private val onNavigateToTagEdit: () -> Unit,
    private val stateDelegate: State<AgentCreateState>,
) {
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        // The padding is applied after fillMaxSize, so the content stays inside the scaffold's
        // insets while the Box still takes up the whole slot.
        val contentModifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
        val viewModel = viewModel
        val userCenter = userCenter
        val logger = logger
        val onNavigateToTagEdit = onNavigateToTagEdit
        val state = stateDelegate
        Box(modifier = contentModifier) {
            AgentCreateContent(
                state.value,
                viewModel,
                userCenter,
                onNavigateToTagEdit = remember(logger, onNavigateToTagEdit) {
                    { handleTagEditClick(logger, onNavigateToTagEdit) }
                },
                modifier = Modifier,
            )
        }
    }

    companion object {
        /**
         * Used only through the remembered wrapper, which places the log line before every
         * navigation to the tag editor.
         */
        private fun handleTagEditClick(
            logger: Logger,
            onNavigateToTagEdit: () -> Unit,
        ) {
            logger.d("[AgentCreateScreen] Navigating to tag edit")
            onNavigateToTagEdit.invoke()
        }
    }
}
