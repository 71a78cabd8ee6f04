/*
 * Runs a manual refresh for the currency already held in state, under the same network mutex as
 * the initial load, so it waits for any load in progress. Failures are sent as a one-shot
 * ShowError effect instead of being written into state, so the current list stays on screen.
 * isRefreshing is set before the try block and cleared in finally, so it resets on success,
 * failure and cancellation alike.
 */
package com.landalix.features.pay.ui.transaction

import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock

/**
 * Runs the refresh flow: fetches latest transaction history from repository.
 */
internal class RefreshData(
    private val model: TransactionHistoryViewModel
) {
    suspend fun run() {
        model.networkRequestMutex.withLock {
            // Setting the flag outside the try block pairs it with the reset in finally.
            model.updateState { copy(isRefreshing = true) }
            try {
                val currentState = model.currentState
                // Uses the currency stored in state by the initial load.
                val currencyType = currentState.currencyType
                val userName = model.userCenter.getCurrentUsername()
                val timeoutResult = model.transactionRepository.refreshTransactionHistory(currencyType)
                when (timeoutResult) {
                    is Result.Success -> {}
                    is Result.Error -> {
                        val errorMessage = model.i18n.getString(R.string.error_refresh, timeoutResult.exception.message ?: "")
                        model.sendEffect(TransactionHistoryEffect.ShowError(errorMessage))
                    }
                    is Result.Loading -> {}
                }
            } catch (e: CancellationException) {
                // Cancellation propagates unchanged; the finally block still clears isRefreshing.
                throw e
            } catch (e: Exception) {
                val errorMessage = model.i18n.getString(R.string.error_refresh, e.message ?: "")
                model.sendEffect(TransactionHistoryEffect.ShowError(errorMessage))
            } finally {
                model.updateState { copy(isRefreshing = false) }
            }
        }
    }
}
