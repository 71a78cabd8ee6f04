/*
 * Lays out a full-width, 16dp-padded box that centres a progress indicator, written with
 * LazyItemScope as receiver so it fits inside a lazy list.
 */
package com.landalix.features.pay.ui.transaction

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.components.progress.SiyaCircularProgressIndicator

/**
 * List item showing a centered progress indicator.
 */
internal val LoadingItemLambda: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The Box's Center alignment places the indicator mid-row, since it gets no modifier here.
        SiyaCircularProgressIndicator()
    }
}
