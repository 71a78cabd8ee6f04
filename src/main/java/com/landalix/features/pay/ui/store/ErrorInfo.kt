/*
 * Models UI errors as three sealed variants, each passing its errorMessage up as the shared
 * message.
 */
package com.landalix.features.pay.ui.store

/**
 * UI‑specific error representation.
 */
sealed class ErrorInfo(val message: String) {
    /** Whether the failed operation can be retried. */
    val isRetryable: Boolean get() = when (this) {
        is NetworkError -> true
        is DataError -> false
        is UnknownError -> true
    }
    data class NetworkError(val errorMessage: String) : ErrorInfo(errorMessage)
    /**
     * Data failures are the only variant that isRetryable reports as not retryable.
     */
    data class DataError(val errorMessage: String) : ErrorInfo(errorMessage)
    data class UnknownError(val errorMessage: String) : ErrorInfo(errorMessage)
}
