/*
 * Defines two one-off UiEffects for theme settings: going back, or showing a message string.
 */
package com.landalix.features.chat.ui.settings

import com.landalix.core.common.api.mvi.UiEffect

/**
 * Theme Settings UI effects.
 */
sealed class ThemeSettingsEffect : UiEffect {
    data object NavigateBack : ThemeSettingsEffect()
    data class ShowMessage(val message: String) : ThemeSettingsEffect()
}
