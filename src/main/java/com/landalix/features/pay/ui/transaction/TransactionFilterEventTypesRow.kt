/*
 * Renders a horizontal row of filled tag chips that edit the event-type part of a shared
 * TransactionFilter. A leading chip resets the selection, and then each available type gets a chip
 * that toggles it in or out. Every click writes a copied filter straight into the MutableState, so
 * any reader of that state sees the change.
 */
package com.landalix.features.pay.ui.transaction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

import com.landalix.core.res.AppResources
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.features.pay.domain.entity.TransactionFilter

@Composable
internal fun TransactionFilterEventTypesRow(
    availableEventTypes: List<String>,
    filter: MutableState<TransactionFilter>,
) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Leading chip clears the event type selection
        item {
            // Selected whenever eventTypes is null or empty, so both mean no type restriction.
            SiyaTagButton(
                type = TagButtonType.FILLED,
                filledSelected = filter.value.eventTypes.isNullOrEmpty(),
                onClick = { filter.value = filter.value.copy(eventTypes = null) },
                label = stringIntl(AppResources.string.pay_all_types),
            )
        }
        // Keying by the type string needs availableEventTypes to hold no duplicates, since lazy
        // list keys must be unique.
        items(
            availableEventTypes,
            key = { it },
        ) { type ->
            SiyaTagButton(
                type = TagButtonType.FILLED,
                filledSelected = type in (filter.value.eventTypes ?: emptyList()),
                onClick = {
                    val cur = filter.value.eventTypes.orEmpty()
                    filter.value =
                        filter.value.copy(
                            eventTypes =
                                if (type in cur) {
                                    // Removing the last selected type stores null instead of an
                                    // empty list, e.g. cur [a] minus a gives [], which becomes
                                    // null and reselects the leading chip.
                                    val next = cur - type
                                    if (next.isEmpty()) null else next.toList()
                                } else {
                                    (cur + type).toList()
                                },
                        )
                },
                label = JSON_FIELD_TO_KIND[type]?.let { stringIntl(it) } ?: type,
            )
        }
    }
}
