package com.landalix.features.chat.ui.detail.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.landalix.features.chat.domain.entity.ChatMessage

/**
 * Handles tap and long press events for message bubbles.
 *
 * @property isMultiSelectMode Whether multi-select mode is active.
 * @property hapticFeedback Feedback for haptic interactions.
 * @property showPopup State controller for message popup menu.
 * @property onToggleSelection Callback for message selection toggle.
 * @property message The associated chat message instance.
 */
internal class MessageItemTapHandler(
    private val isMultiSelectMode: Boolean,
    private val hapticFeedback: HapticFeedback,
    private val showPopup: MutableState<Boolean>,
    private val onToggleSelection: (String) -> Unit,
    private val message: ChatMessage,
) : PointerInputEventHandler {
    /**
     * Mode, callback and message are fixed when the handler is built, so a change to multi-select
     * mode takes effect only through a new handler instance.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { offset -> onToggleSelectionTap(isMultiSelectMode, onToggleSelection, message, offset) },
            onLongPress = { offset -> onLongPressPopup(isMultiSelectMode, hapticFeedback, showPopup, offset) },
        )
    }

    /**
     * Both lambdas keep no state: every input arrives as an argument and the offset is ignored.
     */
    internal companion object {
        /** Handles tap gesture. */
        internal val onToggleSelectionTap: (
            Boolean,
            (String) -> Unit,
            ChatMessage,
            Offset,
        ) -> Unit =
            { isMultiSelectMode, onToggleSelection, message, _ ->
                if (isMultiSelectMode) onToggleSelection(message.id)
            }

        /** Handles long press gesture. */
        internal val onLongPressPopup: (Boolean, HapticFeedback, MutableState<Boolean>, Offset) -> Unit =
            { isMultiSelectMode, hapticFeedback, showPopup, _ ->
                if (!isMultiSelectMode) {
                    // Long press opens the popup only outside multi-select mode. Inside it, long
                    // press does nothing and only taps toggle selection.
                    showPopup.value = true
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                }
            }
    }
}
