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
 * Handles tap and long press interactions for message bubbles.
 *
 * @property isMultiSelectMode Whether multi-select mode is active.
 * @property hapticFeedback Haptic feedback provider.
 * @property showPopup State for showing the message popup menu.
 * @property onToggleSelection Callback for toggling message selection.
 * @property message The chat message representing this bubble.
 */
internal class MessageItemTapHandlerOther(
    private val isMultiSelectMode: Boolean,
    private val hapticFeedback: HapticFeedback,
    private val showPopup: MutableState<Boolean>,
    private val onToggleSelection: (String) -> Unit,
    private val message: ChatMessage,
) : PointerInputEventHandler {
    /**
     * Values are captured when the handler is built, so tap behaviour changes with multi-select
     * mode only through a new instance.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { offset -> onToggleSelectionTap(isMultiSelectMode, onToggleSelection, message, offset) },
            onLongPress = { offset -> onLongPressPopup(isMultiSelectMode, hapticFeedback, showPopup, offset) },
        )
    }

    /**
     * These lambdas hold no state. All inputs are passed in as arguments and the gesture offset is
     * unused.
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
                    // Tap and long press are split by mode. Selection toggles only in multi-select
                    // mode, while the popup and haptic fire only outside it.
                    showPopup.value = true
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                }
            }
    }
}
