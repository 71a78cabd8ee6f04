/*
 * Flow collector for screen UI events that calls the back-navigation callback each time a
 * NavigateBack event is emitted.
 */
package com.landalix.features.chat.ui.settings

import kotlinx.coroutines.flow.FlowCollector

internal class NavigateBackCollector(
    private val onNavigateBack: () -> Unit,
) : FlowCollector<ChatInstructionsUiEvent> {
    override suspend fun emit(value: ChatInstructionsUiEvent) {
        when (value) {
            is ChatInstructionsUiEvent.NavigateBack -> onNavigateBack()
        }
    }
}
