/*
 * Defines the closed set of UiEvents for theme settings: loading by context id, choosing a
 * ChatTheme, saving, resetting and clearing an error.
 */
package com.landalix.features.chat.ui.settings

import com.landalix.core.common.api.mvi.UiEvent
import com.landalix.features.chat.domain.entity.ChatTheme

/**
 * Theme Settings UI events.
 */
sealed class ThemeSettingsEvent : UiEvent {

    data class LoadThemeSettings(val contextId: String) : ThemeSettingsEvent()
    data class SelectTheme(val theme: ChatTheme) : ThemeSettingsEvent()
    /**
     * Carries no theme, unlike SelectTheme.
     */
    data object SaveTheme : ThemeSettingsEvent()
    data object ResetTheme : ThemeSettingsEvent()
    data object ClearError : ThemeSettingsEvent()
}
