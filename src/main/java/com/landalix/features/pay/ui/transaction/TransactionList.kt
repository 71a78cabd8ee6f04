/*
 * Renders the transaction list with its loading, empty and paging-footer cases, plus the row and
 * empty-state composables. TransactionList picks a full-screen spinner, an empty item or the rows.
 * Each row is drawn through TransactionListItemContent, which also gets hasMore, isLoadingMore and
 * onLoadMore for requesting the next page. A footer spinner is appended while more rows are
 * loading.
 */
package com.landalix.features.pay.ui.transaction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ReceiptLong
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.ui.components.empty.SiyaEmptyState
import com.landalix.core.ui.components.progress.SiyaCircularProgressIndicator
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Transaction
import com.landalix.features.pay.domain.entity.TransactionFilter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The transaction rows, keyed by id. The first load shows a spinner, an empty result the empty state, and the next
 * page is asked for near the end of the list (see [TransactionListItemContent]).
 */
@Composable
fun TransactionList(
    listState: LazyListState,
    currencyType: CurrencyType,
    isLoading: Boolean,
    isLoadingMore: Boolean,
    hasMore: Boolean,
    onLoadMore: () -> Unit,
    transactions: List<Transaction>,
    filter: TransactionFilter,
    modifier: Modifier = Modifier,
) {
    // The spinner takes the whole screen only when loading with no rows. A reload while rows are
    // shown keeps the list and its scroll position.
    if (isLoading && transactions.isEmpty()) {
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            SiyaCircularProgressIndicator()
        }
        return
    }
    LazyColumn(state = listState, modifier = modifier.fillMaxSize()) {
        if (transactions.isEmpty()) {
            item(key = "empty") { TransactionListEmptyItem(currencyType, filter)(this) }
        } else {
            val content = TransactionListItemContent(transactions, currencyType, transactions, hasMore, isLoadingMore, onLoadMore)
            // Keys are transaction ids, so ids must be unique in the list; a duplicate key makes
            // LazyColumn throw.
            items(count = transactions.size, key = { index -> transactions[index].id }) { index -> content(this, index) }
        }
        // The footer goes after the rows or the empty item, so a next-page load adds a small
        // spinner at the end instead of replacing the list.
        if (isLoadingMore) {
            item(key = "loading_more", content = LoadingItemLambda)
        }
    }
}

/** One transaction: its event, time and signed amount. */
@Composable
fun TransactionItem(
    transaction: Transaction,
    currencyType: CurrencyType,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            SiyaText(text = transaction.event.displayName)
            SiyaText(
                text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(transaction.transactionTime)),
            )
        }
        SiyaText(
            text = (if (transaction.isExpense()) "-" else "+") + transaction.amount.abs().toPlainString() + " " + currencyType.code,
        )
    }
}

/** Shown when the list is empty; with an active filter it says that nothing matches. */
@Composable
fun EmptyTransactionState(
    currencyType: CurrencyType,
    hasActiveFilter: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        SiyaEmptyState(
            icon = Icons.AutoMirrored.Filled.ReceiptLong,
            title = stringIntl(R.string.message_empty_data),
            description = if (hasActiveFilter) stringIntl(R.string.pay_clear_filter) else currencyType.code,
        )
    }
}
