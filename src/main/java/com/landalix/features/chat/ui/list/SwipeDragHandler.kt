/*
 * Handles horizontal drag gestures for a swipeable row. isDragging is set true when a drag starts
 * and false when it ends, and each drag step moves the caller-owned dragOffset, keeping it between
 * minus the delete button width in pixels and zero. Both states are passed in, so the handler
 * itself keeps nothing between gestures.
 */
package com.landalix.features.chat.ui.list

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp

private class SwipeDragHandler(
    private val isDragging: MutableState<Boolean>,
    private val deleteButtonWidth: Dp,
    private val dragOffset: MutableFloatState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // toPx works here because PointerInputScope is a Density. Example: an 80 dp button at
        // density 2 gives a -160 px limit, so an offset of -150 plus a drag of -30 is clamped to
        // -160.
        detectHorizontalDragGestures(
            onDragStart = ::onDragStart,
            onDragEnd = { onDragEnd() },
            onHorizontalDrag = { _: PointerInputChange, dragAmount: Float ->
                // Offset may only move left, at most by the delete button's width.
                dragOffset.floatValue =
                    (dragOffset.floatValue + dragAmount)
                        .coerceIn(-deleteButtonWidth.toPx(), 0f)
            },
        )
    }

    private fun onDragStart(offset: Offset) {
        isDragging.value = true
    }

    private fun onDragEnd() {
        isDragging.value = false
    }
}
