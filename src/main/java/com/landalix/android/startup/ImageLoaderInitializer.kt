/*
 * Jetpack App Startup initializer that registers a Coil singleton image loader factory built by
 * ImageLoadingConfig. It requires no other initializers to run first.
 */
package com.landalix.android.startup

import android.content.Context
import androidx.startup.Initializer
import coil3.SingletonImageLoader
import com.landalix.features.agent.ui.utils.ImageLoadingConfig

/**
 * 图片加载器初始化
 *
 * 直接初始化并注册 ImageLoader 单例
 */
class ImageLoaderInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        setupImageLoader(context)
    }

    /**
     * 创建并注册 ImageLoader 单例
     */
    private fun setupImageLoader(context: Context) {
        // The factory lambda runs later, when the singleton loader is first requested, not during
        // create.
        SingletonImageLoader.setSafe(SingletonImageLoader.Factory {
            ImageLoadingConfig.createImageLoader(context)
        })
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
