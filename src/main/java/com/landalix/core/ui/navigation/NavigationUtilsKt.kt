/*
 * Composable helper that builds one NavigationKeyboardManager for each pair of nav controller and
 * keyboard controller and, while it stays in composition, hides the keyboard on every destination
 * change the NavController reports.
 */
package com.landalix.core.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavController

/**
 * Remembers a [NavigationKeyboardManager] for the given controller and hides
 * the keyboard whenever the destination changes.
 */
@Composable
fun rememberNavigationKeyboardManager(navController: NavController): NavigationKeyboardManager {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on both values, so a new keyboard controller from the composition local yields a fresh
    // manager.
    val keyboardManager = remember(navController, keyboardController) {
        NavigationKeyboardManager(navController, keyboardController)
    }

    // Keyed only on navController, so the listener keeps the keyboardController captured when the
    // effect started.
    DisposableEffect(navController) {
        val listener = NavController.OnDestinationChangedListener { _, _, _ ->
            keyboardController?.hide()
        }

        navController.addOnDestinationChangedListener(listener)

        onDispose {
            navController.removeOnDestinationChangedListener(listener)
        }
    }

    return keyboardManager
}
