package com.landalix.core.ui.components.toast

/**
 * Per-call toast configuration. The default duration is 2000ms.
 */
data class ToastConfig(
    val type: ToastType = ToastType.INFO,
    val duration: Long = 2_000L,
    val position: ToastPosition = ToastPosition.BOTTOM
)
