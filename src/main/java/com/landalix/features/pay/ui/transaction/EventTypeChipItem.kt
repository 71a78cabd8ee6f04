/*
 * Renders the event-type chip at a given index of a string list and binds it to a shared
 * TransactionFilter state. The chip is selected when its string equals the filter's eventType, and
 * clicking stores that string. Clicking an already selected chip keeps it selected rather than
 * toggling it off.
 */
package com.landalix.features.pay.ui.transaction

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.landalix.core.ui.components.chip.SiyaFilterChip
import com.landalix.core.ui.components.chip.SiyaFilterChipConfig
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.features.pay.domain.entity.TransactionFilter

private class EventTypeChipItem(
    private val items: List<String>,
    private val filter: MutableState<TransactionFilter>,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie in 0 until items.size, or List.get throws; the string serves as both
        // the label and the stored filter value.
        val eventType = items[index]
        SiyaFilterChip(
            selected = eventTypeSelected(eventType),
            onClick = { selectEventType(eventType) },
            label = eventType,
            config = SiyaFilterChipConfig(ComponentStyle.Outlined, false),
        )
    }

    /**
     * This is plain string equality, so duplicate entries in items would all show as selected
     * together.
     */
    private fun LazyItemScope.eventTypeSelected(eventType: String): Boolean = filter.value.eventType == eventType

    private fun selectEventType(eventType: String) {
        // copy leaves every other filter field unchanged.
        filter.value = filter.value.copy(eventType = eventType)
    }
}
