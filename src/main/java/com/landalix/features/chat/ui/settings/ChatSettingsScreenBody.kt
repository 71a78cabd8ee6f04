/*
 * Draws the chat settings body inside a full-size Box padded by the given PaddingValues, reading
 * ChatSettingsState from the held State on each composition. Loading takes priority and shows a
 * skeleton. Otherwise the settings content appears only when chatDetailInfo is present, with user
 * events routed to the view model's onEvent. When not loading and chatDetailInfo is null, the Box
 * renders nothing.
 */
package com.landalix.features.chat.ui.settings

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.landalix.core.ui.components.settings.SiyaChatSettingsSkeleton

class ChatSettingsScreenBody(
    private val modifier: Modifier,
    private val viewModel: ChatSettingsViewModel,
    private val imagePickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val state: State<ChatSettingsState>
) { @Composable
    /**
     * Shows a skeleton while loading, otherwise the settings content once chat details are available.
     *
     * @param paddingValues PaddingValues
     */
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // Reading state.value inside composition subscribes this scope, so each new state
            // recomposes the body; the branches below all test this single local copy.
            val uiState = state.value
            when {
                uiState.isLoading -> {
                    SiyaChatSettingsSkeleton(modifier = Modifier.fillMaxSize())
                }
                // The !! on chatDetailInfo below depends on this non-null check against the same
                // uiState.
                uiState.chatDetailInfo != null -> {
                    ChatSettingsContent(
                        state = uiState,
                        chatDetailInfo = uiState.chatDetailInfo!!,
                        availableModels = uiState.availableModels,
                        onEvent = viewModel::onEvent,
                        imagePickerLauncher = imagePickerLauncher
                    )
                }
            }
        }
    }
}
