/*
 * Builds the transaction history screen body as a composable that takes scaffold padding, stacking
 * the filter row, the search field and the transaction list in a column. Each child gets its
 * values from the shared state holder. User actions go back only through the view model: filter
 * choices, menu taps and search text call their own handlers, while paging is sent as a LoadMore
 * event. Because fields are read through state.value inside invoke, a new state from the view
 * model recomposes the children that use it.
 */
package com.landalix.features.pay.ui.transaction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.landalix.features.pay.domain.entity.CurrencyType

/**
 * Implements the composable padding-to-Unit function type, so an instance can be passed wherever
 * such a content lambda is expected.
 */
internal class TransactionHistoryScreenContent (
    private val modifier: Modifier,
    private val viewModel: TransactionHistoryViewModel,
    private val state: State<TransactionHistoryState>,
    private val listState: LazyListState,
    private val currencyType: CurrencyType,
) : @Composable (PaddingValues) -> Unit {
    
    @Composable
    override fun invoke(paddingValues: PaddingValues) {

        // The caller's modifier comes first, so its settings apply before the column fills the
        // size and insets by the padding.
        Column(
            modifier = modifier.fillMaxSize().padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            FilterRow(
                directionFilterList = state.value.directionFilterList,
                eventTypeFilterList = state.value.eventTypeFilterList,
                monthFilterList = state.value.monthFilterList,
                directionSelected = state.value.directionSelected,
                eventTypeSelected = state.value.eventTypeSelected,
                monthFilterSelected = state.value.monthFilterSelected,
                onSelectedDirection = { viewModel.onDirectionFilterChange(it) },
                onSelectedEventType = { viewModel.onEventTypeFilterChange(it) },
                onSelectedMonth = { filter -> viewModel.onMonthFilterChange(filter) },
                lastTap = state.value.lastTap,
                onMenuTapped = { viewModel.onTapMenu(it) },
                showSearch = state.value.showSearch,
                // Toggles the search bar visibility
                onSearchClicked = {
                    viewModel.updateSearchState(!state.value.showSearch)
                }
            )
            // Shares the showSearch flag that the filter row toggles. Closing always sets the flag
            // to false instead of flipping it, so a close can never reopen the field.
            Search(
                search = state.value.search,
                onSearchChanged = { viewModel.onChangeSearch(it) },
                showSearch = state.value.showSearch,
                onCloseSearch = { viewModel.updateSearchState(false) }
            )
            // Unlike the filters, paging is sent as an event. The loading flags and hasMore let
            // the list decide when to ask for more.
            TransactionList(
                listState = listState,
                currencyType = currencyType,
                isLoading = state.value.isLoading,
                isLoadingMore = state.value.isLoadingMore,
                hasMore = state.value.hasMore,
                onLoadMore = {
                    viewModel.onEvent(TransactionHistoryEvent.LoadMore)
                },
                transactions = state.value.transactions,
                filter = state.value.filter
            )
        }
    }
}
