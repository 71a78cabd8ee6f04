/*
 * Holds, as one immutable value implementing the MVI UiState contract, what a transaction history
 * screen shows: the loaded transactions, loading and paging flags, error text, and the filter
 * menus with their current selections and search text.
 */
package com.landalix.features.pay.ui.transaction

import com.landalix.core.common.api.mvi.UiState
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.MenuItem
import com.landalix.features.pay.domain.entity.MonthFilter
import com.landalix.features.pay.domain.entity.Transaction
import com.landalix.features.pay.domain.entity.TransactionFilter

/**
 * The defaults describe the state before any load: page 1 with hasMore true and no selections. The
 * direction and event-type menus each start with one item whose id is -1, so those lists are never
 * empty, while monthFilterList starts empty.
 */
data class TransactionHistoryState(
    val currencyType: CurrencyType = CurrencyType.POINTS,
    val transactions: List<Transaction> = emptyList(),
    val filter: TransactionFilter = TransactionFilter(),
    val availableEventTypes: List<String> = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: String? = null,
    val hasMore: Boolean = true,
    val currentPage: Int = 1,

    val directionFilterList: List<MenuItem> = listOf(MenuItem(-1, "", "")),
    val eventTypeFilterList: List<MenuItem> = listOf(MenuItem(-1, "", "")),
    val monthFilterList: List<MonthFilter> = listOf(),
    val directionSelected: MenuItem? = null,
    val eventTypeSelected: MenuItem? = null,
    val monthFilterSelected: MonthFilter? = null,
    val search: String = "",
    val showSearch: Boolean = false,
    val lastTap: Int = -1,
) : UiState
