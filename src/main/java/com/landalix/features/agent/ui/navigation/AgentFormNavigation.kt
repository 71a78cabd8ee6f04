/*
 * Registers three routes on the navigation graph: creating an agent, editing an agent by id, and
 * picking tags. Each form route scopes an AgentFormViewModel to its own back stack entry. The tag
 * picker takes the view model of the entry directly below it, so when a form opens
 * "agent_tag_select", tags confirmed there are written into that form's state. Results leave a
 * form either by replacing it with the detail route or by writing to the previous entry's
 * savedStateHandle.
 */
package com.landalix.features.agent.ui.navigation

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.landalix.features.agent.ui.form.AgentFormEvent
import com.landalix.features.agent.ui.form.AgentFormMode
import com.landalix.features.agent.ui.form.AgentFormScreen
import com.landalix.features.agent.ui.form.AgentFormViewModel
import com.landalix.features.agent.ui.tag.TagSelectScreen
import com.landalix.features.auth.domain.repository.AuthRepository
import com.landalix.features.shared.domain.services.UserCenter

/**
 * 智能体表单导航图
 * 
 * 职责：
 * - 注册智能体表单页面（创建、编辑）和标签选择页面
 * - 管理ViewModel作用域，支持页面间状态共享
 * 
 * @param navController Navigation控制器
 * @param userCenter 用户中心服务
 */
fun NavGraphBuilder.agentFormNavigation(
    navController: NavController,
    authRepository: AuthRepository,
    userCenter: UserCenter
) {
    // 智能体创建页面
    composable("agent_create") { backStackEntry ->
        // 获取或创建共享的ViewModel实例（作用域到agent_create路由）
        val parentEntry = remember(backStackEntry) { navController.getBackStackEntry("agent_create") }
        // The entry looked up is this route's own entry, so the view model lives as long as the
        // create screen stays on the back stack. It is also the instance the tag picker finds
        // through previousBackStackEntry.
        val sharedViewModel = hiltViewModel<AgentFormViewModel>(parentEntry)
        
        // On submit, popping first removes the create form, so the detail route takes its place
        // instead of stacking above it; going back from the detail page skips the form.
        AgentFormScreen(
            mode = AgentFormMode.Create,
            onNavigateBack = { navController.popBackStack() },
            onOpenTagSelect = { navController.navigate("agent_tag_select") },
            onSubmitted = { agentId ->
                // 创建成功后跳转到智能体详情页
                // 先返回上一页，然后导航到智能体详情页
                navController.popBackStack()
                navController.navigate(AgentNavigation.agentDetailRoute(agentId))
            },
            viewModel = sharedViewModel,
            userCenter = userCenter,
        )
    }
    
    // 智能体编辑页面
    composable(
        "agent_edit/{agentId}",
        arguments = listOf(
            navArgument("agentId") { type = NavType.StringType }
        )
    ) { backStackEntry ->
        val agentId = backStackEntry.arguments?.getString("agentId")
        
        // When agentId is missing, nothing is rendered for this route.
        if (agentId != null) {
            // 获取或创建共享的ViewModel实例（作用域到agent_edit路由）
            val parentEntry = remember(backStackEntry) { navController.getBackStackEntry("agent_edit/{agentId}") }
            // Looking up the route pattern "agent_edit/{agentId}" returns the topmost entry of
            // that route, which is this one while the screen is shown.
            val sharedViewModel = hiltViewModel<AgentFormViewModel>(parentEntry)
            
            // After an edit, "updateType" is set to "BASIC_INFO" on the previous entry's
            // savedStateHandle so that screen can read it once it resumes. The value must be set
            // before popping, while previousBackStackEntry still refers to that screen.
            AgentFormScreen(
                mode = AgentFormMode.Edit(agentId),
                onNavigateBack = { navController.popBackStack() },
                onOpenTagSelect = { navController.navigate("agent_tag_select") },
                onSubmitted = { _ ->
                    // 编辑成功后通过SavedStateHandle传递更新类型，返回上一页
                    val previousBackStackEntry = navController.previousBackStackEntry
                    previousBackStackEntry?.savedStateHandle?.set("updateType", "BASIC_INFO")
                    navController.popBackStack()
                },
                viewModel = sharedViewModel,
                userCenter = userCenter,
            )
        }
    }
    
    // 标签选择页面
    composable("agent_tag_select") { backStackEntry ->
        // 获取父级backStackEntry中的ViewModel（如果存在）
        // 对于standalone使用场景，父级可能为null，需要新建ViewModel
        val parentEntry = remember(backStackEntry) { navController.previousBackStackEntry }
        // When the picker is opened from a form route, the previous entry is that form, so
        // hiltViewModel returns the instance the form already created. With no previous entry, a
        // view model is scoped to the current LocalViewModelStoreOwner, and a missing owner throws
        // IllegalStateException.
        val parentViewModel = if (parentEntry != null) {
            // 当前页面有父级，尝试获取共享的ViewModel实例（从父级路由获取）
            hiltViewModel<AgentFormViewModel>(parentEntry)
        } else {
            // 當前頁面無父級（Standalone模式）
            // 從 LocalViewModelStoreOwner 獲取當前的 ViewModelStoreOwner
            hiltViewModel<AgentFormViewModel>(
                LocalViewModelStoreOwner.current
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            )
        }
        
        // 从 ViewModel 的 state 中读取 selectedTags 和 availableTags（单一数据源原则）
        val formState by parentViewModel.state.collectAsState()
        
        // Confirming sends the tags to the shared view model before popping, so the form shows
        // them on return. Backing out without confirming leaves the form's selected tags
        // unchanged.
        TagSelectScreen(
            selectedTags = formState.categoryInfo.selectedTags,
            availableTags = formState.categoryInfo.availableTags,
            onTagsConfirmed = { confirmedTags ->
                // 将选中的标签更新到 ViewModel（单一数据源）
                parentViewModel.onEvent(AgentFormEvent.UpdateSelectedTags(confirmedTags))
                navController.popBackStack()
            },
            onBack = { navController.popBackStack() },
        )
    }
}
