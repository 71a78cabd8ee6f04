/*
 * Performs the first transaction history load for one currency while holding the model's network
 * mutex, so it never overlaps a refresh that takes the same lock. It sets state, builds the filter
 * menu, then refreshes with a 30 second limit. Database and filter observers start only after a
 * refresh that finishes in time; a timeout or failure clears loading, shows a localized error and
 * starts no observers.
 */
package com.landalix.features.pay.ui.transaction

import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import com.landalix.features.pay.domain.entity.CurrencyType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs the initial load flow: resolves the username, checks whether a sync is needed,
 * builds the filter menu, loads within a 30 second timeout, then starts observing
 * local changes and filter changes.
 */
internal class LoadTransactionHistory(
    private val model: TransactionHistoryViewModel,
    private val currencyType: CurrencyType
) {
    suspend fun run() {
        model.networkRequestMutex.withLock {
            // A fixed name stands in when there is no current username, so the sync check still
            // runs.
            val userName = model.userCenter.getCurrentUsername() ?: "default_user"
            val needsSync = model.transactionRepository.needsTransactionSync(userName, currencyType)
            model.updateState {
                // The spinner shows only when a sync is needed, and any error from an earlier
                // attempt is cleared.
                it.copy(currencyType = currencyType, isLoading = needsSync, error = null)
            }
            model.buildInitialFilterMenu()
            try {
                // withTimeoutOrNull returns null on timeout, so the block returns Unit to make a
                // finished refresh non-null.
                val timeoutResult = withTimeoutOrNull(30_000) {
                    val refreshResult = model.transactionRepository.refreshTransactionHistory(currencyType)
                    // Throwing here sends a repository Error to the generic catch below; Success
                    // and Loading both count as finished.
                    if (refreshResult is Result.Error) throw refreshResult.exception
                    Unit
                }
                if (timeoutResult == null) {
                    model.logger.w("Transaction history loading timed out after 30 seconds")
                    model.updateState { state ->
                        state.copy(isLoading = false, error = model.i18n.getString(R.string.error_load_timeout))
                    }
                } else {
                    model.startObservingDatabaseChanges(currencyType)
                    model.startObservingFilterChanges(currencyType)
                }
            } catch (e: CancellationException) {
                model.updateState { it.copy(isLoading = false) }
                // Rethrowing keeps cancellation propagating after loading is reset.
                throw e
            } catch (e: Exception) {
                model.logger.e(e, "Failed to load transaction history")
                model.updateState { state ->
                    state.copy(isLoading = false, error = model.i18n.getString(R.string.error_load_transaction_history, e.message ?: ""))
                }
            }
        }
    }
}
