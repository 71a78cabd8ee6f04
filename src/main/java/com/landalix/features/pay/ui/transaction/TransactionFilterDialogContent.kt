/*
 * Provides the action buttons of the transaction filter dialog: cancel above, then an 8 dp gap,
 * then confirm. Cancel only calls onDismiss and never reads the pending filter. Confirm passes the
 * current contents of the shared filterState to onApply, so whatever the rest of the dialog has
 * written into that state is what gets applied.
 */
package com.landalix.features.pay.ui.transaction

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.button.SiyaTextButton
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.features.pay.domain.entity.TransactionFilter

internal class TransactionFilterDialogContent(
    private val onDismiss: () -> Unit,
    private val onApply: (TransactionFilter) -> Unit,
    private val filterState: MutableState<TransactionFilter>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            // Cancel leaves filterState as it is; whether the edits are thrown away depends on
            // what onDismiss does.
            SiyaTextButton(text = stringIntl(R.string.button_cancel), onClick = onDismiss)
            Spacer(modifier = Modifier.height(8.dp))
            SiyaButton(
                text = stringIntl(R.string.button_confirm),
                onClick = remember(onApply) {
                    {
                        // filterState.value is read when the button is tapped, not when it is
                        // composed, so changes made after the remember step are still passed to
                        // onApply.
                        onApply(filterState.value)
                    }
                },
                style = SiyaButtonConfig(style = ComponentStyle.Default)
            )
    }
}
