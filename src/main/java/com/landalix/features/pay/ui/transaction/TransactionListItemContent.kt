/*
 * Draws one transaction row of the lazy list and starts paging as the user nears the end of the
 * loaded data.
 */
package com.landalix.features.pay.ui.transaction

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Transaction

internal class TransactionListItemContent(
    private val items: List<Transaction>,
    private val currencyType: CurrencyType,
    private val transactions: List<Transaction>,
    private val hasMore: Boolean,
    private val isLoadingMore: Boolean,
    private val onLoadMore: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The row comes from items, but the paging threshold is measured against transactions.
        val transaction = items[index]
        TransactionItem(
            transaction = transaction,
            currencyType = currencyType
        )
        // Request the next page once one of the last five items is shown
        if (
            index >= transactions.size - 5 &&
            hasMore &&
            !isLoadingMore
        ) {
            // Keying on index and size reruns the effect only when either changes. With 20
            // transactions, rows 15 to 19 qualify. Once isLoadingMore turns true the check fails
            // until a larger page arrives.
            LaunchedEffect(index, transactions.size) {
                onLoadMore()
            }
        }
    }
}
