/*
 * Implements every GlobalNavigation method by calling the wrapped NavHostController with a literal
 * route, with any arguments appended as path segments. A route that matches no destination in the
 * graph makes navigate throw IllegalArgumentException. Both login methods clear the whole back
 * stack before navigating.
 */
package com.landalix.android.navigation

import androidx.navigation.NavHostController
import com.landalix.android.navigation.NavigationModuleApi.GlobalNavigation
import com.landalix.features.agent.ui.navigation.AgentNavigationExtensions

/**
 * 导航接口的具体实现
 *
 * 提供各模块可以使用的完整导航功能
 */
class NavigationImpl(
    private val navController: NavHostController
) : GlobalNavigation {

    override fun navigateToChatList(userId: String) {
        navController.navigate("chat_list/$userId")
    }

    override fun navigateToChatDetail(contextId: String) {
        navController.navigate("chat_detail/$contextId")
    }

    override fun navigateToChatSearch(userId: String) {
        navController.navigate("chat_search/$userId")
    }

    override fun navigateToAgentDiscovery() {
        // The with block brings the AgentNavigationExtensions extension into scope, so the
        // discovery route string is defined there rather than in this class.
        with(AgentNavigationExtensions) { navController.navigateToAgentDiscovery() }
    }

    override fun navigateToAgentDetail(agentId: String) {
        navController.navigate("agent_detail/$agentId")
    }

    override fun navigateToMyAgents(userId: String) {
        navController.navigate("my_agents")
    }

    override fun navigateToAgentCreate() {
        navController.navigate("agent_create")
    }

    override fun navigateToPayment(amount: String, targetId: String) {
        // For example, amount "10.5" and targetId "abc" give the route "payment/10.5/abc".
        navController.navigate("payment/$amount/$targetId")
    }

    override fun navigateToRecharge(userId: String) {
        navController.navigate("recharge/$userId")
    }

    override fun navigateToTransactionHistory(userId: String) {
        navController.navigate("transaction_history/$userId")
    }

    override fun navigateToCurrencyDetail(currencyId: String) {
        navController.navigate("currency_detail/$currencyId")
    }

    override fun navigateToUserMain() {
        navController.navigate("user_main")
    }

    override fun navigateToProfileEdit(userId: String) {
        navController.navigate("profile_edit")
    }

    override fun navigateToUserSettings(userId: String) {
        navController.navigate("user_settings")
    }

    override fun navigateToLogin() {
        navController.navigate("login") {
            // Popping up to the graph id with inclusive set removes every entry, so pressing back
            // from login cannot return to a screen that needs a session.
            popUpTo(navController.graph.id) {
                inclusive = true
            }
        }
    }

    /**
     * Clears the stack in the same way as navigateToLogin, so discover_main becomes the only entry
     * and pressing back cannot return to login.
     */
    override fun onLoginSuccess() {
        // 登录成功后导航到主界面
        navController.navigate("discover_main") {
            // 清空返回栈
            popUpTo(navController.graph.id) {
                inclusive = true
            }
        }
    }

    override fun navigateBack() {
        // Popping only when a previous entry exists keeps the root destination on screen, so on
        // the first screen this call does nothing instead of emptying the stack.
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        }
    }

    override fun openExternalLink(url: String) {
        // 不执行任何操作
    }
}
