/*
 * Draws the body of a single-choice sheet: a centred title, one radio row per option, and then a
 * confirm button, with an optional cancel button beside it. Tapping a row only writes that row's
 * index into tempSelectedIndex, so the choice stays provisional. Confirm passes the index to
 * onSelectionChange and then asks sheetState to hide. Cancel only calls onDismiss. The caller
 * creates and owns tempSelectedIndex. A negative value means nothing is chosen, and confirm
 * ignores taps while it holds one.
 */
package com.landalix.core.ui.components.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.landalix.core.ui.theme.SiyaTheme

/**
 * Holds every input as a field, so one instance can be invoked as composable content.
 * tempSelectedIndex is read during composition, so each write to it recomposes the rows and moves
 * the marked radio.
 */
private class SiyaRadioBottomSheetContent(
    private val title: String,
    private val options: List<String>,
    private val tempSelectedIndex: MutableIntState,
    private val showCancel: Boolean,
    private val onDismiss: () -> Unit,
    private val onSelectionChange: (Int) -> Unit,
    private val sheetState: SiyaBottomSheetState,
    private val cancelText: String,
    private val confirmText: String
) {
    /**
     * Takes the column scope as an ordinary parameter rather than as a receiver.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        with(columnScope) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // Title
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    color = SiyaTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = SiyaTheme.typography.titleMedium.copy(fontSize = 18.sp)
                )

                // Options
                options.forEachIndexed { i, it ->
                    RadioButtonItem(text = it, selected = tempSelectedIndex.intValue == i, onClick = {
                        tempSelectedIndex.intValue = i
                    })
                    // Puts spacers only between rows, never after the last one. For example, three
                    // options get two spacers, after indices 0 and 1. An empty list draws no rows
                    // and no spacers.
                    if (i < options.size - 1) {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }

                // Adds a fixed gap between the last option and the button row.
                Spacer(modifier = Modifier.height(24.dp))

                // Buttons
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Cancel Button
                    if (showCancel) {
                        // Both buttons have weight 1f, so with cancel shown they split the row
                        // width equally. When showCancel is false, confirm is the only weighted
                        // child and fills the row. Cancel calls onDismiss directly, without any
                        // hide call on sheetState.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(34.dp)
                                .heightIn(min = 40.dp)
                                .border(
                                    width = 1.dp,
                                    color = SiyaTheme.colors.onSurface.copy(alpha = 0.3f),
                                    shape = RoundedCornerShape(40.dp)
                                )
                                .clickable(onClick = onDismiss),
                            contentAlignment = Alignment.Center
                        ) {
                            // Dims the label to 65 percent of onSurface, setting cancel apart from
                            // the filled confirm button.
                            Text(
                                text = cancelText,
                                color = SiyaTheme.colors.onSurface.copy(alpha = 0.65f),
                                style = SiyaTheme.typography.bodyLarge.copy(
                                    fontSize = 16.sp,
                                    lineHeight = 18.72.sp
                                )
                            )
                        }
                    }

                    // OK Button
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(34.dp)
                            .heightIn(min = 40.dp)
                            .background(SiyaTheme.colors.primary)
                            .clickable(onClick = {
                                if (tempSelectedIndex.intValue >= 0) {
                                    // This line only runs when the index is zero or more; a tap
                                    // with no choice made leaves the sheet open. The callback runs
                                    // before the hide request, so the caller gets the value first.
                                    onSelectionChange(tempSelectedIndex.intValue)
                                    // Hiding is left to sheetState; this content does not call
                                    // onDismiss on confirm.
                                    sheetState.hideWithScope()
                                }
                            }),
                        contentAlignment = Alignment.Center
                    ) {
                        // Draws the confirm label in white over the primary background.
                        Text(
                            text = confirmText,
                            color = Color.White,
                            style = SiyaTheme.typography.bodyLarge.copy(
                                fontSize = 16.sp,
                                lineHeight = 18.72.sp
                            )
                        )
                    }
                }
            }
        }
    }
}
