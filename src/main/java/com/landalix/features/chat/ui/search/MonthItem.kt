/*
 * Renders one month of a scrolling list as a padded column. It shows a bold title from
 * formatYearMonth, then CalendarGrid for that month with the shared set of dates that have
 * messages and the selection callback, then a divider when another month follows. The month is
 * looked up by index in monthsList, so the index must lie within that list.
 */
package com.landalix.features.chat.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.theme.SiyaTheme
import java.time.YearMonth

internal class MonthItem(
	private val monthsList: List<YearMonth>,
	private val availableDates: Set<String>,
	private val onDateSelected: (String) -> Unit
) {
	@Composable
	operator fun invoke(monthsList: LazyItemScope, index: Int) {
		// The parameter named monthsList is the item scope and shadows the field, so this is
		// needed to reach the list.
		val yearMonth = this.monthsList[index]
		Column(
			modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			SiyaText(
				text = formatYearMonth(yearMonth),
				modifier = Modifier.padding(bottom = 8.dp),
				config =
					SiyaTextConfig(
						style = SiyaTheme.typography.titleMedium,
						fontWeight = FontWeight.Bold
					)
			)
			CalendarGrid(yearMonth, availableDates, onDateSelected)
			// Separator between months, omitted after the last one
			if (index < this.monthsList.size - 1) {
				HorizontalDivider(
					modifier = Modifier.padding(vertical = 16.dp),
					color = SiyaTheme.colors.outlineVariant
				)
			}
		}
	}
}
