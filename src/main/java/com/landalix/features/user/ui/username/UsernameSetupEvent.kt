/*
 * Screen events for username setup: loading initial data, editing the username, saving and
 * continuing, and clearing the shown error.
 */
package com.landalix.features.user.ui.username

import com.landalix.core.common.api.mvi.UiEvent

sealed class UsernameSetupEvent : UiEvent {
    data object LoadInitialData : UsernameSetupEvent()
    data class UpdateUsername(val username: String) : UsernameSetupEvent()
    data object SaveAndContinue : UsernameSetupEvent()
    data object ClearError : UsernameSetupEvent()
}
