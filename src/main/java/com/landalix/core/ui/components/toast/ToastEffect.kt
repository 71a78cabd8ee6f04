package com.landalix.core.ui.components.toast

/**
 * Side effect requesting that a toast with the given message and type be shown.
 */
data class ToastEffect(
    val message: String,
    val type: ToastType = ToastType.INFO
)
