/*
 * Orders number pairs newest first by folding each into first*100+second, e.g. (5,3) becomes 503.
 */
package com.landalix.features.pay.ui.transaction

import kotlin.Comparator

// 月份倒序比较器
internal class MonthDescendingComparator : Comparator<Pair<Number, Number>> {
    override fun compare(o1: Pair<Number, Number>, o2: Pair<Number, Number>): Int {
        // Operands are swapped, giving descending order.
        val monthKey1 = o2.first.toInt() * 100 + o2.second.toInt()
        val monthKey2 = o1.first.toInt() * 100 + o1.second.toInt()
        return monthKey1.compareTo(monthKey2)
    }
}
