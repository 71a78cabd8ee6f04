package com.landalix.features.agent.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.ui.components.dialog.SiyaAlertDialog
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.features.shared.domain.models.Agent

/**
 * Content composable for the Agent Search screen.
 *
 * This component defines the main UI layout and content for the agent search screen,
 * including the lazy list of all UI items, the search input field, search history,
 * search results list, empty state, and any error dialogs.
 *
 * @property state The composite UI state holding search query, results, history, loading state, and errors.
 * @property viewModel The [AgentSearchViewModel] responsible for dispatching user events related to search.
 */
class AgentSearchContent(
    private val state: State<AgentSearchState>,
    private val viewModel: AgentSearchViewModel
) {
    /**
     * Composable invoke method that builds the entire content of the Agent Search screen.
     *
     * Internally composes multiple composables such as [SearchResults], [EmptySearchResults].
     * Also displays an error dialog when applicable.
     *
     * @param paddingValues Padding values provided by the parent scaffold.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Main content layout combining list, results, and error dialogs
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The list takes the height of its items, and a shown results or empty view takes the
            // height left below it. It holds only the input field and history; results and the
            // empty state are not items of it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = { buildLazyList(this, viewModel, state) }
            )

            // Show search results
            if (state.value.searchResults.isNotEmpty()) {
                // Non-empty results take precedence over the empty state, even when the query is
                // blank or a search is running. isSearching and hasMoreResults are passed through
                // with them.
                SearchResults(
                    results = state.value.searchResults,
                    isSearching = state.value.isSearching,
                    hasMoreResults = state.value.hasMoreResults,
                    onAgentClick = { agent -> navigateToAgentDetail(viewModel, agent) },
                    onLoadMore = { loadMoreResults(viewModel) },
                    modifier = Modifier.fillMaxSize().weight(1f)
                )
            }
            // Show empty state
            else if (state.value.searchQuery.isNotBlank() && !state.value.isSearching) {
                // This shows only when there are no results, the query has non-whitespace text and
                // no search is running. A blank query or an in-flight search shows neither view.
                EmptySearchResults(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .padding(16.dp),
                )
            }
            // Display error dialog if needed
            val error = state.value.error
            // The dialog stays on screen for as long as state.error is non-null, and it comes back
            // on any recomposition while the error remains.
            if (error != null) {
                // The title is always the generic unknown-error string, and the specific text goes
                // in message. Outside dismissal and the confirm button both send ClearError.
                SiyaAlertDialog(
                    onDismissRequest = { dismissError(viewModel) },
                    title = stringIntl(R.string.error_unknown),
                    confirmButton = { ErrorConfirmButton(viewModel).invoke() },
                    text = error
                )
            }
        }
    }

    /**
     * These helpers take the view model as a parameter and hold no reference to the content
     * instance.
     */
    companion object {
        /**
         * Builds the main lazy list items in the UI.
         *
         * Includes the search input field, conditionally shows the search history if the query is blank.
         */
        private fun buildLazyList(
            scope: LazyListScope,
            viewModel: AgentSearchViewModel,
            state: State<AgentSearchState>
        ) {
            // The input field is always the first item, whatever the query or history.
            scope.item(
                content = {
                    SearchInputFieldItem(viewModel, state).invoke(this)
                }
            )

            // Show search history when no search query
            if (state.value.searchQuery.isBlank() && state.value.searchHistory.isNotEmpty()) {
                // History shows only when the query is empty or whitespace and at least one entry
                // exists, so typing any visible character hides it.
                scope.item(
                    content = {
                        SearchHistoryItem(viewModel, state).invoke(this)
                    }
                )
            }
        }

        /**
         * Dispatches an event to dismiss the current error.
         *
         * @param model The [AgentSearchViewModel] to dispatch the event to.
         */
        private fun dismissError(model: AgentSearchViewModel) {
            model.onEvent(AgentSearchEvent.ClearError)
        }

        /**
         * Dispatches an event to navigate to the detailed view of a selected agent.
         *
         * @param model The [AgentSearchViewModel] to dispatch the event to.
         * @param agent The agent whose detail screen is to be opened.
         */
        private fun navigateToAgentDetail(model: AgentSearchViewModel, agent: Agent) {
            // Only the agent id is forwarded; no other agent data goes with the event.
            model.onEvent(AgentSearchEvent.NavigateToAgentDetail(agent.id))
        }

        /**
         * Dispatches an event to load more search results.
         *
         * @param model The [AgentSearchViewModel] to dispatch the event to.
         */
        private fun loadMoreResults(model: AgentSearchViewModel) {
            model.onEvent(AgentSearchEvent.LoadMoreResults)
        }
    }
}
