package com.landalix.features.pay.domain.entity

import java.util.Calendar

/**
 * One calendar month offered by the transaction history's month filter; month is 1..12. The range
 * runs from the first millisecond of the month to the last one, in the device's time zone.
 */
data class MonthFilter(
    val year: Int,
    val month: Int,
    val displayName: String
) {
    val startTimestamp: Long
        get() = monthStart(year, month - 1)

    val endTimestamp: Long
        get() = monthStart(year, month) - 1

    private fun monthStart(year: Int, zeroBasedMonth: Int): Long =
        Calendar.getInstance().apply {
            clear()
            set(year, zeroBasedMonth, 1, 0, 0, 0)
        }.timeInMillis
}
