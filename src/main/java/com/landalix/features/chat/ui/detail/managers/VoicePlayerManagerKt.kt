/*
 * Ties the given VoicePlayerManager to the current lifecycle owner and composition, calling
 * release() on ON_DESTROY and again when the effect is disposed, and returns the same instance it
 * was given.
 */
package com.landalix.features.chat.ui.detail.managers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * 绑定生命周期，在 Composable 销毁时自动释放资源。
 * 通过 [LocalLifecycleOwner] 订阅 Lifecycle 事件，确保不会产生内存泄漏。
 */
@Composable
fun rememberVoicePlayerManager(voicePlayerManager: VoicePlayerManager): VoicePlayerManager {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                voicePlayerManager.release()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Disposal happens when this leaves composition or the lifecycle owner changes; after an
        // ON_DESTROY, release() runs a second time here, so release() has to tolerate repeated
        // calls.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            voicePlayerManager.release()
        }
    }
    return voicePlayerManager
}
