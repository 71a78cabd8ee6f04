/*
 * Holds the string constants that drive navigation: graph names, start strategy, animation
 * durations, argument keys, per-feature route bases and deep-link templates. The helper functions
 * join a base and its values with "/" without encoding, so a value that itself contains "/" adds
 * extra path segments. DeepLinks builds URI templates on the siya scheme, using placeholder names
 * drawn from Arguments.
 */
package com.landalix.core.common.api.route

/**
 * 全局导航常量配置 (Route 封装策略)
 */
object NavigationConfig {

    // 业务图 Graph Routes
    object Graphs {
        const val AUTH = "auth_graph"
        const val CHAT = "chat_graph"
        const val AGENT = "agent_graph"
        const val USER = "user_graph"
        const val PAY = "pay_graph"
    }

    // 业务图切换相关
    object Strategy {
        /**
         * Before login the app starts in the auth graph, and after login it goes to the chat
         * graph. Both refer to Graphs constants, so renaming a graph string carries over here.
         */
        const val DEFAULT_START_DESTINATION = Graphs.AUTH
        const val POST_LOGIN_DESTINATION = Graphs.CHAT
        const val RESTORE_STATE_ON_TAB_SWITCH = true
        const val SAVE_STATE_ON_TAB_SWITCH = true
        const val LAUNCH_SINGLE_TOP = true
    }

    // 各模块的主入口
    object MainDestinations {
        /**
         * This is the same string as User.MAIN. Changing one without the other makes them diverge.
         */
        const val CHAT = "chat_main"
        const val AGENT = "agent_main"
        const val USER = "user_main"
    }

    object Animations {
        const val ENTER_DURATION = 300
        const val EXIT_DURATION = 300
        const val POP_ENTER_DURATION = 300
        const val POP_EXIT_DURATION = 300
    }

    /**
     * Five of these keys appear as placeholders in DeepLinks, such as {userId}. CURRENCY_ID
     * appears in none of them.
     */
    object Arguments {
        const val USER_ID = "userId"
        const val AGENT_ID = "agentId"
        const val CONTEXT_ID = "contextId"
        const val AMOUNT = "amount"
        const val TARGET_ID = "targetId"
        const val CURRENCY_ID = "currencyId"
    }

    object Auth {
        const val LOGIN = "login"
        const val THIRD_PARTY_LOGIN = "third_party_login"
    }

    object User {
        const val MAIN = "user_main"
        const val SETTINGS = "user_settings"
        const val PROFILE_EDIT = "profile_edit"

        /**
         * For example, mainRoute("42") gives "user_main/42".
         */
        fun mainRoute(userId: String) = "$MAIN/$userId"
        fun settingsRoute(userId: String) = "$SETTINGS/$userId"
        fun profileEditRoute(userId: String) = "$PROFILE_EDIT/$userId"
    }

    object Chat {
        const val LIST = "chat_list"
        const val DETAIL = "chat_detail"
        const val SEARCH = "chat_search"
        const val SETTINGS = "chat_settings"

        fun listRoute(userId: String) = "$LIST/$userId"
        /**
         * Detail and settings routes are keyed by context id, while list and search routes are
         * keyed by user id.
         */
        fun detailRoute(contextId: String) = "$DETAIL/$contextId"
        fun searchRoute(userId: String) = "$SEARCH/$userId"
        fun settingsRoute(contextId: String) = "$SETTINGS/$contextId"
    }

    object Agent {
        const val LIST = "agent_list"
        const val DETAIL = "agent_detail"
        const val CREATE = "agent_create"
        const val MY_AGENTS = "my_agents"

        fun detailRoute(agentId: String) = "$DETAIL/$agentId"
        fun myAgentsRoute(userId: String) = MY_AGENTS
    }

    object Pay {
        const val TRANSACTION_HISTORY = "transaction_history"
        const val PAYMENT = "payment"
        const val RECHARGE = "recharge"
        const val CURRENCY_DETAIL = "currency_detail"

        fun transactionHistoryRoute(userId: String) = "$TRANSACTION_HISTORY/$userId"
        /**
         * The two segments come in a fixed order, amount then target. For example,
         * paymentRoute("9.99", "u1") gives "payment/9.99/u1", with the amount passed as a string.
         */
        fun paymentRoute(amount: String, targetId: String) = "$PAYMENT/$amount/$targetId"
        fun rechargeRoute(userId: String) = "$RECHARGE/$userId"
        fun currencyDetailRoute(currencyId: String) = "$CURRENCY_DETAIL/$currencyId"
    }

    object DeepLinks {
        const val BASE_URL = "siya://app"
        const val USER_PROFILE = "$BASE_URL/user/{userId}"
        const val CHAT_DETAIL = "$BASE_URL/chat/{contextId}"
        const val AGENT_DETAIL = "$BASE_URL/agent/{agentId}"
        const val PAYMENT = "$BASE_URL/payment/{amount}/{targetId}"
    }
}
