/*
 * Registers the user section's screens as one nested navigation graph on the host's
 * NavGraphBuilder. Each screen's callbacks either move to another route inside this graph through
 * the given NavHostController or call a lambda supplied by the caller for destinations outside it.
 * Most settings screens get the same UserSettingsViewModel, scoped to the graph's own back stack
 * entry, so state set on one screen is still there on the next while the graph stays on the back
 * stack. Protocol links go through the "web_page/{url}" route: the URL is encoded when navigating
 * and read back from the argument bundle.
 */
package com.landalix.features.user.ui.navigation

import android.net.Uri
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.landalix.core.common.api.locale.LocaleManager
import com.landalix.core.ui.components.web.WebScreen
import com.landalix.core.ui.navigation.safePopBackStack
import com.landalix.features.user.ui.account.AccountTabScreen
import com.landalix.features.user.ui.myagents.MyAgentsScreen
import com.landalix.features.user.ui.profile.ProfileEditScreen
import com.landalix.features.user.ui.settings.UserSettingsScreen
import com.landalix.features.user.ui.settings.UserSettingsViewModel
import com.landalix.features.user.ui.settings.blocked.SettingBlockedAgentScreen
import com.landalix.features.user.ui.settings.protocol.SettingProtocolScreen
import com.landalix.features.user.ui.settings.securiy.SettingPasswordScreen
import com.landalix.features.user.ui.settings.unregister.SettingUnregisterDetailScreen
import com.landalix.features.user.ui.settings.unregister.SettingUnregisterHomeScreen
import com.landalix.features.user.ui.username.UsernameSetupScreen

/**
 * Every outward callback defaults to an empty lambda, so a caller that leaves one out gets an
 * action that does nothing. localeManager is only handed on to the settings screen.
 */
