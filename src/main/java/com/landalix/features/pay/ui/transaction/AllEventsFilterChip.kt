/*
 * Renders one outlined filter chip, labeled with the localized "all" string, that clears the
 * event-type part of a shared TransactionFilter state. It shows as selected whenever no event type
 * is set, and clicking writes a copy of the filter with eventType set to null.
 */
package com.landalix.features.pay.ui.transaction

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.landalix.core.res.R
import com.landalix.core.ui.components.chip.SiyaFilterChip
import com.landalix.core.ui.components.chip.SiyaFilterChipConfig
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.features.pay.domain.entity.TransactionFilter

/**
 * The chip keeps no state of its own; it reads and writes the MutableState handed in, so the
 * caller owns the filter.
 */
private class AllEventsFilterChip(
    private val filter: MutableState<TransactionFilter>,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        SiyaFilterChip(
            selected = eventTypeSelected(),
            onClick = { resetFilter(filter) },
            label = stringIntl(R.string.pay_all),
            config = SiyaFilterChipConfig(ComponentStyle.Outlined, false),
        )
    }

    /**
     * An empty-string eventType is not null, so it still leaves this chip unselected.
     */
    private fun LazyItemScope.eventTypeSelected(): Boolean = filter.value.eventType == null

    companion object {

        private fun resetFilter(filter: MutableState<TransactionFilter>) {
            // copy replaces only eventType, so a chosen transactionType survives the reset.
            filter.value = filter.value.copy(eventType = null)
        }
    }
}
