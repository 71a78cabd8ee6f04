/*
 * Wraps a NavController so that each navigation call below first hides the software keyboard, when
 * a keyboard controller was supplied, and then forwards the request.
 */
package com.landalix.core.ui.navigation

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController

class NavigationKeyboardManager(
    private val navController: NavController,
    private val keyboardController: SoftwareKeyboardController?
) {
    fun popBackStack(): Boolean {
        keyboardController?.hide()
        // When there is no previous entry, nothing is popped and false is returned, though the
        // keyboard has already been hidden.
        return if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            false
        }
    }

    fun popBackStack(route: String, inclusive: Boolean): Boolean {
        keyboardController?.hide()
        return navController.popBackStack(route, inclusive)
    }

    fun navigate(route: String) {
        keyboardController?.hide()
        navController.navigate(route)
    }
}
