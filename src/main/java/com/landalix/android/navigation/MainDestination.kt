/*
 * Defines the three bottom-tab destinations, each pairing a route string with title and icon
 * resource ids. These routes must match those in the navigation graph. NavigationImpl also
 * navigates to "user_main" and "discover_main" by literal string. Chat and Discovery use one icon
 * for both states, while User switches between two drawables.
 */
package com.landalix.android.navigation

import com.landalix.core.res.R

/**
 * 主界面底部导航目的地
 * 外部模块可以访问此sealed class来获取导航路由信息
 */
sealed class MainDestination(
    val route: String,
    val titleResId: Int,
    val selectedIconResId: Int,
    val unselectedIconResId: Int
) {
    object Chat : MainDestination(
        route = "chat_main",
        titleResId = R.string.main_tab_chat,
        selectedIconResId = R.drawable.icon_chat,
        unselectedIconResId = R.drawable.icon_chat
    )

    object Discovery : MainDestination(
        route = "discover_main",
        titleResId = R.string.main_tab_discover,
        selectedIconResId = R.drawable.icon_discovery,
        unselectedIconResId = R.drawable.icon_discovery
    )

    object User : MainDestination(
        route = "user_main",
        titleResId = R.string.main_tab_user,
        selectedIconResId = R.drawable.ic_mine_light,
        unselectedIconResId = R.drawable.ic_mine_dark
    )
}
