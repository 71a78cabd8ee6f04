/*
 * Wraps Coil image loading in Compose composables that share one pattern. Each builds an
 * ImageRequest from the current context and the model, optionally clips the caller's modifier to a
 * shape, and hands the request to AsyncImage, SubcomposeAsyncImage or rememberAsyncImagePainter.
 * SiyaAvatarImage adds nothing of its own: it calls SiyaImage with a fixed size, crop scaling and
 * a circle shape. SiyaImage and SiyaGifImage remember their request keyed on their inputs, while
 * SiyaAsyncImage and rememberSiyaImagePainter build a new request on every composition. No state
 * is shared between the functions.
 */
package com.landalix.core.ui.components.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.rememberAsyncImagePainter
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Async image composable with placeholder/error painters and
 * loading, success and error callbacks.
 */
@Composable
fun SiyaImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    onProgress: ((Float) -> Unit)? = null,
    onSuccess: (() -> Unit)? = null,
    onError: (() -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Crop,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    shape: Shape? = null,
    crossfadeDurationMs: Int = 300
) {
    val context = LocalContext.current
    // Keyed on model and crossfade duration, so the same request is reused across recompositions
    // until either changes.
    val imageRequest = remember(model, crossfadeDurationMs) {
        ImageRequest.Builder(context)
            .data(model)
            .crossfade(crossfadeDurationMs)
            // Enable memory and disk caching
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()
    }

    // The clip is appended after the caller's modifiers, so any size set there comes first. A
    // 48.dp size followed by CircleShape gives a 48dp circle.
    val finalModifier = if (shape != null) {
        modifier.clip(shape)
    } else {
        modifier
    }

    // The loading state carries no fraction, so a fixed value is reported.
    val handleLoading = remember<(AsyncImagePainter.State.Loading) -> Unit>(onProgress) {
        { state: AsyncImagePainter.State.Loading -> onProgress?.invoke(0.5f) }
    }
    // Remembered with the callback as the key, so the lambda is recreated only when onSuccess
    // changes. If onSuccess is null, the lambda does nothing.
    val handleSuccess = remember<(AsyncImagePainter.State.Success) -> Unit>(onSuccess) {
        { _: AsyncImagePainter.State.Success -> onSuccess?.invoke() }
    }
    val handleError = remember<(AsyncImagePainter.State.Error) -> Unit>(onError) {
        { _: AsyncImagePainter.State.Error -> onError?.invoke() }
    }

    // The prebuilt request is passed as the model, so its crossfade and cache settings apply. The
    // placeholder and error painters cover the loading and failed states, and the three handlers
    // receive the matching painter states.
    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        modifier = finalModifier,
        placeholder = placeholder,
        error = error,
        onLoading = handleLoading,
        onSuccess = handleSuccess,
        onError = handleError,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
    )
}

/**
 * Wrapper for Coil's SubcomposeAsyncImage.
 * Shows a progress indicator while the image is loading.
 */
@Composable
public fun SiyaAsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    shape: Shape? = null,
    crossfadeDurationMs: Int = 300,
    loadingIndicatorSize: Dp = 24.dp
) {
    // Not remembered, so a new request is built on each recomposition. No cache policies are set
    // here, so Coil's defaults apply, unlike in SiyaImage.
    val context = LocalContext.current
    val imageRequest = ImageRequest.Builder(context)
        .data(model)
        .crossfade(crossfadeDurationMs)
        .build()

    val finalModifier = if (shape != null) {
        modifier.clip(shape)
    } else {
        modifier
    }

    // Both slots fill the image bounds with the theme surface color. Loading adds a centered
    // spinner, while error shows only the plain box with no icon. On success the default content
    // draws the image.
    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        modifier = finalModifier,
        loading = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SiyaTheme.colors.surface),
                contentAlignment = Alignment.Center
            ) {
                // No progress value is passed, so the spinner is indeterminate and just runs until
                // loading ends. Its size comes from loadingIndicatorSize, which defaults to 24dp.
                CircularProgressIndicator(
                    modifier = Modifier.size(loadingIndicatorSize),
                    color = SiyaTheme.colors.primary,
                    strokeWidth = 2.dp
                )
            }
        },
        error = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SiyaTheme.colors.surface)
            )
        },
        contentScale = contentScale,
    )
}

/**
 * Circular avatar image of the given size.
 */
@Composable
public fun SiyaAvatarImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: Dp = 48.dp,
    placeholder: Painter? = null,
    error: Painter? = null
) {
    // Crop scaling fills the whole circle without letterboxing. No callbacks are forwarded, and
    // the crossfade keeps SiyaImage's default of 300 ms.
    SiyaImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier.size(size),
        placeholder = placeholder,
        error = error,
        contentScale = ContentScale.Crop,
        shape = CircleShape
    )
}

/**
 * Image display for animated GIFs, without crossfade.
 */
@Composable
public fun SiyaGifImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    shape: Shape? = null
) {
    val context = LocalContext.current
    // Keyed only on model, since there is no crossfade parameter to track. Crossfade is turned off
    // so the image appears without a fade-in.
    val imageRequest = remember(model) {
        ImageRequest.Builder(context)
            .data(model)
            .crossfade(false)
            .build()
    }

    val finalModifier = if (shape != null) {
        modifier.clip(shape)
    } else {
        modifier
    }

    // No placeholder or error painter is given, so nothing is drawn while the image loads or after
    // it fails.
    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        modifier = finalModifier,
        contentScale = contentScale,
    )
}

/**
 * Remembers an [AsyncImagePainter] for the given model.
 */
@Composable
public fun rememberSiyaImagePainter(
    model: Any?,
    placeholder: Painter? = null,
    error: Painter? = null,
    crossfadeDurationMs: Int = 300
): AsyncImagePainter {
    val context = LocalContext.current
    // The request is built on each call without remember, so rememberAsyncImagePainter receives a
    // new request object on every composition.
    val imageRequest = ImageRequest.Builder(context)
        .data(model)
        .crossfade(crossfadeDurationMs)
        .build()

    // Returns the painter itself, so the caller draws it and can read its state, such as loading,
    // success or error.
    return rememberAsyncImagePainter(
        model = imageRequest,
        placeholder = placeholder,
        error = error
    )
}
