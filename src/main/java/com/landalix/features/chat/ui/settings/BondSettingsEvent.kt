/*
 * Intents for the bond settings screen: load by context id, edit three text fields by content,
 * then save, release the bond or clear an error; only loading names a context.
 */
package com.landalix.features.chat.ui.settings

import com.landalix.core.common.api.mvi.UiEvent

sealed class BondSettingsEvent : UiEvent {
    data class LoadBondSettings(val contextId: String) : BondSettingsEvent()
    
    data class UpdateFirstMeeting(val content: String) : BondSettingsEvent()
    
    data class UpdateUnforgettableMoments(val content: String) : BondSettingsEvent()
    
    data class UpdateMore(val content: String) : BondSettingsEvent()
    
    data object SaveSettings : BondSettingsEvent()
    
    data object ReleaseBond : BondSettingsEvent()
    
    data object ClearError : BondSettingsEvent()
}
