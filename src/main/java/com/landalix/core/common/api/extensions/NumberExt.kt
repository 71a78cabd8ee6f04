/*
 * Null fallbacks for Int and Long, plus compact count text with K, M and B suffixes, where each
 * threshold is set so that rounding never prints 1000 of the smaller unit.
 */
package com.landalix.core.common.api.extensions

fun Int?.orZero(): Int = this ?: 0
/**
 * Null maps to -1, not to 0 as with orZero.
 */
fun Int?.orDefault(): Int = this ?: -1
public fun Int.formatCompact(): String {
    // Values below 1_000, negatives included, fall through to plain toString.
    return when {
        // The M threshold is 999_950 rather than a million because from there the K branch would
        // round to "1000.0K"; 999_949 still gives "999.9K".
        this >= 999_950 -> {
            val num = this / 1_000_000.0
            // The whole-number check runs before rounding, so 1_999_999 gives "2.0M" and 999_999
            // gives "1.0M".
            if (num % 1.0 == 0.0) {
                "${num.toInt()}M"
            } else {
                // String.format uses the default locale, so the decimal separator may be a comma.
                String.format("%.1fM", num)
            }
        }
        this >= 1_000 -> {
            val num = this / 1_000.0
            if (num % 1.0 == 0.0) {
                "${num.toInt()}K"
            } else {
                String.format("%.1fK", num)
            }
        }
        else -> this.toString()
    }
}
fun Long?.orZero(): Long = this ?: 0

public fun Long.formatCompact(): String {
    return when {
        // The same rounding edge applies to billions: 999_950_000 is 0.99995 billion and prints
        // "1.0B".
        this >= 999_950_000 -> {
            val num = this / 1_000_000_000.0
            if (num % 1.0 == 0.0) {
                "${num.toInt()}B"
            } else {
                String.format("%.1fB", num)
            }
        }
        this >= 999_950 -> {
            val num = this / 1_000_000.0
            if (num % 1.0 == 0.0) {
                "${num.toInt()}M"
            } else {
                String.format("%.1fM", num)
            }
        }
        this >= 1_000 -> {
            val num = this / 1_000.0
            if (num % 1.0 == 0.0) {
                "${num.toInt()}K"
            } else {
                String.format("%.1fK", num)
            }
        }
        else -> this.toString()
    }
}

/**
 * Thousands shown with a K unit: 1500 gives "1.5K", 2000 gives "2K", 999 stays "999".
 */
fun Int.formatUnitK(): String {
    // There is no M step, so 1_500_000 gives "1500K".
    if (this < 1_000) return this.toString()
    val num = this / 1_000.0
    return if (num % 1.0 == 0.0) "${num.toInt()}K" else String.format("%.1fK", num)
}
