package com.landalix.features.pay.ui.transaction

import com.landalix.core.common.api.mvi.UiEffect

/**
 * Side effects for the transaction history screen.
 */
sealed class TransactionHistoryEffect : UiEffect {

    /**
     * Error effect to show error message to user
     */
    data class ShowError(val message: String) : TransactionHistoryEffect()
}
