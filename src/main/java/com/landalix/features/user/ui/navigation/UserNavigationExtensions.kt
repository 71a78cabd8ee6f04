package com.landalix.features.user.ui.navigation

import androidx.navigation.NavHostController

object UserNavigationExtensions {
    /**
     * 导航到个人资料编辑页
     */
    fun navigateToProfileEdit(navController: NavHostController, userId: String) {
        // The graph registers only the bare route, so the userId is not added to it.
        navController.navigate(UserNavigation.PROFILE_EDIT_ROUTE)
    }

    /**
     * 导航到用户主页
     */
    fun navigateToUserMain(navController: NavHostController) {
        navController.navigate(UserNavigation.USER_MAIN_ROUTE)
    }

    /**
     * 导航到用户设置页
     */
    fun navigateToUserSettings(navController: NavHostController, userId: String) {
        // As for profile edit, the graph registers only the bare route.
        navController.navigate(UserNavigation.USER_SETTINGS_ROUTE)
    }
}
