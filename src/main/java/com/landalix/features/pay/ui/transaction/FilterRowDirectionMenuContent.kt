/*
 * Turns each direction option into one dropdown entry, in list order. A tap first hands the item
 * to onDirectionItemClick and then calls onTapMenu with -1; an empty list shows no entries at all.
 */
package com.landalix.features.pay.ui.transaction

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.landalix.core.ui.components.dropdown.SiyaDropdownMenuItem
import com.landalix.features.pay.domain.entity.MenuItem

internal class FilterRowDirectionMenuContent(
    private val directionFilter: List<MenuItem>,
    private val onDirectionItemClick: (MenuItem) -> Unit,
    private val onTapMenu: (Int) -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
            directionFilter.forEach { item ->
                SiyaDropdownMenuItem(
                    text = item.name,
                    onClick = remember(onDirectionItemClick, item, onTapMenu) {
                        {
                            onDirectionItemClick(item)
                            onTapMenu(-1)
                        }
                    }
                )
            }
    }
}
