package com.landalix.features.auth.ui.navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

import r0.E_2

object AuthNavigationExtensions {
    
    private fun configurePopUpTo(popUpTo: PopUpToBuilder) {
        popUpTo.apply {
            // inclusive = true also removes the popUpTo destination itself, not just the screens
            // above it.
            inclusive = true
        }
    }
    
    // Pops the back stack inclusively so the previous screens are not reachable after opening login
    private fun navigateToLoginAction(navController: E_2, navBuilder: NavOptionsBuilder) {
        navBuilder.popUpTo(navController.j().n) {
            configurePopUpTo(this)
        }
    }
    
    /**
     * Opens login with the back stack cleared as configured in navigateToLoginAction.
     */
    fun E_2.navigateToLogin() {
        this.navigate(AuthNavigation.loginRoute()) {
            navigateToLoginAction(this@navigateToLogin, this)
        }
    }
}
