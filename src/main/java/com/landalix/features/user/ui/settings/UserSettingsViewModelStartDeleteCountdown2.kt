package com.landalix.features.user.ui.settings

import kotlinx.coroutines.delay

/**
 * Compte à rebours de suppression: 60 pas d'une seconde, chaque pas
 * décrémente `deleteCountdown` sans descendre sous 0.
 */
internal class UserSettingsViewModelStartDeleteCountdown2 {
    companion object {
        suspend fun runDeleteCountdown(viewModel: UserSettingsViewModel) {
            // Always 60 one-second steps, whatever deleteCountdown starts at, so about a minute in
            // all.
            repeat(60) {
                delay(1000L)
                viewModel.updateState { decrementDeleteCountdown(it) }
            }
        }

        fun decrementDeleteCountdown(
            currentState: UserSettingsState,
        ): UserSettingsState {
            // Clamped at 0: 2 becomes 1, and 0 stays 0.
            return currentState.copy(
                deleteCountdown = maxOf(0, currentState.deleteCountdown - 1),
            )
        }
    }
}
