/*
 * Loads the store homepage for a currency type by collecting a flow of results into view state. A
 * success replaces the balance and product list and selects the first product. Loading and error
 * results change the screen only when no products are shown yet.
 */
package com.landalix.features.pay.ui.store

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.res.AppResources
import com.landalix.features.pay.domain.entity.CurrencyType

/**
 * 加载货币详情数据
 */
internal suspend fun StoreViewModel.loadCurrencyDetailWork(type: CurrencyType) {
    // The new type is recorded and any earlier error is cleared first, so a stale error is not
    // shown while the new currency loads.
    updateState { copy(currencyType = type, errorInfo = null) }
    
    // collect suspends for as long as the flow keeps emitting, so this call returns only when the
    // flow completes.
    getStoreHomepageUseCase.getStoreHomepageFlow(type).collect { result ->
        when (result) {
            is Result.Success -> {
                // On an empty product list, firstOrNull leaves selectedProduct null. Any earlier
                // selection is replaced on every success.
                val firstProduct = result.data.products.firstOrNull()
                updateState {
                    copy(
                        isLoading = false,
                        errorInfo = null,
                        balance = result.data.balance,
                        products = result.data.products,
                        selectedProduct = firstProduct,
                        isRefreshing = false
                    )
                }
            }
            is Result.Error -> {
                // While products are already shown, errors are dropped and the list stays visible.
                // An empty screen gets an error chosen by exception type: network error, not-found
                // as empty data, or unknown for anything else.
                if (currentState.products.isEmpty()) {
                    val errorInfo = when (result.exception) {
                        is SiyaException.NetworkException -> ErrorInfo.NetworkError(
                            i18n.getString(AppResources.string.error_network)
                        )
                        is SiyaException.BusinessException.ResourceNotFound -> ErrorInfo.DataError(
                            i18n.getString(AppResources.string.message_empty_data)
                        )
                        else -> ErrorInfo.UnknownError(
                            i18n.getString(AppResources.string.error_operation_failed)
                        )
                    }
                    updateState { 
                        copy(
                            isLoading = false,
                            errorInfo = errorInfo
                        )
                    }
                }
            }
            is Result.Loading -> {
                // The same rule applies to loading: a refresh over existing products does not
                // switch the screen to the loading state.
                if (currentState.products.isEmpty()) {
                    updateState { copy(isLoading = true) }
                }
            }
        }
    }
}
