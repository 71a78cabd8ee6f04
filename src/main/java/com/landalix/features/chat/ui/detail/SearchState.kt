package com.landalix.features.chat.ui.detail

import com.landalix.features.chat.domain.entity.ChatMessage

/**
 * Groups the search mode, the search keyword and the matching messages.
 */
data class SearchState(
    val isSearchMode: Boolean = false,
    val searchKeyword: String = "",
    val searchResults: List<ChatMessage> = emptyList()
)
