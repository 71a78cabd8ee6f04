/*
 * Counts down on the view model's state: runCountdown waits one second per step, then hands
 * decrementCountdown to updateState, which lowers countdown by one.
 */
package com.landalix.features.user.ui.settings

import kotlinx.coroutines.delay

/**
 * Compte à rebours: 60 pas d'une seconde, chaque pas décrémente `countdown`
 * sans descendre sous 0.
 */
internal class UserSettingsViewModelStartCountdown2 {
    companion object {
        suspend fun runCountdown(viewModel: UserSettingsViewModel) {
            repeat(60) {
                delay(1000L)
                viewModel.updateState { decrementCountdown(it) }
            }
        }

        fun decrementCountdown(
            currentState: UserSettingsState,
        ): UserSettingsState {
            // maxOf clamps at zero: from 1 the steps give 0, then 0 again, through all 60 steps.
            return currentState.copy(
                countdown = maxOf(0, currentState.countdown - 1),
            )
        }
    }
}
