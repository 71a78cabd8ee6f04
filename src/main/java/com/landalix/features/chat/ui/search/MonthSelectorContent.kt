/*
 * Shows a fixed-height scrollable list of months around a given current month, highlights that
 * month and reports a tapped month through the callback. The invoke operator only hosts the list,
 * while the companion builds its items from the month range, the keys and the colors.
 */
package com.landalix.features.chat.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.theme.SiyaTheme
import java.time.YearMonth

internal class MonthSelectorContent(private val currentMonth: YearMonth, private val onMonthSelected: (YearMonth) -> Unit) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The fixed height bounds the lazy list so that it scrolls inside the surrounding column.
        LazyColumn(modifier = Modifier.height(200.dp)) { buildMonthItems(currentMonth, onMonthSelected, this) }
    }

    private companion object {
        /**
         * The sequence is infinite, so takeWhile ends it: starting twelve months back and running
         * to six months ahead gives 19 entries, with curr plus six kept and curr plus seven
         * stopping it.
         */
        fun buildMonthItems(curr: YearMonth, onSelect: (YearMonth) -> Unit, lazyColumn: LazyListScope) {
            // Months from a year before the current one up to six months after it
            val months = generateSequence(curr.minusMonths(12)) { it.nextMonth() }
                .takeWhile { isWithinSixMonths(curr, it) }
                .toList()
            // Each key is the month's year-month text, which is unique per month, so rows keep
            // their identity.
            lazyColumn.items(months, key = { monthKey(it) }) { m ->
                SiyaText(
                    formatYearMonth(m), Modifier
                        .fillMaxWidth()
                        .clickable { onSelect(m) }
                        .padding(16.dp), SiyaTextConfig(
                        SiyaTheme.typography.bodyMedium, if (m == curr) {
                            // Only the month equal to curr gets the primary color.
                            SiyaTheme.colors.primary
                        } else {
                            SiyaTheme.colors.onSurface
                        }
                    )
                )
            }
        }

        fun YearMonth.nextMonth(): YearMonth = plusMonths(1)

        fun monthKey(month: YearMonth): String = month.toString()

        fun isWithinSixMonths(target: YearMonth, visible: YearMonth) = visible <= target.plusMonths(6)
    }
}
