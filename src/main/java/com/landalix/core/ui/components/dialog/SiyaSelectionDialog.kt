/*
 * Shows a list of strings in an alert dialog, with a radio button or checkbox on each row, in one
 * of two modes. In immediate mode a tap goes straight to onItemSelected. In confirm mode taps edit
 * a locally held list of marked indices, and the confirm button passes that list on. The marks
 * start from selectedIndices, which defaults to the single selectedIndex when one is given.
 */
package com.landalix.core.ui.components.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.theme.SiyaTheme

/**
 * A dialog listing [items] to choose from. Without [onConfirmSelectDoc], a tap on an item reports
 * its index through [onItemSelected]. With it, taps only mark items (one at a time when
 * [singleSelection]) and the confirm button hands over the marked indices; the cancel button
 * dismisses.
 */
@Composable
fun SiyaSelectionDialog(
    title: String,
    items: List<String>,
    onItemSelected: (Int) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    selectedIndex: Int? = null,
    singleSelection: Boolean = true,
    selectedIndices: List<Int> = listOfNotNull(selectedIndex),
    onConfirmSelectDoc: ((List<Int>) -> Unit)? = null
) {
    // remember compares keys by equality, so the default list built anew on each recomposition
    // does not reset the marks. A list with different contents from the caller does reset them,
    // and any unconfirmed taps are lost.
    val marked = remember(selectedIndices) { mutableStateOf(selectedIndices) }
    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        containerColor = SiyaTheme.colors.surface,
        title = { Text(text = title, color = SiyaTheme.colors.onSurface, style = SiyaTheme.typography.titleMedium) },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                items.forEachIndexed { index, item ->
                    val isMarked = index in marked.value
                    // In immediate mode nothing is marked locally, so the rows keep showing
                    // selectedIndices until the caller passes new ones.
                    val onTap = {
                        if (onConfirmSelectDoc == null) {
                            onItemSelected(index)
                        } else if (singleSelection) {
                            // The list is replaced, so at most one index stays marked. For
                            // example, marked [2] followed by a tap on 4 gives [4].
                            marked.value = listOf(index)
                        } else {
                            // A tap toggles the index. With marked [1, 3], a tap on 3 gives [1]
                            // and a tap on 5 gives [1, 3, 5]; the list keeps tap order and is not
                            // sorted.
                            marked.value = if (isMarked) marked.value - index else marked.value + index
                        }
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onTap)
                            .padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The type of control follows singleSelection even in immediate mode.
                        if (singleSelection) {
                            RadioButton(selected = isMarked, onClick = onTap)
                        } else {
                            // The new checked value is ignored; onTap toggles based on isMarked
                            // instead.
                            Checkbox(checked = isMarked, onCheckedChange = { onTap() })
                        }
                        Text(text = item, color = SiyaTheme.colors.onSurface, style = SiyaTheme.typography.bodyLarge)
                    }
                }
            }
        },
        confirmButton = {
            if (onConfirmSelectDoc != null) {
                // Passes the marks as they stand, which may be an empty list. The dialog does not
                // close itself here.
                TextButton(onClick = { onConfirmSelectDoc(marked.value) }, content = selectionDialogConfirmLabel)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest, content = selectionDialogCancelLabel)
        }
    )
}
