/*
 * Renders the chat search screen from a ChatSearchViewModel state snapshot plus two MutableStates
 * owned by the caller, and turns user input into ChatSearchEvent calls on the view model. The
 * search bar edits only the local keyword; the view model hears about it only when a non-blank
 * search is submitted. The state's hasSearched flag picks between the result list and the date
 * calendar. The isLoading and error fields add overlays inside the same Box. The event helpers sit
 * in the companion object and take every value they touch as a parameter.
 */
package com.landalix.features.chat.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.landalix.core.ui.components.card.SiyaCard
import com.landalix.core.ui.components.progress.SiyaCircularProgressIndicator
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Content of the search screen: optional search bar, then either the search results or the
 * date calendar, with loading and error overlays on top.
 */
class ChatSearchScreenContent(
    private val viewModel: ChatSearchViewModel,
    private val contextId: String,
    private val showSearchBar: MutableState<Boolean>,
    private val searchKeyword: MutableState<String>,
    private val state: State<ChatSearchState>
) {

    /**
     * Reads showSearchBar and state.value during composition, so a change to either recomposes
     * this content.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(SiyaTheme.colors.background)
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (showSearchBar.value) {
                // The query shown is the current local text, and typing writes straight back into
                // searchKeyword with no view-model event per keystroke.
                val kwSearchBar = searchKeyword.value
                val onKwChange = remember {
                    { keyword: String -> updateKeywordState(searchKeyword, keyword) }
                }
                    // Keyed on viewModel and contextId. The lambda reads searchKeyword.value when
                    // it is called rather than capturing kwSearchBar, so it submits the latest
                    // text even though it is not rebuilt when the text changes.
                    val onKwSubmit = remember(viewModel, contextId) {
                        { submitKeywordSearch(viewModel, contextId, searchKeyword) }
                    }
                    // Keyed only on viewModel; it resets both caller-owned states before telling
                    // the view model to clear.
                    val onClose = remember(viewModel) {
                        { closeSearch(viewModel, showSearchBar, searchKeyword) }
                    }
                    SearchBar(
                        query = kwSearchBar,
                        onQueryChange = onKwChange,
                        onSearch = onKwSubmit,
                        onClose = onClose
                    )
            }

            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Once a search has run, the results replace the calendar; until then, picking an
                // available date starts a search.
                if (state.value.hasSearched) {
                    val results = state.value.searchResults
                    val onMessageClick = remember(viewModel) {
                        { messageId: String -> navigateToMessage(viewModel, messageId) }
                    }
                    SearchResultsList(
                        results = results,
                        onMessageClick = onMessageClick
                    )
                } else {
                    val dates = state.value.availableDates
                    val onDateSelect = remember(viewModel, contextId) {
                        { date: String -> selectDateAndSearch(viewModel, contextId, date) }
                    }
                    CalendarView(
                        availableDates = dates,
                        onDateSelect = onDateSelect
                    )
                }

                // Drawn after the list or calendar inside the same Box, so the spinner sits on top
                // of that content rather than replacing it.
                if (state.value.isLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        SiyaCircularProgressIndicator()
                    }
                }

                // Read into a local so the null check and the text use one snapshot of the error;
                // the card is drawn last and pinned to the bottom, above the spinner if both show.
                val err = state.value.error
                if (err != null) {
                    SiyaCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .align(Alignment.BottomCenter)
                    ) {
                        SiyaText(
                            text = err,
                            modifier = Modifier.padding(16.dp),
                            config = SiyaTextConfig(color = SiyaTheme.colors.error)
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Sends the chosen date before SearchByDate, so the date update reaches the view model
         * ahead of the search request for contextId.
         */
        private fun selectDateAndSearch(
            viewModel: ChatSearchViewModel,
            contextId: String,
            date: String
        ) {
            viewModel.onEvent(ChatSearchEvent.UpdateSelectedDate(date))
            viewModel.onEvent(ChatSearchEvent.SearchByDate(contextId))
        }

        private fun navigateToMessage(viewModel: ChatSearchViewModel, messageId: String) {
            viewModel.onEvent(ChatSearchEvent.NavigateToMessage(messageId))
        }

        private fun updateKeywordState(searchKeyword: MutableState<String>, keyword: String) {
            searchKeyword.value = keyword
        }

        private fun submitKeywordSearch(
            viewModel: ChatSearchViewModel,
            contextId: String,
            searchKeyword: MutableState<String>
        ) {
            // Blank input sends nothing: with "   " no event fires and the screen stays as it was,
            // while non-blank text is passed on as typed, untrimmed.
            if (searchKeyword.value.isNotBlank()) {
                viewModel.onEvent(ChatSearchEvent.UpdateSearchKeyword(searchKeyword.value))
                viewModel.onEvent(ChatSearchEvent.SearchByKeyword(contextId))
            }
        }

        private fun closeSearch(
            viewModel: ChatSearchViewModel,
            showSearchBar: MutableState<Boolean>,
            searchKeyword: MutableState<String>
        ) {
            // Hides the bar and empties the local text, then sends ClearSearch to the view model.
            showSearchBar.value = false
            searchKeyword.value = ""
            viewModel.onEvent(ChatSearchEvent.ClearSearch)
        }
    }
}
