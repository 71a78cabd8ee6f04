/*
 * Shows the currently applied transaction filter as one row inside a column: a hint label, one
 * selected chip for each active criterion, and a clear button pushed to the far end. The class is
 * itself a composable lambda over ColumnScope, so an instance can be passed wherever column
 * content is expected; the scope argument is not used. Only the clear button does anything when
 * tapped, because every chip gets a remembered empty click handler.
 */
package com.landalix.features.pay.ui.transaction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaTextButton
import com.landalix.core.ui.components.chip.SiyaChip
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.pay.domain.entity.TransactionFilter
import com.landalix.features.pay.domain.entity.TransactionType

internal class FilterChipsRowContent(
    private val filter: TransactionFilter,
    private val onClearFilter: () -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
            Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SiyaText(text = stringIntl(R.string.pay_filter), config = SiyaTextConfig(style = SiyaTheme.typography.bodySmall, color = SiyaTheme.colors.textHint))
                // The month chip appears only when a month is set; the !! depends on this null
                // check, and nothing in between reassigns filter.
                if (filter.monthFilter != null) {
                    SiyaChip(text = filter.monthFilter!!.displayName, selected = true, onClick = remember {{ } })
                }
                // ALL means no restriction by type, so it gets no chip; any other type shows a
                // chip with its display name.
                if (filter.transactionType != TransactionType.ALL) {
                    SiyaChip(text = filter.transactionType.displayName, selected = true, onClick = remember { { } })
                }
                // 事件类型筛选 chip
                filter.eventType?.let {
                    // The event type is passed as a format argument to the localized label, so the
                    // chip shows the label with the value filled in; a null event type shows no
                    // chip.
                    SiyaChip(
                        text = stringIntl(R.string.pay_filter_type, it),
                        selected = true,
                        onClick = remember { { } }
                    )
                }
                // 事件内容筛选 chip
                filter.eventContent?.let {
                    SiyaChip(
                        text = stringIntl(R.string.pay_filter_content, it),
                        selected = true,
                        onClick = remember { { } }
                    )
                }
                // This weighted spacer takes all the width the label, chips and button leave over,
                // so the clear button always ends up at the right edge of the row.
                Spacer(Modifier.weight(1f))
                SiyaTextButton(onClick = onClearFilter, text = stringIntl(R.string.pay_clear_filter))
            }
    }
}
