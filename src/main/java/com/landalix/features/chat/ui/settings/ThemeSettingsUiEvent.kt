/*
 * One-off events the settings screen emits: leave the screen, or show a message.
 */
package com.landalix.features.chat.ui.settings

sealed class ThemeSettingsUiEvent {
    data object NavigateBack : ThemeSettingsUiEvent()
    data class ShowMessage(val message: String) : ThemeSettingsUiEvent()
}
