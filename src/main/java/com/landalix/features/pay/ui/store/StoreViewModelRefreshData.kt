/*
 * Refreshes the store's balance for the current currency type and reports the outcome through
 * toasts. isRefreshing is raised before the repository call and lowered in finally, so it drops
 * after success, an error result, a thrown exception or cancellation. Only a successful result
 * changes state.
 */
package com.landalix.features.pay.ui.store

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.res.AppResources
import com.landalix.core.ui.toast.ToastManager
import java.util.concurrent.CancellationException

/**
 * 刷新当前货币余额，结束后总是清除刷新状态
 */
internal suspend fun StoreViewModel.refreshDataWork() {
    // Raised outside the try, so the finally below always has a raised flag to lower.
    updateState { copy(isRefreshing = true) }
    try {
        // 获取当前货币余额
        val balanceResult = payRepository.getCurrencyBalance(currentState.currencyType)
        when (balanceResult) {
            is Result.Success -> {
                // Success replaces the balance and clears errorInfo; the Error branch leaves both
                // as they were.
                updateState {
                    copy(
                        balance = balanceResult.data,
                        errorInfo = null,
                    )
                }
                ToastManager.success(i18n.getString(AppResources.string.message_operation_success))
            }
            is Result.Error -> {
                // 只显示 toast，不更新状态
                val errorMsg =
                    when (balanceResult.exception) {
                        is SiyaException.NetworkException ->
                            i18n.getString(
                                AppResources.string.error_network,
                            )
                        else -> i18n.getString(AppResources.string.error_refresh, balanceResult.exception.message ?: "")
                    }
                // A NetworkException gets the plain network message; any other exception fills
                // error_refresh with its message, or an empty string when it has none.
                ToastManager.error(errorMsg)
            }
            is Result.Loading -> {
                // Loading 状态不需要处理
            }
        }
    } catch (e: CancellationException) {
        // 协程取消需要继续向上抛出
        throw e
    } catch (e: Exception) {
        // Unexpected exceptions reuse the refresh message, filled with their own message.
        ToastManager.error(i18n.getString(AppResources.string.error_refresh, e.message ?: ""))
    } finally {
        // Also runs while the rethrown CancellationException propagates, so a cancelled refresh
        // does not leave the indicator on.
        updateState { copy(isRefreshing = false) }
    }
}
