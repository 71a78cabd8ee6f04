package com.landalix.features.pay.ui.transaction

import com.landalix.core.res.R
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.MenuItem

// 将 eventType 列表转换为筛选菜单项
// @param availableEventTypes 可用的 eventType 列表
// @param eventTypeFilter 没有可用 eventType 时使用的默认筛选项
// @param stringProvider 字符串提供者，用于获取国际化字符串
// @param currencyType 币种偏好
// @param startIndex 菜单项起始ID
// @return 筛选菜单项列表
internal fun TransactionHistoryViewModel.convertEventTypeFilter(
    availableEventTypes: List<String>,
    eventTypeFilter: List<MenuItem>,
    stringProvider: (Int) -> String,
    currencyType: CurrencyType,
    startIndex: Int
): List<MenuItem> {
    // 如果没有可用的 eventType，使用默认筛选项
    if (availableEventTypes.isEmpty()) {
        // The defaults are returned as given, with no "All" entry added.
        return eventTypeFilter
    }

    return buildList {
        // "全部"选项
        add(MenuItem(-1, stringProvider(R.string.event_type_all), ""))

        // 根据可用的 eventType 生成筛选项
        availableEventTypes.forEachIndexed { index, eventType ->
            val resId = model.mapEventTypeStringId(eventType, currencyType)
            // A resource id of -1 means the event type has no mapped string, so the raw event type
            // is shown as the label.
            val label = if (resId != -1) stringProvider(resId) else eventType
            // Ids run from startIndex by position. For example, startIndex 10 gives 10, 11 and 12
            // for three types.
            add(MenuItem(startIndex + index, label, eventType))
        }
    }
}
