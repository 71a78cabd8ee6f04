/*
 * Declares the closed set of chat-search user intents as a sealed UiEvent hierarchy, letting a
 * when over it be exhaustive; payload-free cases are data objects.
 */
package com.landalix.features.chat.ui.search

import com.landalix.core.common.api.mvi.UiEvent

sealed class ChatSearchEvent : UiEvent {

    data class InitializeSearch(val contextId: String) : ChatSearchEvent()
    data class SwitchSearchMode(val mode: SearchMode) : ChatSearchEvent()
    data class UpdateSearchKeyword(val keyword: String) : ChatSearchEvent()
    /**
     * The date is a plain String, so its format is not checked here.
     */
    data class UpdateSelectedDate(val date: String) : ChatSearchEvent()
    data class SearchByKeyword(val contextId: String) : ChatSearchEvent()
    data class SearchByDate(val contextId: String) : ChatSearchEvent()
    data object ClearSearch : ChatSearchEvent()
    data class NavigateToMessage(val messageId: String) : ChatSearchEvent()
    data object ClearError : ChatSearchEvent()
}
