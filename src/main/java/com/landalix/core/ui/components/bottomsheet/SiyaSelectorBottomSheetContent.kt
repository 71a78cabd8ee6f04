/*
 * Renders the body of a selector bottom sheet: a list of options followed by an optional outlined
 * cancel button. Picking an option or tapping cancel never runs the action directly; the action is
 * handed to `safeClose` as its callback, so it runs through whatever close sequence that function
 * performs. Options are identified by their label, which decides both which row shows as selected
 * and, on the lazy path, each item's key.
 */
package com.landalix.core.ui.components.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonColors
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle

/**
 * Implements the composable `ColumnScope` lambda type, so an instance can be passed wherever sheet
 * content is expected; all inputs are fixed at construction.
 */
internal class SiyaSelectorBottomSheetContent(
    private val options: List<SelectorOption>,
    private val selectedOption: SelectorOption?,
    private val safeClose: ((() -> Unit)?) -> Unit,
    private val showCancel: Boolean,
    private val cancelText: String,
    private val onDismiss: () -> Unit,
) : @Composable (ColumnScope.() -> Unit) {

    @Composable
    override fun invoke(sheetScope: ColumnScope) {
        // The 16 dp spacing here and inside the lazy list keeps row gaps identical whichever
        // branch renders.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Shared by both branches, so every option click goes through `safeClose` with that
            // option's own `onClick` as the callback.
            val onOptionSelected: (SelectorOption) -> Unit = { option ->
                safeClose { option.onClick() }
            }

            // Long option lists scroll inside a height-bounded LazyColumn.
            if (options.size > 10) {
                // Taken only above ten options: 11 options use this list, 10 use the plain loop.
                // `weight(1f, false)` lets the list shrink inside the column without forcing it to
                // fill, and `heightIn` caps it at 400 dp.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, false)
                        .heightIn(max = 400.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Labels serve as item keys, so labels must be unique within `options` on this
                    // path.
                    items(
                        count = options.size,
                        key = { index -> options[index].label },
                        itemContent = { index ->
                            val option = options[index]
                            SelectorOptionItem(
                                option = option,
                                selected = selectedOption?.label == option.label,
                                onClick = { onOptionSelected(option) }
                            )
                        }
                    )
                }
            } else {
                // Composes every option at once; there is no scrolling or height cap here.
                options.forEach { option ->
                    SelectorOptionItem(
                        option = option,
                        selected = selectedOption?.label == option.label,
                        onClick = { onOptionSelected(option) }
                    )
                }
            }

            if (showCancel) {
                // Cancel follows the same route as an option, with `onDismiss` as the callback
                // passed to `safeClose`.
                SiyaButton(
                    text = cancelText,
                    onClick = {
                        safeClose { onDismiss() }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    config = SiyaButtonConfig(
                        size = ComponentSize.Large,
                        style = ComponentStyle.Outlined,
                        colors = SiyaButtonColors(
                            containerColor = Color.Transparent,
                            contentColor = Color.White,
                            disabledContainerColor = Color.Transparent,
                            disabledContentColor = Color.White.copy(alpha = 0.3f)
                        ),
                        shape = RoundedCornerShape(8.dp)
                    )


                )
            }
        }
    }
}
