/*
 * Renders the dangerous-operations section of the chat settings list as two action rows that are
 * always enabled. One row sends InitializeChat and the other sends ReportAndBlockAgent. Neither
 * row acts on its own: each click only forwards an event through onEvent, and the event handler
 * decides whether a confirmation or report dialog appears.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.landalix.core.res.R
import com.landalix.core.ui.i18n.stringIntl

class DangerousOperationItem(
    private val onEvent: (ChatSettingsEvent) -> Unit
) {
    /**
     * Takes a LazyItemScope so it can be called from inside a lazy list item block.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            SettingsSection(title = stringIntl(R.string.chat_dangerous_operation)) {
                ActionSettingItem(
                    title = stringIntl(R.string.chat_initialize),
                    description = stringIntl(R.string.chat_clear_all_messages),
                    painter = painterResource(R.drawable.ic_delete),
                    onClick = { onEvent(ChatSettingsEvent.InitializeChat) },
                    enabled = true
                )
                // This row uses a vector icon, while the row above uses a drawable painter.
                ActionSettingItem(
                    title = stringIntl(R.string.chat_report_and_block),
                    description = stringIntl(R.string.chat_report_and_block_desc),
                    vector = Icons.Default.ReportProblem,
                    onClick = { onEvent(ChatSettingsEvent.ReportAndBlockAgent) },
                    enabled = true
                )
            }
        }
    }
}
