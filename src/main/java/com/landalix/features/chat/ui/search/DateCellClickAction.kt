/*
 * Click handler for a date cell: it reports the date only when that date has messages.
 */
package com.landalix.features.chat.ui.search

internal class DateCellClickAction(
	private val hasMessages: Boolean,
	private val onDateSelected: (String) -> Unit,
	private val dateString: String
) : () -> Unit {
	override fun invoke() {
		if (hasMessages) onDateSelected(dateString)
	}
}
