/*
 * Registers the agent feature's nested navigation graph, which opens on the discovery screen and
 * reaches agent detail from discovery or search through routes built by AgentNavigation. The
 * detail screen and its three sub-screens (intimacy, star diamond, character edit) all obtain
 * AgentDetailViewModel from the detail back stack entry, so they share one instance and its state.
 * Those sub-screens therefore only work when a detail entry is already on the back stack. Leaving
 * the feature goes through the caller's callbacks, and create/edit routes come from
 * agentFormNavigation, which receives the auth repository and user center.
 */
package com.landalix.features.agent.ui.navigation

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.landalix.core.ui.navigation.safePopBackStack

/**
 * Agent 导航图构建
 */
fun NavGraphBuilder.agentNavigationGraph(
    navController: NavHostController,
    onNavigateToChat: (agentId: String, agentName: String, isOfficial: Boolean) -> Unit = { _, _, _ -> },
    onNavigateToUserProfile: (userId: String) -> Unit = {},
    onNavigateToAuth: () -> Unit = {},
    onOpenWebUrl: (String) -> Unit = {},
    authRepository: com.landalix.features.auth.domain.repository.AuthRepository,
    userCenter: com.landalix.features.shared.domain.services.UserCenter
) {
    // Navigating to "agent_graph" lands on "agent_discovery", because that is the start
    // destination; every route registered inside this block belongs to that nested graph.
    navigation(startDestination = "agent_discovery", route = "agent_graph") {
        // 发现
        composable("agent_discovery") {
            // Each navigation from discovery pushes a new entry, so back returns here; web links
            // go to the caller's onOpenWebUrl instead of to a route.
            com.landalix.features.agent.ui.explore.ExploreTabScreen(
                onNavigateToAgentDetail = { agentId ->
                    navController.navigate(AgentNavigation.agentDetailRoute(agentId))
                },
                onNavigateToCreateAgent = {
                    navController.navigate(AgentNavigation.agentCreateRoute())
                },
                onNavigateToSearch = {
                    navController.navigate(AgentNavigation.agentSearchRoute())
                },
                onOpenWebUrl = onOpenWebUrl
            )
        }

        // 搜索
        composable("agent_search") {
            // Opening an agent from search pushes detail on top of search, so back from detail
            // returns to the search results rather than to discovery.
            com.landalix.features.agent.ui.search.AgentSearchScreen(
                onBackClick = {
                    navController.safePopBackStack()
                },
                onAgentClick = { agentId ->
                    navController.navigate(AgentNavigation.agentDetailRoute(agentId))
                }
            )
        }

        // 详情
        composable(
            route = "agent_detail/{agentId}",
            arguments = listOf(
                navArgument("agentId") {
                    // The agent id is read from the path segment as a string.
                    type = NavType.StringType
                }
            )
        ) { backStackEntry ->
            val agentId = backStackEntry.arguments?.getString("agentId")
            // When the argument is absent, this destination renders nothing.
            if (agentId != null) {
                // Inside the detail destination this lookup finds the detail entry itself;
                // remember keyed on backStackEntry avoids repeating the lookup on every
                // recomposition.
                val parentEntry = remember(backStackEntry) {
                    navController.getBackStackEntry("agent_detail/{agentId}")
                }
                // The view model lives in the detail entry's ViewModelStore and is cleared only
                // when that entry is popped, so the sub-screens pushed above it see the same
                // instance.
                val detailViewModel: com.landalix.features.agent.ui.detail.AgentDetailViewModel = hiltViewModel(parentEntry)
                com.landalix.features.agent.ui.detail.AgentDetailScreen(
                    agentId = agentId,
                    onNavigateBack = {
                        navController.safePopBackStack()
                    },
                    onNavigateToCharacter = {
                        navController.navigate("agent_character_edit")
                    },
                    onNavigateToStarDiamond = {
                        navController.navigate("agent_star_diamond")
                    },
                    onNavigateToIntimacy = {
                        navController.navigate("agent_intimacy_detail")
                    },
                    onNavigateToChat = onNavigateToChat,
                    onNavigateToEdit = { editAgentId ->
                        navController.navigate(AgentNavigation.editAgentRoute(editAgentId))
                    },
                    onNavigateToAuth = onNavigateToAuth,
                    viewModel = detailViewModel
                )
            }
        }

        // 创建/编辑
        agentFormNavigation(navController, authRepository, userCenter)

        // 亲密度详情
        composable("agent_intimacy_detail") { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                // Navigation's getBackStackEntry throws IllegalArgumentException when no matching
                // entry is on the back stack, so this route must only be opened from the detail
                // screen. If several details are stacked, the lookup uses the most recent one.
                navController.getBackStackEntry("agent_detail/{agentId}")
            }
            val detailViewModel: com.landalix.features.agent.ui.detail.AgentDetailViewModel = hiltViewModel(parentEntry)
            // Sharing detailViewModel means any changes made on this screen are already in the
            // detail screen's state when the user goes back.
            com.landalix.features.agent.ui.detail.components.IntimacyScreen(
                onNavigateBack = {
                    navController.safePopBackStack()
                },
                onStoreClick = {
                },
                viewModel = detailViewModel
            )
        }

        // 星钻
        composable("agent_star_diamond") { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                // This uses the same detail-entry lookup as intimacy, so star diamond also needs a
                // detail entry below it.
                navController.getBackStackEntry("agent_detail/{agentId}")
            }
            val detailViewModel: com.landalix.features.agent.ui.detail.AgentDetailViewModel = hiltViewModel(parentEntry)
            com.landalix.features.agent.ui.detail.components.StarDiamondScreen(
                onNavigateBack = {
                    navController.safePopBackStack()
                },
                viewModel = detailViewModel
            )
        }

        // 角色编辑
        composable("agent_character_edit") { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                // Character edits go through the shared detail view model, so no result has to be
                // passed back when this screen pops.
                navController.getBackStackEntry("agent_detail/{agentId}")
            }
            val detailViewModel: com.landalix.features.agent.ui.detail.AgentDetailViewModel = hiltViewModel(parentEntry)
            com.landalix.features.agent.ui.detail.components.CharacterEditScreen(
                onNavigateBack = {
                    navController.safePopBackStack()
                },
                viewModel = detailViewModel
            )
        }
    }
}
