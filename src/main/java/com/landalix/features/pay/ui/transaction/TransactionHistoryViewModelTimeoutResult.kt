/*
 * Runs loadTransactionHistoryWithSync for the given currency type, with no other work here.
 */
package com.landalix.features.pay.ui.transaction

import com.landalix.features.pay.domain.entity.CurrencyType

// 加载交易历史并同步
// @param currencyType 币种偏好
internal suspend fun TransactionHistoryViewModel.timeoutResult(
    currencyType: CurrencyType
) {
    loadTransactionHistoryWithSync(currencyType = currencyType)
}
