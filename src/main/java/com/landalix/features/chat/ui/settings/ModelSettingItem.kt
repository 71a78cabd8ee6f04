/*
 * Wraps the model selection area of the chat settings list in a titled section. The chat details,
 * the available models and the event callback pass unchanged to ChatSettingsModelSection, so this
 * class adds only the section title around it.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.landalix.core.res.R
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.features.chat.domain.entity.ChatDetailInfo
import com.landalix.features.shared.domain.models.AIModel

class ModelSettingItem(
    private val chatDetailInfo: ChatDetailInfo,
    private val availableModels: List<AIModel>,
    private val onEvent: (ChatSettingsEvent) -> Unit
) { @Composable
    /**
     * Renders the model selection section as a lazy list item.
     */
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            SettingsSection(
                title = stringIntl(
                    R.string.chat_settings_model
                ),
            ) {
                // The section object is built and then invoked in the same expression, with the
                // current receiver, so it draws inside this SettingsSection.
                ChatSettingsModelSection(
                    chatDetailInfo = chatDetailInfo,
                    availableModels = availableModels,
                    onEvent = onEvent
                )(this)
            }
        }
    }
}
