/*
 * Gives other code one object through which to show the pay feature's store and transaction
 * history screens. Each function passes its arguments unchanged to the composable of the same name
 * in the ui packages.
 */
package com.landalix.features.pay

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.landalix.features.pay.domain.entity.CurrencyType

object PayScreenApi {
    @Composable
    fun StoreScreen(
        currencyType: CurrencyType,
        onNavigateBack: () -> Unit,
        onNavigateToTransactionHistory: (CurrencyType) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        com.landalix.features.pay.ui.store.StoreScreen(currencyType, onNavigateBack, onNavigateToTransactionHistory, modifier = modifier)
    }

    @Composable
    fun TransactionHistoryScreen(
        currencyType: CurrencyType,
        onNavigateBack: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        com.landalix.features.pay.ui.transaction.TransactionHistoryScreen(currencyType, onNavigateBack, modifier)
    }
}
