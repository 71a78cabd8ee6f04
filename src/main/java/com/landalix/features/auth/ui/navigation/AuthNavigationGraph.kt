/*
 * Registers a nested graph under the route "auth_graph" whose start and only destination is the
 * login route, which renders LoginScreen with the callbacks and sign-in managers passed in.
 */
package com.landalix.features.auth.ui.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.landalix.features.auth.ui.login.LoginScreen
import com.landalix.features.auth.ui.thirdparty.FacebookSignInManager
import com.landalix.features.auth.ui.thirdparty.GoogleSignInManager

import androidx.navigation.NavHostController

fun NavGraphBuilder.authNavigationGraph(
    navController: NavHostController
,    onLoginSuccess: () -> Unit
,    onUserProtocolClick: (String) -> Unit
,    facebookSignInManager: FacebookSignInManager
,    googleSignInManager: GoogleSignInManager
) {
    navigation(startDestination = AuthNavigation.LOGIN_ROUTE, route = "auth_graph") {
        // The first two callbacks are passed by position, so their order must match LoginScreen's
        // first two parameters.
        composable(
        route = AuthNavigation.LOGIN_ROUTE,
        content = {
            LoginScreen(
                onLoginSuccess,
                onUserProtocolClick,
                googleSignInManager = googleSignInManager,
                facebookSignInManager = facebookSignInManager
            )
        }
        )
    }
}
