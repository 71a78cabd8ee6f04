package com.landalix.core.ui.navigation

import androidx.navigation.NavController

/**
 * Extensions for NavController that check for a previous back stack entry
 * before popping the back stack.
 */

/**
 * Safely pops back stack, checking if there's a previous destination
 * before attempting to navigate back.
 * @return true if navigation succeeded, false if it failed
 */
fun NavController.safePopBackStack(): Boolean {
    // Without a previous entry the pop is skipped and false is returned.
    return if (previousBackStackEntry != null) {
        popBackStack()
    } else {
        false
    }
}

/**
 * Safely pops back to a specific route, checking if there's a previous
 * destination before attempting to navigate.
 * @param route the route to pop back to
 * @param inclusive whether to include the target route in the pop operation
 * @param saveState whether to save the state of the popped destinations
 * @return true if navigation succeeded, false if it failed
 */
fun NavController.safePopBackStack(
    route: String,
    inclusive: Boolean = false,
    saveState: Boolean = false
): Boolean {
    // This checks for any previous entry, not for route; the pop still returns false if route is
    // not on the stack.
    return if (previousBackStackEntry != null) {
        popBackStack(route, inclusive, saveState)
    } else {
        false
    }
}

/**
 * Creates a safe onBack callback that can be used in components
 * that require a back navigation handler.
 * @return a callback that safely navigates back if possible
 */
fun NavController.safeNavigateBack(): () -> Unit {
    // Each call builds a new lambda, and the pop's Boolean result is dropped, so the caller cannot
    // tell whether it happened.
    return {
        this.safePopBackStack()
    }
}
