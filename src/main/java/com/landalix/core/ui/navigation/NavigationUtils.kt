/*
 * Suspending NavController extensions that hide the keyboard, wait briefly and then navigate, so
 * callers must invoke them from a coroutine.
 */
package com.landalix.core.ui.navigation

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController

object NavigationUtils {

    /**
     * Safe navigation that hides keyboard before navigating.
     */
    suspend fun NavController.navigateWithKeyboardHidden(
        route: String,
        keyboardController: SoftwareKeyboardController?
    ) {
        keyboardController?.hide()

        // Suspends for 100 ms between hiding and navigating; if the calling coroutine is cancelled
        // during this wait, navigate is never reached.
        kotlinx.coroutines.delay(100)

        navigate(route)
    }

    /**
     * Safe back press that hides keyboard before navigating back.
     */
    suspend fun NavController.popBackStackWithKeyboardHidden(
        keyboardController: SoftwareKeyboardController?
    ): Boolean {
        // Returns false before touching the keyboard when there is no earlier destination to go
        // back to.
        if (previousBackStackEntry == null) {
            return false
        }

        keyboardController?.hide()

        kotlinx.coroutines.delay(100)

        return popBackStack()
    }
}
