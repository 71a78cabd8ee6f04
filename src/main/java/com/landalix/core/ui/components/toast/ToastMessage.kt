/*
 * Pairs a toast's text with its display duration, which is short unless given.
 */
package com.landalix.core.ui.components.toast

data class ToastMessage(
    val message: String,
    val duration: ToastDuration = ToastDuration.SHORT
)
