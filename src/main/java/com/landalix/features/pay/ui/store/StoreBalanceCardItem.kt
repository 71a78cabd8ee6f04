/*
 * Places the store's balance card in a lazy grid cell. The card gets the balance from the current
 * state, the screen's currency type and the bill-click callback.
 */
package com.landalix.features.pay.ui.store

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.landalix.features.pay.domain.entity.CurrencyType

private class StoreBalanceCardItem(
    private val state: StoreState,
    private val currencyType: CurrencyType,
    private val onBillClick: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // with(scope) makes the LazyGridItemScope the receiver, so CurrencyBalanceCard is called
        // inside the grid item's scope.
        with(scope) {
            CurrencyBalanceCard(
                balance = state.balance,
                currencyType = currencyType,
                onBillClick = onBillClick,
            )
        }
    }
}
