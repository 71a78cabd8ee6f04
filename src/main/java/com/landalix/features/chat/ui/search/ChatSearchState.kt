/*
 * Immutable UI state for the chat search screen: keyword or date search mode, selected and
 * available dates, results, loading, searched and error flags.
 */
package com.landalix.features.chat.ui.search

import com.landalix.core.common.api.mvi.UiState
import com.landalix.features.chat.domain.entity.ChatRecord

data class ChatSearchState(
    val isLoading: Boolean = false,
    val searchKeyword: String = "",
    val selectedDate: String? = null,
    val availableDates: Set<String> = emptySet(),
    val searchResults: List<ChatRecord> = emptyList(),
    val hasSearched: Boolean = false,
    val error: String? = null,
    val searchMode: SearchMode = SearchMode.KEYWORD
) : UiState
