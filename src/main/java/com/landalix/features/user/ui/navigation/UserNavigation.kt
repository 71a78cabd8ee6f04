/*
 * Holds the user screens' route strings as compile-time constants, plus builders that append a
 * user id to a base route as one more path segment.
 */
package com.landalix.features.user.ui.navigation

/**
 * 用户模块导航路由常量
 */
object UserNavigation {
    const val USER_SETTINGS_ROUTE = "user_settings"
    /**
     * userMainRoute("42") builds "user_main/42". The id goes in as is, so an id that contains a
     * slash yields an extra segment.
     */
    const val USER_MAIN_ROUTE = "user_main"
    const val PROFILE_EDIT_ROUTE = "profile_edit"
    const val USERNAME_SETUP_ROUTE = "username_setup"
    const val MY_AGENTS_ROUTE = "my_agents"
    const val SETTING_PASSWORD = "setting_password"
    const val SETTING_PROTOCOL = "setting_protocol"
    const val SETTING_BLOCKED = "setting_blocked"
    const val SETTING_UNREGISTER_HOME = "setting_unregister_home"
    const val SETTING_UNREGISTER_DETAIL = "setting_unregister_detail"
    const val WEB_PAGE = "web_page"

    /**
     * 构建个人资料编辑路由
     */
    fun profileEditRoute(userId: String) = "$PROFILE_EDIT_ROUTE/$userId"

    /**
     * 构建用户主页路由（带参数）
     */
    fun userMainRoute(userId: String) = "$USER_MAIN_ROUTE/$userId"

    /**
     * 构建用户设置路由（带参数）
     */
    fun userSettingsRoute(userId: String) = "$USER_SETTINGS_ROUTE/$userId"
}
