/*
 * Lays out a horizontally scrolling row of outlined filter chips, one per TransactionType
 * constant, spaced 8 dp apart. invoke builds the LazyRow and passes its LazyListScope to a
 * companion helper, which registers one item per enum value. Each chip compares the shared
 * filter's transactionType with its own constant to show selection and writes that constant back
 * on click. All state lives in the caller's MutableState.
 */
package com.landalix.features.pay.ui.transaction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.components.chip.SiyaFilterChip
import com.landalix.core.ui.components.chip.SiyaFilterChipConfig
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.features.pay.domain.entity.TransactionFilter
import com.landalix.features.pay.domain.entity.TransactionType

private class TransactionFilterChipsRow(
    private val filter: MutableState<TransactionFilter>,
) {

    @Composable
    operator fun invoke() {
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The helper is a plain companion function, not an extension, so the row's scope is
            // passed explicitly as this.
            populateTypeChips(
                filter = filter,
                scope = this,
            )
        }
    }

    companion object {

        private fun populateTypeChips(
            filter: MutableState<TransactionFilter>,
            scope: LazyListScope,
        ) {
            // values() returns the constants in declaration order, which sets the chip order left
            // to right.
            val types = TransactionType.values()
            scope.items(
                types,
                key = { typeKey(it) },
            ) { type ->
                SiyaFilterChip(
                    selected = filter.value.transactionType == type,
                    onClick = {
                        filter.value = filter.value.copy(transactionType = type)
                    },
                    label = type.displayName,
                    config = SiyaFilterChipConfig(ComponentStyle.Outlined, false),
                )
            }
        }

        /**
         * The String name is a Bundle-saveable value, as LazyRow keys must be on Android.
         */
        private fun typeKey(type: TransactionType): Any = type.name
    }
}
