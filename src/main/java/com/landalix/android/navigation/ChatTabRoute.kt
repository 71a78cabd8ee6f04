/*
 * Shows the chat tab and sends a chosen conversation's context id to the chat detail route through
 * the shared nav controller.
 */
package com.landalix.android.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.landalix.features.chat.ui.navigation.ChatNavigation

/**
 * Chat 选项卡路由
 */
class ChatTabRoute(
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.ChatTabContent(backStackEntry: NavBackStackEntry) {
        com.landalix.features.chat.ui.tab.ChatTabScreen(
            onNavigateToChat = { contextId ->
                navController.navigate(ChatNavigation.chatDetailRoute(contextId)) {
                    // Keeps a repeat tap from stacking a second copy when that detail route is
                    // already on top.
                    launchSingleTop = true
                }
            }
        )
    }
}
