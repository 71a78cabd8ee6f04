/*
 * Immutable chat list screen state with separate flags for initial load, refresh and paging.
 */
package com.landalix.features.chat.ui.tab

import com.landalix.features.chat.domain.entity.ChatContext

data class ChatListState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val chatContexts: List<ChatContext> = emptyList(),
    val error: String? = null,
    val currentPage: Int = 1,
    val hasMorePages: Boolean = true,
)
