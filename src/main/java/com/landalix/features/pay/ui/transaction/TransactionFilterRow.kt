/*
 * Renders the transaction filter bar and the keyword field below it. FilterRow builds three
 * FilterMenuTitle dropdowns whose open state comes only from lastTap, plus a search toggle icon.
 * Every open, close and selection is reported upward, so these composables hold no state and
 * redraw only from new arguments. Search is shown or hidden by the same showSearch flag that
 * switches the icon.
 */
package com.landalix.features.pay.ui.transaction

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.ui.components.search.SiyaSearchBar
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.features.pay.domain.entity.MenuItem
import com.landalix.features.pay.domain.entity.MonthFilter

/**
 * The three filter menus of the transaction history (direction, event type, month) and the search toggle. The open
 * menu is the view model's `lastTap` (0, 1, 2; -1 none), so a tap on a menu title or an entry goes through
 * [onMenuTapped].
 */
@Composable
fun FilterRow(
    directionFilterList: List<MenuItem>,
    eventTypeFilterList: List<MenuItem>,
    monthFilterList: List<MonthFilter>,
    directionSelected: MenuItem?,
    eventTypeSelected: MenuItem?,
    monthFilterSelected: MonthFilter?,
    onSelectedDirection: (MenuItem) -> Unit,
    onSelectedEventType: (MenuItem) -> Unit,
    onSelectedMonth: (MonthFilter?) -> Unit,
    lastTap: Int,
    onMenuTapped: (Int) -> Unit,
    showSearch: Boolean,
    onSearchClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null selection, or one with an empty name, falls back to the all label. Tapping the
        // open menu's title sends -1 and closes it, while tapping another title sends that menu's
        // index. For example, with lastTap 0 a tap here on the event-type title sends 1, which
        // closes the direction menu and opens this one. At most one expanded check can hold at a
        // time.
        FilterMenuTitle(
            title = directionSelected?.name?.takeIf { it.isNotEmpty() } ?: stringIntl(R.string.direction_all),
            expanded = lastTap == 0,
            onClick = { onMenuTapped(if (lastTap == 0) -1 else 0) },
            onDismiss = { onMenuTapped(-1) },
        ) { scope -> FilterRowDirectionMenuContent(directionFilterList, onSelectedDirection, onMenuTapped)(scope) }
        FilterMenuTitle(
            title = eventTypeSelected?.name?.takeIf { it.isNotEmpty() } ?: stringIntl(R.string.event_type_all),
            expanded = lastTap == 1,
            onClick = { onMenuTapped(if (lastTap == 1) -1 else 1) },
            onDismiss = { onMenuTapped(-1) },
        ) { scope -> FilterRowEventTypeMenuContent(eventTypeFilterList, onSelectedEventType, onMenuTapped)(scope) }
        // Only null falls back here; the month's displayName is used as it is, with no empty
        // check.
        FilterMenuTitle(
            title = monthFilterSelected?.displayName ?: stringIntl(R.string.time_all),
            expanded = lastTap == 2,
            onClick = { onMenuTapped(if (lastTap == 2) -1 else 2) },
            onDismiss = { onMenuTapped(-1) },
        ) { scope -> FilterRowMonthMenuContent(onSelectedMonth, onMenuTapped, monthFilterList)(scope) }
        // The weighted empty Box takes up the leftover width and pushes the search button to the
        // end of the row.
        Box(modifier = Modifier.weight(1f))
        // The icon switches between Close and Search with showSearch, while the content
        // description stays the same in both states.
        IconButton(onClick = onSearchClicked) {
            Icon(
                imageVector = if (showSearch) Icons.Default.Close else Icons.Default.Search,
                contentDescription = stringIntl(R.string.pay_search_keyword),
            )
        }
    }
}

@Composable
private fun FilterMenuTitle(
    title: String,
    expanded: Boolean,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    content: @Composable (androidx.compose.foundation.layout.ColumnScope) -> Unit,
) {
    // The Box anchors the DropdownMenu, so the menu opens at its title button.
    Box {
        TextButton(onClick = onClick) {
            SiyaText(text = title)
            Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null)
        }
        // onDismiss runs on an outside tap or back press; the three callers map it to
        // onMenuTapped(-1).
        DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
            content(this)
        }
    }
}

/**
 * The keyword field under the filter row, shown while search is on; the keyword filters on event content and remark.
 */
@Composable
fun Search(
    search: String,
    onSearchChanged: (String) -> Unit,
    showSearch: Boolean,
    onCloseSearch: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // When search is off nothing is composed and the field leaves the layout. The keyword itself
    // stays with the caller.
    if (!showSearch) return
    SiyaSearchBar(
        query = search,
        onQueryChange = onSearchChanged,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        placeholder = stringIntl(R.string.pay_search_keyword),
        trailing = {
            IconButton(onClick = onCloseSearch) {
                // Closing goes through onCloseSearch; the query text is not cleared here.
                Icon(imageVector = Icons.Default.Close, contentDescription = stringIntl(R.string.button_close))
            }
        },
    )
}