fun NavGraphBuilder.userNavigationGraph(
    navController: NavHostController,
    localeManager: LocaleManager,
    onNavigateToHome: () -> Unit = {},
    onNavigateToCurrencyDetail: (currencyId: String) -> Unit = {},
    onNavigateToCreateAgent: () -> Unit = {},
    onNavigateToMyAgents: () -> Unit = {},
    onNavigateToAgentDetail: (agentId: String) -> Unit = {},
    onOpenExternalLink: (String) -> Unit = {},
    onNavigateToSubscription: () -> Unit = {}
) {
    // Navigating to "user_graph" itself lands on "user_main"; the routes inside are reached with
    // plain navigate calls.
    navigation(
        startDestination = "user_main",
        route = "user_graph"
    ) {
        // 我的 Tab
        composable("user_main") {
            // Currency, agent and external link actions leave this graph through the caller's
            // lambdas, while the settings and profile actions stay inside it.
            AccountTabScreen(
                onSettingsClick = {
                    // "user_settings" takes no argument (see its composable below).
                    navController.navigate(UserNavigation.USER_SETTINGS_ROUTE)
                },
                onProfileClick = {
                    navController.navigate("profile_edit")
                },
                onCurrencyClick = onNavigateToCurrencyDetail,
                onNavigateToCreateAgent = onNavigateToCreateAgent,
                onNavigateToMyAgents = onNavigateToMyAgents,
                onNavigateToAgentDetail = onNavigateToAgentDetail,
                onOpenExternalLink = onOpenExternalLink
            )
        }

        // 用户名设置
        composable("username_setup") {
            UsernameSetupScreen(
                onSetupComplete = {
                    // 用户名设置完成，导航回首页
                    onNavigateToHome()
                }
            )
        }

        // 个人资料编辑
        composable("profile_edit") {
            // Always opened with startInEditMode set to true; no route in this graph passes false.
            ProfileEditScreen(
                onNavigateBack = {
                    navController.safePopBackStack()
                },
                startInEditMode = true
            )
        }

        // 用户设置相关路由
        composable("user_settings") { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                // remember keyed on this destination's entry runs the lookup once instead of on
                // every recomposition. getBackStackEntry throws if "user_graph" is not on the back
                // stack, which holds here because this destination is nested in it.
                navController.getBackStackEntry("user_graph")
            }
            // Scoping to the graph entry rather than to this destination gives every route below
            // that repeats this pattern the same instance, which lives until "user_graph" is
            // popped.
            val sharedUserSettingsViewModel = hiltViewModel<UserSettingsViewModel>(parentEntry)
            UserSettingsScreen(
                onNavigateBack = {
                    navController.safePopBackStack()
                },
                onNavigateToHome = onNavigateToHome,
                onNavigateToSettingPwd = {
                    navController.navigate("setting_password")
                },
                onNavigateToBlocked = {
                    navController.navigate("setting_blocked")
                },
                onNavigateToProtocol = {
                    navController.navigate("setting_protocol")
                },
                onNavigateToUnregister = {
                    navController.navigate("setting_unregister_home")
                },
                viewModel = sharedUserSettingsViewModel,
               localeManager = localeManager
            )
        }
        // Uses the same graph-scoped lookup as "user_settings", so the password screen works on
        // the instance the settings screen already holds.
        composable("setting_password") { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry("user_graph")
            }
            val sharedUserSettingsViewModel = hiltViewModel<UserSettingsViewModel>(parentEntry)
            SettingPasswordScreen(
                onNavigateBack = {
                    navController.safePopBackStack()
                },
                model = sharedUserSettingsViewModel
            )
        }
        composable("setting_blocked") { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry("user_graph")
            }
            val sharedUserSettingsViewModel = hiltViewModel<UserSettingsViewModel>(parentEntry)
            // The lambda forwards the agent id unchanged to the caller's onNavigateToAgentDetail.
            SettingBlockedAgentScreen(
                onNavigateBack = {
                    navController.safePopBackStack()
                },
                onNavigateToAgentDetail = { agentId ->
                    onNavigateToAgentDetail(agentId)
                },
                model = sharedUserSettingsViewModel
            )
        }
        composable("setting_protocol") {
            // Unlike its neighbours, this screen takes no shared view model. Uri.encode escapes
            // slashes and other reserved characters, so a full URL fits in the single {url} path
            // segment without breaking route matching.
            SettingProtocolScreen(
                onNavigateBack = { navController.safePopBackStack() },
                onNavigateToWebPage = { url ->
                    navController.navigate("web_page/" + Uri.encode(url))
                }
            )
        }
        // The unregister home and detail screens both take the graph-scoped view model, so the
        // detail screen sees the state the home screen left in it.
        composable("setting_unregister_home") { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry("user_graph")
            }
            val sharedUserSettingsViewModel = hiltViewModel<UserSettingsViewModel>(parentEntry)
            SettingUnregisterHomeScreen(
                onNavigateBack = { navController.safePopBackStack() },
                onNavigateToDetail = {
                    navController.navigate("setting_unregister_detail")
                },
                viewModel = sharedUserSettingsViewModel
            )
        }
        composable("setting_unregister_detail") { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry("user_graph")
            }
            val sharedUserSettingsViewModel = hiltViewModel<UserSettingsViewModel>(parentEntry)
            // Besides popping back, this screen can leave the graph through the caller's
            // onNavigateToHome, the same callback the settings screen receives.
            SettingUnregisterDetailScreen(
                onNavigateBack = { navController.safePopBackStack() },
                onNavigateToHome = onNavigateToHome,
                viewModel = sharedUserSettingsViewModel
            )
        }

        // 我的智能体列表
        composable("my_agents") {
            // The account tab does not navigate here directly; it calls the caller's
            // onNavigateToMyAgents instead.
            MyAgentsScreen(
                onNavigateBack = {
                    navController.safePopBackStack()
                },
                onNavigateToAgentDetail = onNavigateToAgentDetail,
                onNavigateToCreateAgent = onNavigateToCreateAgent
            )
        }

        // Web 页面
        composable(
            route = "web_page/{url}",
            arguments = listOf(
                navArgument("url") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            val encodedUrl = backStackEntry.arguments?.getString("url")
            // If the url argument is absent, the destination renders nothing.
            encodedUrl?.let { url ->
                val agentId = url // 导航参数已解码
                WebScreen(
                    url = agentId,
                    onNavigateBack = {
                        navController.safePopBackStack()
                    }
                )
            }
        }

    }
}
