package com.landalix.core.ui.components.toast

/** Visual flavor of SiyaToast. */
enum class ToastType {
    SUCCESS,
    ERROR,
    WARNING,
    /**
     * INFO is the default type for both ToastConfig and ToastEffect.
     */
    INFO
}
