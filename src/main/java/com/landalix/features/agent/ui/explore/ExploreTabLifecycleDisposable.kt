/*
 * Pairs a lifecycle owner with one observer, so a DisposableEffect can return this object and have
 * the observer detached on dispose.
 */
package com.landalix.features.agent.ui.explore

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Removes the lifecycle observer when the composable leaves composition.
 */
class ExploreTabLifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() = lifecycleOwner.lifecycle.removeObserver(observer)
}
