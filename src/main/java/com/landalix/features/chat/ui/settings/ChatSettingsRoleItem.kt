/*
 * Builds the role part of chat settings inside a titled SettingsSection. It has three rows that
 * only send navigation events through onEvent, plus a background-image row. The background row
 * takes upload progress from state and the current background URL from chatDetailInfo. A tap opens
 * the caller's image picker launcher, whose result is handled wherever it was registered. A long
 * press asks to reset the background.
 */
package com.landalix.features.chat.ui.settings

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable

import com.landalix.core.res.AppResources
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.features.chat.domain.entity.ChatDetailInfo

/**
 * Custom item builder for the "Role" section in Chat Settings.
 */
class ChatSettingsRoleItem(
    private val onEvent: (ChatSettingsEvent) -> Unit,
    private val state: ChatSettingsState,
    private val chatDetailInfo: ChatDetailInfo,
    private val imagePickerLauncher: ActivityResultLauncher<String>
) {

    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") itemScope: LazyItemScope) {
        // The lazy item scope is not used; the section only supplies the title and wraps the rows.
        SettingsSection(
            title = stringIntl(AppResources.string.chat_settings_role)
        ) {
            roleContent()
        }
    }

    @Composable
    private fun roleContent() {
        // Each action row only emits an event; the screen change itself is done by whoever handles
        // onEvent.
        ActionSettingItem(
            title = stringIntl(AppResources.string.chat_settings_instructions),
            description = stringIntl(AppResources.string.chat_settings_instructions_desc),
            vector = Icons.Default.Settings,
            onClick = {
                onEvent(ChatSettingsEvent.NavigateToChatInstructions)
            },
        )

        ActionSettingItem(
            title = stringIntl(AppResources.string.chat_settings_bond),
            description = stringIntl(AppResources.string.chat_settings_bond_desc),
            vector = Icons.Default.Favorite,
            onClick = {
                onEvent(ChatSettingsEvent.NavigateToBondSettings)
            },
        )

        ActionSettingItem(
            title = stringIntl(AppResources.string.chat_settings_theme),
            description = stringIntl(AppResources.string.chat_settings_theme_desc),
            vector = Icons.Default.Palette,
            onClick = {
                onEvent(ChatSettingsEvent.NavigateToThemeSettings)
            },
        )

        // This one flag drives the row's subtitle, enabled, loading and long-click behaviour
        // together, so they stay consistent while an upload is running.
        val isUploading = state.isUploadingBackground
        SettingsItem(
            title = stringIntl(AppResources.string.chat_settings_background),
            subtitle = if (isUploading) {
                // Progress is a fraction that is turned into a whole percent: 0.42 becomes 42.
                // toInt truncates, so 0.999 shows 99.
                stringIntl(
                    AppResources.string.chat_settings_background_uploading,
                    (state.backgroundUploadProgress * 100).toInt()
                )
            } else {
                stringIntl(AppResources.string.chat_settings_background_desc)
            },
            vector = Icons.Default.Image,
            onClick = {
                if (!state.isUploadingBackground) {
                    imagePickerLauncher.launch("image/*")
                }
            },
            enabled = !isUploading,
            loading = isUploading,
            fraction = state.backgroundUploadProgress,
            onLongClick = {
                if (!state.isUploadingBackground && !chatDetailInfo.settings.chatBackgroundImgUrl.isNullOrEmpty()) {
                    // A reset needs a stored background URL and no upload in progress.
                    // longClickEnabled checks only the URL, so this guard is what blocks a reset
                    // during an upload.
                    onEvent(ChatSettingsEvent.ResetBackgroundImage)
                }
            },
            longClickEnabled = !chatDetailInfo.settings.chatBackgroundImgUrl.isNullOrEmpty()
        )
    }
}
