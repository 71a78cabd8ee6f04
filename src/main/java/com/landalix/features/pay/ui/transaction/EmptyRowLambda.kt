package com.landalix.features.pay.ui.transaction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Horizontal row with 8dp spacing and no items.
 */
internal val EmptyRowLambda: @Composable () -> Unit = {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = {}
    )
}
