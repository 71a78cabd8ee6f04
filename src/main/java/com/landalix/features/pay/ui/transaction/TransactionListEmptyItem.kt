/*
 * Renders the placeholder that takes the place of list rows. It passes whether the filter is
 * active and sizes the placeholder to the lazy list's parent.
 */
package com.landalix.features.pay.ui.transaction

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.TransactionFilter

internal class TransactionListEmptyItem(
    private val currencyType: CurrencyType,
    private val filter: TransactionFilter,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        EmptyTransactionState(
            currencyType = currencyType,
            hasActiveFilter = filter.hasActiveFilter(),
            modifier = with(scope) { Modifier.fillParentMaxSize() }
        )
    }
}
