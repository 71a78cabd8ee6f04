/*
 * Opens the login route and clears the back stack by popping up to the current graph's own id
 * before adding login.
 */
package com.landalix.features.auth.ui.navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

import androidx.navigation.NavHostController

object AuthNavigationExtensions {
    
    /**
     * Setting inclusive removes the graph's root entry as well, so login is left as the only
     * reachable screen.
     */
    private fun configurePopUpTo(popUpTo: PopUpToBuilder) {
        popUpTo.apply {
            inclusive = true
        }
    }
    
    // Pops the back stack inclusively so the previous screens are not reachable after opening login
    private fun navigateToLoginAction(navController: NavHostController, navBuilder: NavOptionsBuilder) {
        navBuilder.popUpTo(navController.graph.id) {
            configurePopUpTo(this)
        }
    }
    
    fun navigateToLogin(navController: NavHostController) {
        navController.navigate(AuthNavigation.loginRoute()) {
            navigateToLoginAction(navController, this)
        }
    }
}
