package com.landalix.features.chat.ui.navigation

import androidx.navigation.NavController

// Extension functions to navigate with single-top launch
object ChatNavigationExtensions {

    /**
     * Navigate to chat detail.
     *
     * @param contextId           The chat context to open.
     * @param highlightMessageId  Optional message ID to highlight.
     */
    fun NavController.navigateToChatDetail(
        contextId: String,
        highlightMessageId: String? = null
    ) {
        // Only highlightMessageId is forwarded, so agentCategoryId is always omitted here.
        // launchSingleTop avoids pushing a second copy when this destination is already on top.
        navigate(
            route = ChatNavigation.chatDetailRoute(
                contextId = contextId,
                highlightMessageId = highlightMessageId
            ),
            builder = { launchSingleTop = true }
        )
    }

    fun NavController.navigateToChatList() {
        navigate(ChatNavigation.CHAT_LIST_ROUTE) { launchSingleTop = true }
    }

    fun NavController.navigateToChatSearch(contextId: String) {
        navigate(ChatNavigation.chatSearchRoute(contextId)) { launchSingleTop = true }
    }
}
