package com.landalix.features.chat.ui.navigation

object ChatNavigation {

    const val CHAT_LIST_ROUTE = "chat_list"
    const val CHAT_DETAIL_ROUTE = "chat_detail"
    const val CHAT_SEARCH_ROUTE = "chat_search_messages"
    const val CHAT_SETTINGS_ROUTE = "chat_settings"

    /**
     * Builds the full route for a chat detail screen.
     *
     * @param contextId       The chat context ID (path param).
     * @param agentCategoryId Optional agent category ID (query param).
     * @param highlightMessageId Optional message ID to highlight (query param).
     */
    fun chatDetailRoute(
        contextId: String,
        agentCategoryId: String? = null,
        highlightMessageId: String? = null
    ): String {
        val base = "$CHAT_DETAIL_ROUTE/$contextId"
        // Null parameters are left out entirely, and agentCategoryId always comes before
        // highlightMessageId.
        val queryParams = buildList {
            agentCategoryId?.let { add("agentCategoryId=$it") }
            highlightMessageId?.let { add("highlightMessageId=$it") }
        }
        // Example: ("c1", highlightMessageId = "m9") gives "chat_detail/c1?highlightMessageId=m9";
        // with no optional IDs, just "chat_detail/c1".
        return if (queryParams.isEmpty()) base else "$base?${queryParams.joinToString("&")}"
    }

    fun chatSettingsRoute(contextId: String) = "$CHAT_SETTINGS_ROUTE/$contextId"
    fun chatSearchRoute(contextId: String) = "$CHAT_SEARCH_ROUTE/$contextId"
}
