/*
 * Wraps NavHostController.navigate with the route builders from AgentNavigation, so callers need
 * not assemble route strings; because the extensions are members of the object, they must be
 * called with it in scope, e.g. inside with(AgentNavigationExtensions).
 */
package com.landalix.features.agent.ui.navigation

import androidx.navigation.NavHostController

/**
 * Navigation Extension Functions
 * 导航扩展函数
 */
object AgentNavigationExtensions {
    fun NavHostController.navigateToAgentCreate() {
        this.navigate(AgentNavigation.agentCreateRoute())
    }

    fun NavHostController.navigateToAgentDetail(agentId: String) {
        this.navigate(AgentNavigation.agentDetailRoute(agentId))
    }

    fun NavHostController.navigateToAgentDiscovery() {
        this.navigate(AgentNavigation.agentDiscoveryRoute())
    }
}
