/*
 * The cleanup result for a DisposableEffect: when the effect leaves composition, dispose removes
 * the given observer from the owner's lifecycle.
 */
package com.landalix.features.agent.ui.discovery

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

private class LifecycleObserverDisposer(
  private val lifecycleOwner: LifecycleOwner,
  private val observer: LifecycleObserver,
) : DisposableEffectResult {
  override fun dispose() = lifecycleOwner.lifecycle.removeObserver(observer)
}
