package com.landalix.features.agent.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Composable responsible for displaying the search input field and handling query updates and clearing.
 *
 * @property viewModel The ViewModel used to dispatch search-related events.
 * @property state The current UI state representing the search query.
 */
class SearchInputFieldItem(
    private val viewModel: AgentSearchViewModel,
    private val state: State<AgentSearchState>
) {

    /**
     * Renders a [SearchInputField] that dispatches [AgentSearchEvent.UpdateSearchQuery] on text change
     * and [AgentSearchEvent.ClearSearch] on clearing the field.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The field is controlled: it displays state.value.searchQuery, so a typed character
        // appears only once the view model writes it back into the state. Every change sends
        // UpdateSearchQuery.
        SearchInputField(
            searchQuery = state.value.searchQuery,
            onQueryChange = { query ->
                viewModel.onEvent(
                    AgentSearchEvent.UpdateSearchQuery(
                        query
                    )
                )
            },
            onClearSearch = {
                viewModel.onEvent(
                    AgentSearchEvent.ClearSearch
                )
            }
        )
    }
}
