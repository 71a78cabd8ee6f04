/*
 * Takes a filtered transaction list as a suspending function value, logs its size and writes it
 * into the view model's state through updateState, which also clears the loading flag.
 */
package com.landalix.features.pay.ui.transaction

import com.landalix.features.pay.domain.entity.Transaction

/**
 * We have a filtered list of transactions. Reset the list to the filtered list.
 **/

internal class StartObservingFilterChanges3(private val viewModel: TransactionHistoryViewModel) :
    suspend (List<Transaction>) -> Unit {
    override suspend fun invoke(list: List<Transaction>) {
        viewModel.logger.d("Filtered: ${list.size} transactions")
        viewModel.updateState { state -> applyFilteredList(list, state) }
    }

    companion object {
        /**
         * canLoadMore is true only when the list holds 20 or more items, so 19 transactions give
         * false and 20 give true.
         */
        fun applyFilteredList(
            list: List<Transaction>,
            state: TransactionHistoryState
        ) = state.copy(
            list = list,
            isLoading = false,
            canLoadMore = list.size >= 20,
        )
    }
}
