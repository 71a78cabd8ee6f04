/*
 * Draws the agent header at the top of chat settings from the agent in the ChatDetailInfo held by
 * this object, using the lazy item's scope.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.landalix.features.chat.domain.entity.ChatDetailInfo

internal class ChatSettingsHeaderItem(
    private val chatDetailInfo: ChatDetailInfo,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        with(scope) {
            // The bottom padding is zero, which adds no space below the header.
            AgentHeaderSection(
                chatDetailInfo.agent,
                Modifier
                    .padding(bottom = 0.dp),
            )
        }
    }
}
