package com.landalix.features.user.ui.navigation

import r0.E_2

object UserNavigationExtensions {
    /**
     * 导航到个人资料编辑页
     */
    fun E_2.navigateToProfileEdit(userId: String) {
        // The route ends with the userId as its last path segment, e.g. "profile_edit/7".
        q(UserNavigation.profileEditRoute(userId))
    }

    /**
     * 导航到用户主页
     */
    fun E_2.navigateToUserMain() {
        q(UserNavigation.USER_MAIN_ROUTE)
    }

    /**
     * 导航到用户设置页并传递 userId
     */
    fun E_2.navigateToUserSettings(userId: String) {
        q(UserNavigation.userSettingsRoute(userId))
    }
}
