/*
 * Binds one month to a month callback, giving a no-argument action that reports that month.
 */
package com.landalix.features.chat.ui.search

import java.time.YearMonth

private class MonthSelectAction(
    private val onMonthSelected: (YearMonth) -> Unit,
    private val month: YearMonth
) : () -> Unit {
    override fun invoke() {
        onMonthSelected.invoke(month)
    }
}
