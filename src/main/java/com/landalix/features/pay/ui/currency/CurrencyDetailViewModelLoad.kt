/*
 * Loads the store homepage for one currency type by collecting a flow of Result values and folding
 * each one into CurrencyDetailState through pure copy helpers. The currency type is set and any
 * old error is cleared before collection starts, and the call then suspends for as long as the
 * flow keeps emitting. Loading and error states are applied only while the product list is empty,
 * so a screen that already shows products keeps them through later reloads and failures.
 */
package com.landalix.features.pay.ui.currency

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.res.R
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.usecase.StoreHomepageData

/**
 * CurrencyDetailViewModel - 数据加载逻辑扩展函数
 */

// ==================== 数据加载逻辑 ====================

/**
 * 加载商城首页数据
 */
internal suspend fun CurrencyDetailViewModel.loadStoreHomepage(currencyType: CurrencyType) {
    // 设置货币类型并清除错误信息
    updateState { withCurrencyType(currencyType, it) }

    // 监听流
    getStoreHomepageUseCase.getStoreHomepageFlow(currencyType)
            .collect { result ->
                when (result) {
                    is Result.Success -> {
                        // 数据加载成功
                        updateStateWithData(result.data)
                    }
                    is Result.Error -> {
                        // 错误处理：仅在没有商品数据时区分不同错误类型
                        if (currentState.products.isEmpty()) {
                            // The when takes the first matching branch, so ServerError is tested
                            // before the broader NetworkException check; ResourceNotFound maps to
                            // an empty-data message and anything else to a generic failure.
                            val errorInfo = when (result.exception) {
                                is SiyaException.NetworkException.ServerError -> {
                                    // 服务器错误 - 发送错误提示并返回提示信息
                                    val errorMessage = (result.exception as SiyaException.NetworkException.ServerError).errorMessage
                                    // Only server errors also send a one-off error effect with the
                                    // server's message, besides storing that message as
                                    // UnknownError in state.
                                    sendEffect(CurrencyDetailEffect.ShowError(errorMessage))
                                    ErrorInfo.UnknownError(errorMessage)
                                }
                                is SiyaException.NetworkException -> {
                                    // 网络错误
                                    ErrorInfo.NetworkError(
                                            i18n.getString(R.string.error_network)
                                    )
                                }
                                is SiyaException.BusinessException.ResourceNotFound -> {
                                    // 数据为空
                                    ErrorInfo.DataError(
                                            i18n.getString(R.string.message_empty_data)
                                    )
                                }
                                else -> {
                                    // 其他错误
                                    ErrorInfo.UnknownError(
                                            i18n.getString(R.string.error_operation_failed)
                                    )
                                }
                            }
                            // When products are already present, an error leaves state unchanged.
                            updateState { withErrorInfo(errorInfo, it) }
                        }
                    }
                    is Result.Loading -> {
                        // 没有商品数据时显示加载状态
                        if (currentState.products.isEmpty()) {
                            // Skipped when products exist, so a refresh does not swap visible
                            // products for a loading state.
                            updateState { withLoading(it) }
                        }
                    }
                }
            }
}

// ==================== 状态更新函数 ====================

/**
 * 设置错误信息
 */
internal fun withErrorInfo(errorInfo: ErrorInfo, state: CurrencyDetailState): CurrencyDetailState {
    // Ends loading so the error replaces the spinner, while other fields, products included, stay
    // as they were.
    return state.copy(isLoading = false, errorInfo = errorInfo)
}

/**
 * 设置加载状态
 */
internal fun withLoading(state: CurrencyDetailState): CurrencyDetailState {
    return state.copy(isLoading = true)
}

/**
 * 设置货币类型
 */
internal fun withCurrencyType(
        currencyType: CurrencyType,
        state: CurrencyDetailState
): CurrencyDetailState {
    // Leaves isLoading untouched and drops errorInfo, so an error from an earlier load is not
    // shown for the new currency.
    return state.copy(currencyType = currencyType, errorInfo = null)
}
