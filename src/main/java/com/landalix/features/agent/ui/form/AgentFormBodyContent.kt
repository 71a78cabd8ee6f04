/*
 * Lays out the agent form body as a full-size box that is inset by the given padding and aligned
 * top-start, with AgentFormContent inside it. The class is called like a function with the padding
 * values. On each recomposition it reads the current form state and passes a tag-edit callback
 * that writes a debug log before it runs the supplied navigation lambda.
 */
package com.landalix.features.agent.ui.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.landalix.core.common.api.logging.Logger
import com.landalix.features.shared.domain.services.UserCenter

/**
 * Composable content for the body of AgentFormScreen.
 */
private class AgentFormBodyContent(
    private val viewModel: AgentFormViewModel,
    private val userCenter: UserCenter,
    private val logger: Logger,
    private val onNavigateToTagEdit: () -> Unit,
    private val state: State<AgentFormState>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier.fillMaxSize().padding(paddingValues = paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // Keyed on logger and onNavigateToTagEdit, so the same lambda instance is reused
            // across recompositions and a new one is built only when either key changes.
            val handleNavigateToTagEdit =
                remember(logger, onNavigateToTagEdit) {
                    {
                        navigateWithLogging(
                            logger,
                            onNavigateToTagEdit,
                        )
                    }
                }
            // Reading state.value here subscribes this scope to state updates, so the content
            // recomposes with each new AgentFormState.
            AgentFormContent(
                state = state.value,
                viewModel = viewModel,
                userCenter = userCenter,
                onNavigateToTagEdit = handleNavigateToTagEdit,
                modifier = Modifier,
            )
        }
    }

    private companion object {
        /**
         * Receives its dependencies as arguments rather than capturing them, so this one companion
         * lambda serves every instance: it logs first and then navigates.
         */
        private val navigateWithLogging:
            (logger: Logger, onNavigateToTagEdit: () -> Unit) -> Unit =
            { logger, onNavigateToTagEdit ->
                logger.d("[AgentFormScreen] Navigating to tag edit")
                onNavigateToTagEdit.invoke()
            }
    }
}
