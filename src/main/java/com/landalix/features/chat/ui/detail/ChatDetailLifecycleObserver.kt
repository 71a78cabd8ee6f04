/*
 * Forwards lifecycle events from its owner to the chat detail view model and sends
 * CheckAndRefreshIfNeeded every time the screen resumes.
 */
package com.landalix.features.chat.ui.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Takes effect only after it is added to a LifecycleOwner, and holds the view model while
 * registered.
 */
internal class ChatDetailLifecycleObserver(
    private val viewModel: ChatDetailViewModel
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // 回到页面时检查是否需要刷新
                viewModel.onEvent(ChatDetailEvent.CheckAndRefreshIfNeeded)
            }

            else -> { /* 忽略其他生命周期事件 */
            }
        }
    }
}
