package com.landalix.features.user.ui.navigation

import androidx.navigation.NavHostController

object UserNavigationExtensions {
    /**
     * 导航到个人资料编辑页
     */
    fun navigateToProfileEdit(navController: NavHostController, userId: String) {
        // The route ends with the userId as its last path segment, e.g. "profile_edit/7".
        navController.navigate(UserNavigation.profileEditRoute(userId))
    }

    /**
     * 导航到用户主页
     */
    fun navigateToUserMain(navController: NavHostController) {
        navController.navigate(UserNavigation.USER_MAIN_ROUTE)
    }

    /**
     * 导航到用户设置页并传递 userId
     */
    fun navigateToUserSettings(navController: NavHostController, userId: String) {
        navController.navigate(UserNavigation.userSettingsRoute(userId))
    }
}
