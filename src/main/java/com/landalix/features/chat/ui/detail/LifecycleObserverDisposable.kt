/*
 * Pairs a lifecycle owner with an observer, so a DisposableEffect can return this object and have
 * the observer removed from that owner's lifecycle when disposed.
 */
package com.landalix.features.chat.ui.detail

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * dispose 时移除生命周期观察者的 DisposableEffectResult
 */
private class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
