/*
 * Registers a nested navigation graph of chat screens, keyed by string routes, and wires each
 * screen's callbacks to the shared NavHostController. A context id enters from the chat list and
 * is carried as a path segment to the detail screen, then to chat settings, then to the bond,
 * theme, instructions and search screens. Search can open the detail screen again with a message
 * id to highlight. Forward moves use launchSingleTop, and every back action goes through
 * safePopBackStack. Moves to agent and currency details leave this graph through callbacks the
 * caller supplies.
 */
package com.landalix.features.chat.ui.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.landalix.core.ui.navigation.safePopBackStack
import com.landalix.features.chat.ui.detail.ChatDetailScreen
import com.landalix.features.chat.ui.search.ChatSearchScreen
import com.landalix.features.chat.ui.settings.BondSettingsScreen
import com.landalix.features.chat.ui.settings.ChatInstructionsScreen
import com.landalix.features.chat.ui.settings.ChatSettingsScreen
import com.landalix.features.chat.ui.settings.ThemeSettingsScreen
import com.landalix.features.chat.ui.tab.ChatTabScreen

/**
 * The outward callbacks default to no-op lambdas, so if a caller omits them, the matching taps in
 * the detail screen do nothing.
 */
fun NavGraphBuilder.chatNavigationGraph(
    navController: NavHostController,
    onNavigateToAgentDetail: (String) -> Unit = {},
    onNavigateToUserProfile: (String) -> Unit = {},
    onNavigateToCurrencyDetail: (String) -> Unit = {}
) {
    // Navigating to "chat_graph" lands on "chat_list" because that route is the graph's start
    // destination.
    navigation(
        route = "chat_graph",
        startDestination = "chat_list"
    ) {
        composable(
            route = "chat_list"
        ) {
            ChatTabScreen(
                onNavigateToChat = { contextId ->
                    navController.navigate(
                        ChatNavigation.chatDetailRoute(contextId)
                    ) {
                        // With launchSingleTop, if the same detail destination is already on top
                        // of the back stack it is reused rather than pushed again, so a quick
                        // double tap opens one screen, not two.
                        launchSingleTop = true
                    }
                }
            )
        }
        
        // contextId is a required path segment and the other three are optional query parameters,
        // so a plain "chat_detail/abc" matches and yields null, null and false for them.
        composable(
            route = "chat_detail/{contextId}?highlightMessageId={highlightMessageId}&agentCategoryId={agentCategoryId}&isNewContext={isNewContext}",
            arguments = listOf(
                navArgument("contextId") { type = NavType.StringType },
                navArgument("highlightMessageId") {
                    // Declaring the argument nullable with a null default lets the query parameter
                    // be left out entirely.
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                },
                navArgument("agentCategoryId") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                },
                navArgument("isNewContext") {
                    type = NavType.BoolType
                    // A bool argument cannot be nullable here, so an absent isNewContext becomes
                    // false through this default.
                    defaultValue = false
                }
            )
        ) { backStackEntry ->
            val contextId = backStackEntry.arguments?.getString("contextId") ?: return@composable
            // Optional arguments are read without a guard; a missing highlight id stays null and
            // is passed straight to the screen.
            val highlightMessageId = backStackEntry.arguments?.getString("highlightMessageId")
            val agentCategoryId = backStackEntry.arguments?.getString("agentCategoryId")
            // The elvis fallback covers a null arguments bundle, while the navArgument default
            // covers a missing query parameter.
            val isNewContext = backStackEntry.arguments?.getBoolean("isNewContext") ?: false
            // The screen is reached only when contextId was present; otherwise the destination
            // composes nothing.
            ChatDetailScreen(
                contextId = contextId,
                highlightMessageId = highlightMessageId,
                isNewContext = isNewContext,
                onSettingsClick = { settingsContextId ->
                    navController.navigate(
                        ChatNavigation.chatSettingsRoute(settingsContextId)
                    ) {
                        launchSingleTop = true
                    }
                },
                onBackClick = {
                    navController.safePopBackStack()
                },
                onAgentDetailClick = onNavigateToAgentDetail,
                onCurrencyDetailClick = onNavigateToCurrencyDetail
            )
        }
        
        // No arguments list is given, so the contextId path segment is read with Navigation's
        // default string type.
        composable(
            route = "chat_settings/{contextId}"
        ) { backStackEntry ->
            val contextId = backStackEntry.arguments?.getString("contextId") ?: return@composable
            // Each sub-screen callback gets its own context id and builds its route by string
            // interpolation, e.g. "abc" gives "bond_settings/abc", which must match one of the
            // patterns registered below.
            ChatSettingsScreen(
                contextId = contextId,
                onNavigateBack = {
                    navController.safePopBackStack()
                },
                onNavigateToBondSettings = { bondContextId ->
                    navController.navigate(
                        "bond_settings/$bondContextId"
                    ) {
                        launchSingleTop = true
                    }
                },
                onNavigateToThemeSettings = { themeContextId ->
                    navController.navigate(
                        "theme_settings/$themeContextId"
                    ) {
                        launchSingleTop = true
                    }
                },
                onNavigateToChatInstructions = { instructionsContextId ->
                    navController.navigate(
                        "chat_instructions/$instructionsContextId"
                    ) {
                        launchSingleTop = true
                    }
                },
                onNavigateToSearchMessages = { searchContextId ->
                    navController.navigate(
                        "chat_search_messages/$searchContextId"
                    ) {
                        launchSingleTop = true
                    }
                },
                onNavigateToBackgroundSettings = { backgroundContextId ->
                    // Background selection is not handled here
                }
            )
        }
        
        composable(
            route = "chat_instructions/{contextId}"
        ) { backStackEntry ->
            val contextId = backStackEntry.arguments?.getString("contextId") ?: return@composable
            // Like the bond and theme screens, this leaf screen only pops back, returning to chat
            // settings.
            ChatInstructionsScreen(
                contextId = contextId,
                onNavigateBack = {
                    navController.safePopBackStack()
                }
            )
        }
        
        composable(
            route = "bond_settings/{contextId}"
        ) { backStackEntry ->
            val contextId = backStackEntry.arguments?.getString("contextId") ?: return@composable
            BondSettingsScreen(
                contextId = contextId,
                onNavigateBack = {
                    navController.safePopBackStack()
                }
            )
        }
        
        composable(
            route = "theme_settings/{contextId}"
        ) { backStackEntry ->
            val contextId = backStackEntry.arguments?.getString("contextId") ?: return@composable
            ThemeSettingsScreen(
                contextId = contextId,
                onNavigateBack = {
                    navController.safePopBackStack()
                }
            )
        }
        
        composable(
            route = "chat_search_messages/{contextId}"
        ) { backStackEntry ->
            val contextId = backStackEntry.arguments?.getString("contextId") ?: return@composable
            // Search sits on top of settings, so launchSingleTop does not reuse the earlier detail
            // entry further down. A new detail entry is pushed above search, and back from it
            // returns to search.
            ChatSearchScreen(
                contextId = contextId,
                onNavigateBack = {
                    navController.safePopBackStack()
                },
                onNavigateToMessage = { messageContextId, messageId ->
                    navController.navigate(
                        ChatNavigation.chatDetailRoute(messageContextId, highlightMessageId = messageId)
                    ) {
                        launchSingleTop = true
                    }
                }
            )
        }
    }
}
