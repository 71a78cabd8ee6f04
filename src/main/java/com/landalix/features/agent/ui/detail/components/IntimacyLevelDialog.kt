/*
 * Shows a single-choice dialog of only the activated intimacy levels and keeps the picked row in
 * remembered state. On confirm it reports that row's index, then confirms; with no activated level
 * it dismisses instead.
 */
package com.landalix.features.agent.ui.detail.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.landalix.core.res.R
import com.landalix.core.ui.components.dialog.SiyaSelectionDialog
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.features.agent.data.dto.IntimacyDetailDto

@Composable
fun IntimacyLevelDialog(
    details: List<IntimacyDetailDto>,
    selectedIndex: Int = 0,
    onDismissRequest: () -> Unit,
    onSelected: (Int) -> Unit,
    onConfirm: () -> Unit
) {
    // Remembered once, so later selectedIndex changes are ignored; a negative start becomes 0.
    val selectedIndices = remember { mutableStateOf(listOf(selectedIndex.coerceAtLeast(0))) }
    val activeItems = details.filter { it.isActivate }
    // This runs during composition, so dismissal fires on each recomposition while nothing is
    // active.
    if (activeItems.isEmpty()) {
        onDismissRequest.invoke()
        return
    }
    SiyaSelectionDialog(
        title = stringIntl(R.string.agent_select_intimacy_level),
        items = activeItems.map { it.levelName },
        onItemSelected = { },
        onDismissRequest = onDismissRequest,
        singleSelection = true,
        selectedIndices = selectedIndices.value,
        onConfirmSelectDoc = { indices ->
            if (indices.isNotEmpty()) {
                // This counts rows of activeItems, not details: with three details and the second
                // inactive, row 1 is details[2].
                val selected = indices[0]
                selectedIndices.value = listOf(selected)
                onSelected(selected)
                onConfirm()
            }
        }
    )
}
