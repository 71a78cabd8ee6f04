/*
 * Builds the menu entries for the transaction filters and maps event type strings to string
 * resource ids, picking a lookup table by currency type. The caller supplies the function that
 * turns ids into text.
 */
package com.landalix.features.pay.ui.transaction

import com.landalix.core.common.api.extensions.orDefault
import com.landalix.core.res.R as AppResources
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.MenuItem

class TransactionModel {

    /**
     * Each item's index is its position, so all is 0, income 1 and consume 2. The third argument
     * is always an empty string.
     */
    fun buildDirectionFilterMenu(transformer: (id: Int) -> String): List<MenuItem> = listOf(
        AppResources.string.direction_all,
        AppResources.string.direction_income,
        AppResources.string.direction_consume,
    ).mapIndexed { index, id ->
        MenuItem(
            index = index,
            name = transformer(id),
            "",
        )
    }

    /**
     * Holds only the all entry, and its index is -1 rather than 0, unlike the direction menu.
     */
    fun buildEventTypeFilterMenu(transformer: (id: Int) -> String): List<MenuItem> = listOf(
        AppResources.string.event_type_all,
    ).map { id ->
        MenuItem(
            index = -1,
            name = transformer(id),
            "",
        )
    }

    fun mapEventTypeStringId(eventType: String, currencyType: CurrencyType): Int {
        // Any currency type other than KOLA and CREDITS uses the points table.
        val dictionary = when (currencyType) {
            CurrencyType.KOLA -> KOLA_EVENT_TYPE_DICTIONARY
            CurrencyType.CREDITS -> CREDITS_EVENT_TYPE_DICTIONARY
            else -> POINTS_EVENT_TYPE_DICTIONARY
        }

        return dictionary[eventType].orDefault()
    }

    /**
     * The shown name of an event type: its string in the currency's dictionary, or the raw event type when the
     * dictionary has none (id -1).
     */
    fun getEventTypeDisplayName(eventType: String, currencyType: CurrencyType, stringProvider: (Int) -> String): String {
        val resId = mapEventTypeStringId(eventType, currencyType)
        return if (resId != -1) stringProvider(resId) else eventType
    }
}
