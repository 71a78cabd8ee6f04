package com.landalix.features.pay.ui.transaction

import kotlinx.coroutines.flow.FlowCollector

// Collects one-off effects of the transaction history screen
object TransactionHistoryEffectCollector : FlowCollector<TransactionHistoryEffect> {
    override suspend fun emit(value: TransactionHistoryEffect) {
        // ShowError is consumed with no action, so errors show nothing here.
        when (value) {
            is TransactionHistoryEffect.ShowError -> {}
        }
    }
}
