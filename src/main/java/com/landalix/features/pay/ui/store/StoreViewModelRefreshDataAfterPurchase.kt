/*
 * After a purchase, forces user-home data to reload, then re-reads the balance without touching
 * isRefreshing or showing toasts. Failures are only logged, and an exception from
 * forceRefreshUserHome skips the balance read.
 */
package com.landalix.features.pay.ui.store

import com.landalix.core.common.api.result.Result

/**
 * 购买成功后刷新数据
 */
internal suspend fun StoreViewModel.refreshDataAfterPurchaseWork() {
    try {
        // 强制刷新用户信息
        this.userRepository.forceRefreshUserHome()

        // 刷新当前货币余额
        when (
            val balanceResult =
                payRepository.getCurrencyBalance(currentState.currencyType)
        ) {
            is Result.Success -> {
                // Only balance changes; errorInfo keeps its previous value.
                updateState { copy(balance = balanceResult.data) }
            }
            is Result.Error -> {
                logger.w("刷新余额失败: ${balanceResult.exception.message}")
            }
            is Result.Loading -> {
                // Loading 状态不需要处理
            }
        }
    } catch (e: Exception) {
        // The exception is passed along so the log keeps its stack trace.
        logger.e("刷新数据异常: ${e.message}", e)
    }
}
