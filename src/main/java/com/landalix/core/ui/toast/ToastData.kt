package com.landalix.core.ui.toast

import com.landalix.core.ui.components.toast.ToastType

/**
 * One toast queued on ToastManager: its text, kind and how long it stays, in milliseconds.
 */
data class ToastData(
    val message: String,
    val type: ToastType,
    val duration: Long
)
