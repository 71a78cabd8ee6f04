/*
 * Fetches the event types for the current state's currency from the repository.
 */
package com.landalix.features.pay.ui.transaction

import com.landalix.core.common.api.result.Result

// 获取可用的event_type列表，用于动态生成筛选项
internal suspend fun TransactionHistoryViewModel.eventTypesResult(
): Result<List<String>> {
    // Returns the result as is.
    return transactionRepository.getEventTypes(
        currencyType = currentState.currencyType
    )
}
