/*
 * Builds the month dropdown with a fixed leading entry for all time, then one entry per
 * MonthFilter in list order. Every tap reports a selection to onMonthFilterClick and then calls
 * onTapMenu with -1. With an empty list, only the all-time entry is shown.
 */
package com.landalix.features.pay.ui.transaction

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.landalix.core.res.R
import com.landalix.core.ui.components.dropdown.SiyaDropdownMenuItem
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.features.pay.domain.entity.MonthFilter

internal class FilterRowMonthMenuContent(
    private val onMonthFilterClick: (MonthFilter?) -> Unit,
    private val onTapMenu: (Int) -> Unit,
    private val monthFilterList: List<MonthFilter>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
            SiyaDropdownMenuItem(
                text = stringIntl(R.string.time_all),
                onClick = remember(onMonthFilterClick, onTapMenu) {
                    {
                        // Selecting all time reports null, the same value for which
                        // FilterChipsRowContent shows no month chip.
                        onMonthFilterClick(null)
                        onTapMenu(-1)
                    }
                }
            )
            monthFilterList.forEach { month ->
                SiyaDropdownMenuItem(
                    text = month.displayName,
                    onClick = remember(onMonthFilterClick, month, onTapMenu) {
                        {
                            onMonthFilterClick(month)
                            onTapMenu(-1)
                        }
                    }
                )
            }
    }
}
