package com.landalix.features.agent.ui.utils

import okio.Path.Companion.toOkioPath
import android.content.Context
import coil3.ImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.request.CachePolicy
import coil3.request.ImageRequest

/**
 * Configuration for Coil image loading with memory and disk caching
 */
object ImageLoadingConfig {

    /**
     * Create configured ImageLoader with memory and disk caching
     */
    fun createImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(context)
            .memoryCache {
                MemoryCache.Builder()
                    .maxSizePercent(context, percent = 0.25) // Use 25% of available memory
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(context.cacheDir.resolve("agent_images").toOkioPath())
                    .maxSizeBytes(100L * 1024 * 1024) // 100MB
                    .build()
            }
            .build()
    }

    /**
     * Create an image request cached in memory and on disk, optionally keyed and resized
     */
    fun createImageRequest(
        context: Context,
        imageUrl: String,
        cacheKey: String? = null,
        size: Int? = null
    ): ImageRequest {
        val builder = ImageRequest.Builder(context)
            .data(imageUrl)
        if (cacheKey != null) {
            // The same prefixed key is used for both caches, e.g. cacheKey "avatar_7" becomes
            // "agent_avatar_7". Without a key, Coil derives one from the URL.
            builder.memoryCacheKey("agent_$cacheKey")
            builder.diskCacheKey("agent_$cacheKey")
        }
        if (size != null) {
            // Sets width and height to the same pixel value.
            builder.size(size) // Resize to target size to save memory
        }
        return builder
            .memoryCachePolicy(CachePolicy.ENABLED) // Cache in memory
            .diskCachePolicy(CachePolicy.ENABLED) // Cache on disk
            .networkCachePolicy(CachePolicy.ENABLED)
            .build()
    }

    /**
     * Create an avatar image request
     */
    fun createAvatarRequest(
        context: Context,
        avatarUrl: String,
        agentId: String,
        size: Int = 200
    ): ImageRequest {
        // Keyed by agent id rather than URL, so any URL for the same agent maps to one cache
        // entry.
        return createImageRequest(context, avatarUrl, "avatar_$agentId", size)
    }

    /**
     * Create a banner image request at its original size
     */
    fun createBannerRequest(
        context: Context,
        bannerUrl: String,
        bannerId: String
    ): ImageRequest {
        // A null size leaves sizing to Coil, so no resize is requested here.
        return createImageRequest(context, bannerUrl, "banner_$bannerId", null)
    }
}
