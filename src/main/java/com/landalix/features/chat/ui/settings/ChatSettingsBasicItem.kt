/*
 * Draws the basic chat settings section as six on/off switches inside a lazy list item. Each
 * switch takes its checked state from the ChatDetailInfo given to the constructor and reports a
 * toggle by sending a ChatSettingsEvent through onEvent. It never changes that state itself, so a
 * switch flips only when the caller recomposes it with updated info. Build the object with the
 * data and callback first, then call it from a lazy list item with that item's scope.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.landalix.core.res.R
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.features.chat.domain.entity.ChatDetailInfo

/**
 * Holds a fixed snapshot of chat settings and the event sink, so all six switches render from the
 * same ChatDetailInfo in one composition.
 */
internal class ChatSettingsBasicItem(
    private val chatDetailInfo: ChatDetailInfo,
    private val onEvent: (ChatSettingsEvent) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // Running inside the LazyItemScope lets SettingsSection and its items use scope-only
        // modifiers without the scope being passed down.
        with(scope) {
            SettingsSection(
                title = stringIntl(R.string.chat_settings_basic),
            ) {
                // remember keyed on onEvent keeps the same lambda across recompositions and
                // rebuilds it only when a different onEvent is supplied, so the switch is not
                // handed a fresh callback each frame.
                SwitchSettingItem(
                    title = stringIntl(R.string.chat_settings_pin),
                    description = stringIntl(R.string.chat_settings_pin_desc),
                    checked = chatDetailInfo.settings.enablePin,
                    onCheckedChange = remember(onEvent) {
                        { value: Boolean -> onEvent(ChatSettingsEvent.UpdatePinned(value)) }
                    },
                )
                // Only the exact id 617326147756101 shows the switch as on, and any other stored
                // id shows it off. Turning it on sends that id and turning it off sends
                // 617326319689797, so an unrelated stored id becomes 617326319689797 after an
                // on-then-off toggle.
                SwitchSettingItem(
                    title = stringIntl(R.string.chat_settings_dialogue_only),
                    description = stringIntl(R.string.chat_settings_dialogue_only_desc),
                    // Dialogue-only is on when the dialogue-only respond setting id is selected
                    checked = chatDetailInfo.settings.respondSettingId == 617326147756101L,
                    onCheckedChange = remember(onEvent) {
                        { value: Boolean ->
                            onEvent(
                                ChatSettingsEvent.UpdateRespondSettingId(
                                    if (value) 617326147756101L else 617326319689797L,
                                ),
                            )
                        }
                    },
                )
                SwitchSettingItem(
                    title = stringIntl(R.string.chat_settings_natural_chat),
                    description = stringIntl(R.string.chat_settings_natural_chat_desc),
                    checked = chatDetailInfo.settings.enableNaturalChat,
                    onCheckedChange = remember(onEvent) {
                        { value: Boolean -> onEvent(ChatSettingsEvent.UpdateNaturalChat(value)) }
                    },
                )
                SwitchSettingItem(
                    title = stringIntl(R.string.chat_settings_fullscreen),
                    description = stringIntl(R.string.chat_settings_fullscreen_desc),
                    checked = chatDetailInfo.settings.enableFullScreen,
                    onCheckedChange = remember(onEvent) {
                        { value: Boolean -> onEvent(ChatSettingsEvent.UpdateFullScreen(value)) }
                    },
                )
                // The stored field is enablePointDeductionTips, but the toggle sends
                // UpdatePointDeductionPrompt, so match these two names when tracing how the
                // setting is saved.
                SwitchSettingItem(
                    title = stringIntl(R.string.chat_settings_points_tips),
                    description = stringIntl(R.string.chat_settings_points_tips_desc),
                    checked = chatDetailInfo.settings.enablePointDeductionTips,
                    onCheckedChange = remember(onEvent) {
                        { value: Boolean -> onEvent(ChatSettingsEvent.UpdatePointDeductionPrompt(value)) }
                    },
                )
                SwitchSettingItem(
                    title = stringIntl(R.string.chat_settings_saving_mode),
                    description = stringIntl(R.string.chat_settings_saving_mode_desc),
                    checked = chatDetailInfo.settings.enableSavingMode,
                    onCheckedChange = remember(onEvent) {
                        { value: Boolean -> onEvent(ChatSettingsEvent.UpdateSavingMode(value)) }
                    },
                )
            }
        }
    }
}
