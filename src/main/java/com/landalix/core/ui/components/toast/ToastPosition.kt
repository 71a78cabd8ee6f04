package com.landalix.core.ui.components.toast

/** Where SiyaToast is anchored on screen. */
enum class ToastPosition {
    /**
     * BOTTOM is the position ToastConfig uses when none is given.
     */
    TOP,
    BOTTOM,
    CENTER
}
