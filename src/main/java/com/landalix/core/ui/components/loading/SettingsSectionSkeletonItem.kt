package com.landalix.core.ui.components.loading

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Settings section skeleton for the list item at [index].
 *
 * @param index The section index; earlier sections show more item placeholders
 */
@Composable
fun LazyItemScope.SettingsSectionSkeletonItem(index: Int) {
    // Index 0 gets 4 item placeholders and index 1 gets 3. Every other index, including negative
    // ones, gets 2.
    val itemCount =
        when (index) {
            0 -> 4
            1 -> 3
            else -> 2
        }

    SettingsSectionSkeleton(itemCount = itemCount)
}
