/*
 * Hands the view model a resolver that maps four string resource ids to localized texts the caller
 * has already loaded.
 */
package com.landalix.features.pay.ui.transaction

import com.landalix.core.res.AppResources

/**
 * 构建交易过滤菜单
 */
internal fun buildTransactionFilterMenu(
    directionIncomeStr: String,
    directionConsumeStr: String,
    directionAllStr: String,
    timeAllStr: String,
    viewModel: TransactionHistoryViewModel,
) {
    // 将传入的参数转换为 Map 方便查询
    val strMap =
        mapOf(
            AppResources.string.direction_income to directionIncomeStr,
            AppResources.string.direction_consume to directionConsumeStr,
            AppResources.string.direction_all to directionAllStr,
            AppResources.string.time_all to timeAllStr,
        )
    // Any other resource id resolves to an empty string rather than failing.
    viewModel.buildFilterMenu { resId: Int -> strMap[resId] ?: "" }
}
