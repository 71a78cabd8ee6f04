/*
 * Draws the features section of chat settings as a single tappable row with a search icon. The row
 * changes no state itself. A tap only sends a navigation event through onEvent, and the caller
 * decides what happens next.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.landalix.core.res.R
import com.landalix.core.ui.i18n.stringIntl

internal class ChatSettingsFeaturesItem(
    private val onEvent: (ChatSettingsEvent) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        with(scope) {
            SettingsSection(
                title = stringIntl(R.string.chat_settings_features),
            ) {
                // The click lambda is remembered against onEvent, so the same instance is reused
                // until the callback changes.
                ActionSettingItem(
                    title = stringIntl(R.string.chat_settings_search_messages),
                    description = stringIntl(R.string.chat_settings_search_messages_desc),
                    vector = Icons.Default.Search,
                    onClick = remember(onEvent) {
                        { onEvent(ChatSettingsEvent.NavigateToSearchMessages) }
                    },
                )
            }
        }
    }
}
