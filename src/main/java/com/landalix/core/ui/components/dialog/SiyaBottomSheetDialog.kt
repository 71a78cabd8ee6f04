/*
 * Wraps the Material 3 ModalBottomSheet in two overloads that share a 16 dp top-rounded shape, a
 * full-width column with 16 dp side and 24 dp bottom padding, and an optional centred title above
 * the caller's content. The first overload adds an action row of dismiss and confirm slots below
 * the content and draws its own handle inside the column. The second has no action row and hands
 * its handle to the sheet's own slot. Both default to a sheet state that skips the partially
 * expanded position and report dismissal through onDismissRequest.
 */
package com.landalix.core.ui.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.landalix.core.ui.theme.SiyaTheme

/**
 * Draws a 48 by 4 dp bar with 2 dp rounded corners, centred in a full-width box with 12 dp above
 * and below, tinted onSurface at 20% alpha so it reads as a faint grip on the sheet colour.
 */
@Composable
internal fun DefaultDragHandle() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .width(48.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(SiyaTheme.colors.onSurface.copy(alpha = 0.2f))
        )
    }
}

/**
 * Overload for sheets with actions; defaults to surfaceVariant rather than surface as its
 * container colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SiyaBottomSheetDialog(
    onDismissRequest: () -> Unit,
    title: String? = null,
    confirmButton: @Composable () -> Unit,
    dismissButton: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    containerColor: Color = SiyaTheme.colors.surfaceVariant,
) {
    // The sheet's drag handle slot is set to null so that DefaultDragHandle can be drawn as the
    // first child of the padded column instead.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = state,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = containerColor,
        dragHandle = null
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Comes before the title, so the handle is always the topmost element whether or not a
            // title is given.
            DefaultDragHandle()

            // With a null title, neither the text nor its 16 dp bottom gap is emitted, and the
            // content follows the handle directly.
            title?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    text = it,
                    color = SiyaTheme.colors.onSurface,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    style = SiyaTheme.typography.titleMedium
                )
            }

            content()

            // The row sits 24 dp below the content with 12 dp between its children.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            ) {
                // When given, the dismiss slot and the confirm slot each get weight 1f, so they
                // split the width equally. Without it, the confirm box is the only weighted child
                // and fills the whole row.
                dismissButton?.let { button ->
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        button()
                    }
                }

                // The confirm slot is always rendered, and it stays on the end side of the dismiss
                // slot.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    confirmButton()
                }
            }
        }
    }
}

/**
 * Overload without an action row; its dragHandle is passed straight to the sheet, and passing null
 * shows no handle at all.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SiyaBottomSheetDialog(
    onDismissRequest: () -> Unit,
    title: String? = null,
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    containerColor: Color = SiyaTheme.colors.surface,
    dragHandle: (@Composable () -> Unit)? = { DefaultDragHandle() },
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = state,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = containerColor,
        dragHandle = dragHandle
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Same rule as the other overload: a null title leaves out both the text and its 16 dp
            // gap.
            title?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    text = it,
                    color = SiyaTheme.colors.onSurface,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    style = SiyaTheme.typography.titleMedium
                )
            }

            // Content is the last child, so the column's 24 dp bottom padding follows it directly.
            content()
        }
    }
}
