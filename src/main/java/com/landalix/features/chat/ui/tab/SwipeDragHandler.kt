/*
 * Turns horizontal drags into a clamped offset that slides a row to reveal a delete button. As a
 * pointer input handler, invoke sets the shared isDragging flag at the start and end of a drag.
 * Each move adds its delta to dragOffset, limited by the button width converted to pixels.
 */
package com.landalix.features.chat.ui.tab

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp

internal class SwipeDragHandler(
    private val isDragging: MutableState<Boolean>,
    private val deleteButtonWidth: Float,
    private val dragOffset: MutableFloatState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectHorizontalDragGestures(
            onDragStart = { startDrag(isDragging, it) },
            onDragEnd = { endDrag(isDragging) },
            onHorizontalDrag = { _, dragAmount ->
                val maxSwipe = with(this) { deleteButtonWidth.dp.toPx() }

                // Keep the offset between closed (0) and the delete button fully revealed.
                dragOffset.floatValue =
                    (dragOffset.floatValue + dragAmount).coerceIn(-maxSwipe, 0f)
            },
        )
    }

    /**
     * The start position is ignored, and only the flag changes.
     */
    private fun startDrag(
        state: MutableState<Boolean>,
        offset: Offset,
    ) {
        state.value = true
    }

    /**
     * dragOffset keeps its last value here, so nothing snaps the row open or closed.
     */
    private fun endDrag(
        state: MutableState<Boolean>,
    ) {
        state.value = false
    }
}
