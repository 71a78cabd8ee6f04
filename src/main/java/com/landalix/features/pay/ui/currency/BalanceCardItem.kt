package com.landalix.features.pay.ui.currency

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.CurrencyType as _CurrencyTypeUnused

/**
 * Composable for rendering the balance card in the grid.
 * Reads the balance from the current screen state.
 *
 * @param state The screen state holding the balance
 * @param currencyType The currency type
 * @param viewModel The ViewModel for handling events
 */
@Composable
private fun LazyGridItemScope.BalanceCardItem(
    state: State<CurrencyDetailState>,
    currencyType: CurrencyType,
    viewModel: CurrencyDetailViewModel
) {
    // Reads the balance from state inside this item, so a balance change re-reads it here.
    val balance = state.value.balance
    // Keyed on the ViewModel, so the card gets the same click lambda across recompositions until
    // the ViewModel changes.
    val onBillClick = remember(viewModel) {
        { onBillClick(viewModel) }
    }
    CurrencyBalanceCard(
        balance = balance,
        currencyType = currencyType,
        onBillClick = onBillClick
    )
}

private fun onBillClick(viewModel: CurrencyDetailViewModel) {
    viewModel.onEvent(CurrencyDetailEvent.OnBillClick)
}
