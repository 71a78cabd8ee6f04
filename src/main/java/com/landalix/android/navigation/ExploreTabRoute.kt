/*
 * Shows the explore tab and maps each of its callbacks onto a navigation call: agent detail, agent
 * creation, search or an in-app web page. Agent creation is gated on the login state passed in,
 * and the view model is scoped to the main graph entry whenever that entry is on the back stack.
 */
package com.landalix.android.navigation

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.landalix.features.agent.ui.explore.ExploreTabScreen
import com.landalix.features.agent.ui.explore.ExploreTabViewModel

/**
 * Explore 选项卡路由
 */
class ExploreTabRoute(
    private val navController: NavHostController,
    private val isLoggedIn: androidx.compose.runtime.State<Boolean>
) {
    @Composable
    fun AnimatedContentScope.ExploreTabContent(backStackEntry: NavBackStackEntry) {
        // 使用主图导航作用域的ViewModel
        val parentEntry = remember(backStackEntry) {
            // A tab leaving after a sign-out sent to login finds no "main_graph" on the back stack
            // any more; it then keeps its own entry. Keyed on this entry, the lookup runs once.
            runCatching { navController.getBackStackEntry("main_graph") }.getOrDefault(backStackEntry)
        }
        // The view model lives as long as parentEntry, so while the main graph is on the stack it
        // outlives this tab's own entry.
        val viewModel: ExploreTabViewModel = hiltViewModel(parentEntry)
        
        ExploreTabScreen(
            onNavigateToAgentDetail = { agentId ->
                with(com.landalix.features.agent.ui.navigation.AgentNavigationExtensions) {
                    navController.navigateToAgentDetail(agentId)
                }
            },
            onNavigateToCreateAgent = {
                // 检查登录状态
                if (isLoggedIn.value) {
                    // isLoggedIn is read at tap time rather than at composition, so the latest
                    // login state decides the target.
                    navController.navigate("agent_create")
                } else {
                    com.landalix.features.auth.ui.navigation.AuthNavigationExtensions.navigateToLogin(navController)
                }
            },
            onNavigateToSearch = {
                navController.navigate("agent_search")
            },
            onOpenWebUrl = { url ->
                navController.navigate("web_page/${Uri.encode(url)}")
            },
            viewModel = viewModel
        )
    }
}
