package com.landalix.features.chat.ui.detail.components

/**
 * 懒加载图片的加载状态
 */
sealed class ImageLoadState {
    object Idle : ImageLoadState()
    object Loading : ImageLoadState()
    object Success : ImageLoadState()
    data class Error(val throwable: Throwable) : ImageLoadState()
}
