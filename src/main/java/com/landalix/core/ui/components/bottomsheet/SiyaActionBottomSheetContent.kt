/*
 * Renders the body of an action bottom sheet: an optional title with a divider, one row per
 * action, and an optional cancel row set apart by a thick divider. Each action row runs that
 * action's click handler and then hides the sheet through the shared SiyaBottomSheetState, while
 * the cancel row only hides it. Content is an extension on ColumnScope, so it can only be called
 * from inside a column scope.
 */
package com.landalix.core.ui.components.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.theme.SiyaTheme

internal class SiyaActionBottomSheetContent(
    private val actions: List<BottomSheetAction>,
    private val title: String?,
    private val showCancel: Boolean,
    private val cancelText: String,
    private val sheetState: SiyaBottomSheetState
) {

    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title and its divider are drawn only when title is non-null; an empty string
            // still gets a padded row and a divider.
            title?.let { title ->
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp, horizontal = 24.dp),
                    text = title,
                    color = SiyaTheme.colors.onSurfaceVariant,
                    style = SiyaTheme.typography.titleMedium
                )
                HorizontalDivider(color = SiyaTheme.colors.divider)
            }

            // Rows appear in list order, and an empty list leaves just the title and cancel parts.
            actions.forEach { item ->
                BottomSheetActionItem(
                    bottomSheetAction = item,
                    onActionClick = { invokeActionAndHide(item, sheetState) }
                )
            }

            if (showCancel) {
                Spacer(Modifier.height(8.dp))
                HorizontalDivider(
                    Modifier.fillMaxWidth(),
                    thickness = 8.dp,
                    color = SiyaTheme.colors.surfaceVariant
                )

                // The cancel row's click goes to hideSheetOnCancel, not to any handler held by
                // this action.
                val cancelAction = BottomSheetAction(cancelText, null, false)
                BottomSheetActionItem(
                    bottomSheetAction = cancelAction,
                    onActionClick = { hideSheetOnCancel(sheetState) }
                )
            }
            // This bottom spacer is added whether or not the cancel row is shown.
            Spacer(Modifier.height(8.dp))
        }
    }

    companion object {
        private fun invokeActionAndHide(item: BottomSheetAction, sheetState: SiyaBottomSheetState) {
            // The action's handler runs before the hide request, so its effects begin while the
            // sheet is still showing.
            item.onClick.invoke()
            sheetState.hideWithScope()
        }

        private fun hideSheetOnCancel(sheetState: SiyaBottomSheetState) {
            sheetState.hideWithScope()
        }
    }
}
