/*
 * One-shot effects for bond settings: navigate back, or show a text message.
 */
package com.landalix.features.chat.ui.settings

import com.landalix.core.common.api.mvi.UiEffect

sealed class BondSettingsEffect : UiEffect {
    data object NavigateBack : BondSettingsEffect()
    
    data class ShowMessage(val message: String) : BondSettingsEffect()
}
