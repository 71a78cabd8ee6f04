/*
 * Renders one day cell of a month grid. The grid index is turned into a day of currentMonth and
 * then into a yyyy-MM-dd string. That string is checked against availableDates and against today's
 * date, and the results go to DateCell.
 */
package com.landalix.features.chat.ui.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class CalendarDayItem(
	private val items: List<Int>,
	private val currentMonth: YearMonth,
	private val availableDates: Set<String>,
	private val onDateSelected: (String) -> Unit
) {
	@Composable
	operator fun invoke(items: LazyGridItemScope, index: Int) {
		// The parameter named items shadows the list field, so this is needed. For example, index
		// 3 with items [1, 2, 3, 4] gives day 4.
		val dayOfMonth = this.items[index]
		// atDay throws DateTimeException for a day the month lacks, so every entry in items must
		// be a valid day of currentMonth.
		val currentDate = currentMonth.atDay(dayOfMonth)
		// Lookup in availableDates is exact string equality, so its entries must use this same
		// zero-padded form; day 5 ends in -05.
		val dateString = currentDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
		val hasMessages = availableDates.contains(dateString)
		val isToday = currentDate == LocalDate.now()

		// Keyed on all three inputs, so the action is only rebuilt when one of them changes.
		val onClick =
			remember(hasMessages, onDateSelected, dateString) {
				DateCellClickAction(hasMessages, onDateSelected, dateString)
			}

		DateCell(
			dayOfMonth = dayOfMonth,
			hasMessages = hasMessages,
			isToday = isToday,
			onClick = onClick
		)
	}
}
