package com.landalix.features.agent.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Composable responsible for displaying the user's recent search history and allowing re-selection or clearing.
 *
 * @property viewModel The ViewModel used to dispatch history-related events.
 * @property state The current UI state containing the search history.
 */
class SearchHistoryItem(
    private val viewModel: AgentSearchViewModel,
    private val state: State<AgentSearchState>
) {

    /**
     * Renders the [SearchHistorySection] and passes relevant callbacks for history interaction.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A tapped keyword goes out as SelectHistoryItem rather than being written into the query
        // here, so the view model decides what a selection does. Reading state.value makes this
        // recompose when history changes.
        SearchHistorySection(
            searchHistory = state.value.searchHistory,
            onHistoryItemClick = { keyword ->
                viewModel.onEvent(
                    AgentSearchEvent.SelectHistoryItem(
                        keyword
                    )
                )
            },
            onClearHistory = {
                viewModel.onEvent(
                    AgentSearchEvent.ClearSearchHistory
                )
            }
        )
    }
}
