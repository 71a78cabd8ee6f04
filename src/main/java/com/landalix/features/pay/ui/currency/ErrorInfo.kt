/*
 * Sealed hierarchy of error kinds; each subtype passes its errorMessage up as the shared message.
 */
package com.landalix.features.pay.ui.currency

sealed class ErrorInfo(val message: String) {
    data class DataError(val errorMessage: String) : ErrorInfo(errorMessage)
    data class NetworkError(val errorMessage: String) : ErrorInfo(errorMessage)
    data class UnknownError(val errorMessage: String) : ErrorInfo(errorMessage)

    /**
     * Exhaustive over the three subtypes; only DataError yields false.
     */
    fun isRetryable(): Boolean = when (this) {
        is NetworkError -> true
        is DataError -> false
        is UnknownError -> true
    }
}
