/*
 * Registers the agent form's create, edit and tag-selection destinations, which all use
 * AgentCreateViewModel. The create and edit pages each scope their ViewModel to their own back
 * stack entry. The tag page borrows the instance from the entry below it, so tags picked there
 * land directly in the form's state, which means the tag page must be opened from a form page.
 * Saving in create mode swaps the form for the detail page, while edit mode reports back through
 * the previous entry's saved state and then pops.
 */
package com.landalix.features.agent.ui.navigation

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.landalix.core.ui.navigation.safePopBackStack
import com.landalix.features.agent.ui.create.AgentCreateEvent
import com.landalix.features.agent.ui.create.AgentCreateMode
import com.landalix.features.agent.ui.create.AgentCreateScreen
import com.landalix.features.agent.ui.create.AgentCreateViewModel
import com.landalix.features.agent.ui.create.TagSelectScreen
import com.landalix.features.auth.domain.repository.AuthRepository
import com.landalix.features.shared.domain.services.UserCenter

/**
 * 智能体创建流程导航 Feature
 *
 * 包含：
 * 1. 智能体创建主页面
 * 2. 智能体编辑主页面
 * 3. 标签选择页面
 */
fun NavGraphBuilder.agentFormNavigation(
    navController: NavHostController,
    authRepository: AuthRepository,
    userCenter: UserCenter
) {
    // 智能体创建主页面
    composable(AgentNavigation.AGENT_CREATE_ROUTE) { backStackEntry ->
        // 使用该路由返回栈条目作用域的 ViewModel
        val parentEntry = remember(backStackEntry) {
            // Looking up by route returns the topmost agent_create entry, which is this one;
            // keying remember on backStackEntry repeats the lookup only when the entry changes.
            navController.getBackStackEntry(AgentNavigation.AGENT_CREATE_ROUTE)
        }
        val viewModel: AgentCreateViewModel = hiltViewModel(parentEntry)

        AgentCreateScreen(
            mode = AgentCreateMode.Create,
            onNavigateBack = {
                navController.safePopBackStack()
            },
            onNavigateToTagEdit = {
                navController.navigate(AgentNavigation.AGENT_TAG_SELECT_ROUTE)
            },
            onAgentSaved = { agentId ->
                navController.safePopBackStack()
                navController.navigate(AgentNavigation.agentDetailRoute(agentId))
            },
            viewModel = viewModel,
            userCenter = userCenter
        )
    }

    // 智能体编辑主页面
    composable(
        route = "agent_edit/{agentId}",
        arguments = listOf(
            navArgument("agentId") {
                type = NavType.StringType
            }
        )
    ) { backStackEntry ->
        val agentId = backStackEntry.arguments?.getString("agentId") ?: return@composable
        // 使用该路由返回栈条目作用域的 ViewModel
        val parentEntry = remember(backStackEntry) {
            // The entry is found by the route template with its {agentId} placeholder, not by the
            // filled-in id, because that is how the destination was declared.
            navController.getBackStackEntry("agent_edit/{agentId}")
        }
        val viewModel: AgentCreateViewModel = hiltViewModel(parentEntry)

        // On save, this page writes updateType = BASIC_INFO into the previous entry's saved state
        // before popping, so the page it returns to can read what changed; with no previous entry
        // the write is skipped.
        AgentCreateScreen(
            mode = AgentCreateMode.Edit(agentId),
            onNavigateBack = {
                navController.safePopBackStack()
            },
            onNavigateToTagEdit = {
                navController.navigate(AgentNavigation.AGENT_TAG_SELECT_ROUTE)
            },
            onAgentSaved = { _ ->
                // 将更新类型存入上一个页面的返回栈条目
                navController.previousBackStackEntry?.savedStateHandle?.set("updateType", "BASIC_INFO")
                navController.safePopBackStack()
            },
            viewModel = viewModel,
            userCenter = userCenter
        )
    }

    // 标签选择页面
    composable(AgentNavigation.AGENT_TAG_SELECT_ROUTE) { backStackEntry ->
        // 获取上一个返回栈条目（创建/编辑页）的 ViewModel 实例，没有时使用默认的 ViewModelStoreOwner
        val parentEntry = remember(backStackEntry) { navController.previousBackStackEntry }
        // With a previous entry, this reuses the create or edit form's ViewModel, so
        // UpdateSelectedTags changes that form's state; without one, the default owner supplies a
        // separate instance that the form never sees.
        val viewModel: AgentCreateViewModel =
            parentEntry?.let { hiltViewModel(it) } ?: hiltViewModel()
        val createState by viewModel.state.collectAsState()

        // 分离的设计：
        // selectedTags - 用户在智能体创建/编辑表单中已选择的标签（表单自身状态）
        // availableTags - 所有可用推荐标签列表
        val selectedTags = createState.categoryInfo.selectedTags
        val availableTags = createState.categoryInfo.availableTags

        // The event is sent before popping, so the form already holds the new tags when it
        // reappears.
        TagSelectScreen(
            // 分离的标签数据：已选标签 + 可用标签
            selectedTags = selectedTags,
            recommendTags = availableTags,
            // 提交选中的标签
            onTagsSelected = { tags ->
                viewModel.onEvent(AgentCreateEvent.UpdateSelectedTags(tags))
                navController.safePopBackStack()
            },
            // 取消
            onNavigateBack = {
                navController.safePopBackStack()
            }
        )
    }
}
