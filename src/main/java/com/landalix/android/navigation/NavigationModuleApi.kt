/*
 * Splits navigation into per-domain interfaces under one namespace object, so a feature can depend
 * on only the slice it uses. GlobalNavigation extends all five domain interfaces and adds back and
 * external-link actions. NavigationImpl implements it, so one instance can be passed wherever a
 * narrower interface is expected. Any method added to a domain interface must also be implemented
 * in NavigationImpl.
 */
package com.landalix.android.navigation

/**
 * 导航API接口定义
 *
 * 按业务域组织对外导航能力
 */
object NavigationModuleApi {

    // ==================== 基础导航接口 ====================

    /**
     * 认证相关导航能力
     */
    interface AuthNavigation {
        fun navigateToLogin()
        fun onLoginSuccess()
    }

    /**
     * 聊天相关导航能力
     */
    interface ChatNavigation {
        fun navigateToChatList(userId: String)
        fun navigateToChatDetail(contextId: String)
        fun navigateToChatSearch(userId: String)
    }

    /**
     * 智能体相关导航能力
     */
    interface AgentNavigation {
        fun navigateToAgentDiscovery()
        fun navigateToAgentDetail(agentId: String)
        fun navigateToMyAgents(userId: String)
        fun navigateToAgentCreate()
    }

    /**
     * 支付相关导航能力
     */
    interface PayNavigation {
        /**
         * amount is a String that NavigationImpl places directly into the route path, so its
         * format must be one the payment destination accepts.
         */
        fun navigateToPayment(amount: String, targetId: String)
        fun navigateToRecharge(userId: String)
        fun navigateToTransactionHistory(userId: String)
        fun navigateToCurrencyDetail(currencyId: String)
    }

    /**
     * 用户相关导航能力
     */
    interface UserNavigation {
        fun navigateToUserMain()
        fun navigateToProfileEdit(userId: String)
        fun navigateToUserSettings(userId: String)
    }

    /**
     * 通用导航能力
     */
    interface GlobalNavigation : AuthNavigation, ChatNavigation, AgentNavigation, PayNavigation, UserNavigation {
        fun navigateBack()
        fun openExternalLink(url: String)
    }
}
