/*
 * A NavHost wrapper that hides the software keyboard whenever the destination changes, plus two
 * thin NavController extensions that delegate to plain navigate and to safePopBackStack.
 */
package com.landalix.core.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Composable
fun SmartNavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    // Hide keyboard on any navigation action
    DisposableEffect(navController) {
        // The listener fires on every destination change, whoever triggers it, and is removed in
        // onDispose so a replaced or disposed controller stops calling it.
        val listener = androidx.navigation.NavController.OnDestinationChangedListener { _, _, _ ->
            keyboardController?.hide()
        }
        navController.addOnDestinationChangedListener(listener)
        onDispose {
            navController.removeOnDestinationChangedListener(listener)
        }
    }

    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        route = route,
        builder = builder
    )
}

fun NavController.smartNavigate(route: String) {
    navigate(route)
}

/**
 * Returns false without popping when the back stack has no previous entry, through
 * safePopBackStack.
 */
fun NavController.smartPopBackStack(): Boolean {
    return safePopBackStack()
}
