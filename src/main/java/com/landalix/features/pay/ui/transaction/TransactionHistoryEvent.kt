package com.landalix.features.pay.ui.transaction

import com.landalix.core.common.api.mvi.UiEvent
import com.landalix.features.pay.domain.entity.CurrencyType

/**
 * User interactions for the transaction history screen.
 */
sealed class TransactionHistoryEvent : UiEvent {
    /**
     * Load transaction history data.
     *
     * @property currencyType The currency type to load transactions for.
     */
    data class LoadTransactionHistory(val currencyType: CurrencyType) :
        TransactionHistoryEvent()

    /**
     * Refresh the data.
     */
    data object RefreshData : TransactionHistoryEvent()

    /**
     * Load more transactions.
     */
    data object LoadMore : TransactionHistoryEvent()

    /**
     * Clear the error message.
     */
    data object ClearError : TransactionHistoryEvent()
}
