/*
 * Receives settings UI events from a flow and calls the back-navigation callback whenever a
 * NavigateBack event arrives.
 */
package com.landalix.features.chat.ui.settings

import kotlinx.coroutines.flow.FlowCollector

internal class ThemeSettingsUiEventCollector(
    private val onNavigateBack: () -> Unit
) : FlowCollector<ThemeSettingsUiEvent> {
    override suspend fun emit(value: ThemeSettingsUiEvent) {
        when (value) {
            is ThemeSettingsUiEvent.NavigateBack -> onNavigateBack()
            is ThemeSettingsUiEvent.ShowMessage -> { }
        }
    }
}
