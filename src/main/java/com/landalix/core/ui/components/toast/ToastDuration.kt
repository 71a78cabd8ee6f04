/*
 * Toast lengths, mapped by ToastManager to native Toast length constants.
 */
package com.landalix.core.ui.components.toast

/**
 * Продолжительность toast-сообщения
 */
enum class ToastDuration {
    SHORT,
    LONG
}
