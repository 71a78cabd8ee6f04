package com.landalix.core.ui.components.bottomsheet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun safeCloseSheet(
    sheetState: SiyaBottomSheetState,
    callback: (() -> Unit)?,
    isClosing: MutableState<Boolean>
) {
    try {
        sheetState.hide()
        delay(150)
    } catch (e: Exception) {
        // Failures while hiding are ignored; the cleanup below still runs.
    } finally {
        // This reset and the callback run even if hiding throws or is cancelled.
        isClosing.value = false
        callback?.invoke()
    }
}
