/*
 * Builds one dropdown entry for each event type option. A tap reports the chosen MenuItem to
 * onEventTypeItemClick and afterwards calls onTapMenu with -1, always in that order.
 */
package com.landalix.features.pay.ui.transaction

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.landalix.core.ui.components.dropdown.SiyaDropdownMenuItem
import com.landalix.features.pay.domain.entity.MenuItem

internal class FilterRowEventTypeMenuContent(
    private val eventTypeFilter: List<MenuItem>,
    private val onEventTypeItemClick: (MenuItem) -> Unit,
    private val onTapMenu: (Int) -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
            eventTypeFilter.forEach { item ->
                SiyaDropdownMenuItem(
                    text = item.name,
                    onClick = remember(onEventTypeItemClick, item, onTapMenu) {
                        {
                            onEventTypeItemClick(item)
                            onTapMenu(-1)
                        }
                    }
                )
            }
    }
}
