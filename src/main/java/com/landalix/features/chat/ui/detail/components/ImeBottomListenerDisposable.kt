/*
 * Holds a view and its global layout listener as a DisposableEffectResult, so that when the effect
 * is disposed the listener is taken off the view's tree observer.
 */
package com.landalix.features.chat.ui.detail.components

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

/**
 * 键盘底部监听器清理
 */
class ImeBottomListenerDisposable(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
