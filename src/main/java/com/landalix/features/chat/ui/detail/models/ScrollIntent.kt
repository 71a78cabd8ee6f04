/*
 * Pairs a scroll target with a priority and creation time so that competing scroll requests can be
 * ranked against each other.
 */
package com.landalix.features.chat.ui.detail.models

data class ScrollIntent(
    val priority: ScrollPriority,
    val target: ScrollTarget,
    val timestamp: Long = System.currentTimeMillis()
) {
    fun shouldOverride(other: ScrollIntent?): Boolean {
        return when {
            other == null -> true
            priority.level > other.priority.level -> true
            // When levels are equal, the newer intent wins, so identical timestamps do not
            // override.
            priority.level == other.priority.level -> timestamp > other.timestamp
            else -> false
        }
    }
}
