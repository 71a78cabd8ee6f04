/*
 * Shows the chat detail top action bar only while multi-select mode is off. Back navigation goes
 * straight to the caller's callback, and the settings action becomes a NavigateToSettings event on
 * the view model.
 */
package com.landalix.features.chat.ui.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.features.chat.ui.detail.components.TopActionBar

/**
 * Chat detail top bar content composable
 */
internal class ChatDetailTopBarContent(
    private val onNavigateBack: () -> Unit,
    private val viewModel: ChatDetailViewModel,
    private val state: State<ChatDetailState>
) {
    @Composable
    fun Content() {
        // In multi-select mode nothing is emitted here, so the top area stays empty while the
        // bottom bar shows the multi-select controls.
        if (!state.value.isMultiSelectMode) {
            // The settings lambda is remembered per view model, so TopActionBar gets a stable
            // callback across recompositions.
            TopActionBar(
                onNavigateBack = onNavigateBack,
                onNavigateToSettings = remember(viewModel) { { viewModel.onEvent(ChatDetailEvent.NavigateToSettings) } },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 48.dp, end = 16.dp, bottom = 0.dp)
            )
        }
    }
}
