/*
 * Holds the agent feature's route strings and builds the routes whose path carries an agent id.
 */
package com.landalix.features.agent.ui.navigation

object AgentNavigation {
    // Route constants (without prefix)
    const val AGENT_SEARCH_ROUTE = "agent_search"
    const val AGENT_DISCOVERY_ROUTE = "agent_discovery"
    const val AGENT_DETAIL_ROUTE = "agent_detail"
    const val AGENT_INTIMACY_ROUTE = "agent_intimacy_detail"

    //智能体创建
    const val AGENT_CREATE_ROUTE = "agent_create"
    //智能体创建 标签选择
    const val AGENT_TAG_SELECT_ROUTE = "agent_tag_select"

    /**
     * This is only the prefix: the registered edit destination is agent_edit/{agentId}, which
     * editAgentRoute fills in, e.g. agent_edit/42.
     */
    const val AGENT_EDIT_ROUTE = "agent_edit"
    const val AGENT_CHARACTER_EDIT = "agent_character_edit"
    const val AGENT_STAR_DIAMOND = "agent_star_diamond"

    // Helper functions for building routes with arguments
    fun agentDetailRoute(agentId: String) = "agent_detail/$agentId"
    fun agentSearchRoute() = AGENT_SEARCH_ROUTE
    fun agentDiscoveryRoute() = AGENT_DISCOVERY_ROUTE
    /**
     * Yields the same string as AGENT_CREATE_ROUTE, so it matches the registered create
     * destination.
     */
    fun agentCreateRoute() = "agent_create"
    fun editAgentRoute(agentId: String) = "agent_edit/$agentId"
}
