/*
 * Lays out chat image attachments in a grid and loads each one through a small per-image state
 * machine built on Coil. LazyImageGrid picks an aspect ratio and a single, two-column or
 * three-column layout from the number of URLs. It hands each LazyImageLoader its URL, a visibility
 * flag and a click callback that reports the whole list plus that image's index. Each loader moves
 * from Idle to Loading and then to Success or Error, showing a preview, a spinner, the image or a
 * broken-image icon. A shown image drops back to Idle when it stays hidden. normalizeImageUrl
 * turns paths that start with "/" and exist on disk into File objects before Coil sees them.
 */
package com.landalix.features.chat.ui.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Size
import com.landalix.core.ui.theme.SiyaTheme
import java.io.File

/**
 * 网格图片显示，自动适应不同数量图片的布局
 * @param onImageClick 点击图片时的回调，参数为图片URL列表和当前图片索引
 */
@Composable
fun LazyImageGrid(
    imageUrls: List<String>,
    modifier: Modifier = Modifier,
    onImageClick: ((List<String>, Int) -> Unit)? = null
) {
    // Per-index visibility flags, rebuilt whenever imageUrls changes and filled with true for
    // every index. Readers compare with == true, so a missing key (null) counts as hidden.
    val visibleImages = remember(imageUrls) {
        mutableStateMapOf<Int, Boolean>().apply {
            imageUrls.indices.forEach { index -> put(index, true) }
        }
    }
    
    // Sets the grid's width-to-height ratio from the image count: one image is 1.5:1, two are 2:1,
    // and three or more (and also zero) are square.
    val mod = when {
        imageUrls.size == 1 -> modifier.aspectRatio(1.5f)
        imageUrls.size == 2 -> modifier.aspectRatio(2f)
        else -> modifier.aspectRatio(1f)
    }
    
    Box(
        modifier = mod,
        contentAlignment = Alignment.TopStart
    ) {
        when (imageUrls.size) {
            1 -> {
                // The single-image click ignores the url the loader passes back and always reports
                // index 0 with the full list.
                LazyImageLoader(
                    imageUrl = imageUrls[0],
                    modifier = Modifier.fillMaxSize(),
                    isVisible = visibleImages[0] == true,
                    onClick = { url ->
                        onImageClick?.invoke(imageUrls, 0)
                    }
                )
            }
            
            2 -> {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Both images get weight 1, so each takes half the width minus the 4.dp gap,
                    // at full height.
                    imageUrls.forEachIndexed { index, url ->
                        LazyImageLoader(
                            imageUrl = url,
                            modifier = Modifier.weight(1f).fillMaxHeight(),
                            isVisible = visibleImages[index] == true,
                            onClick = { 
                                onImageClick?.invoke(imageUrls, index)
                            }
                        )
                    }
                }
            }
            
            else -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Ceiling division by three. For example, 4 images give (4+2)/3 = 2 rows and 9
                    // give 3 rows, while an empty list gives 0 rows and an empty square.
                    val rows = (imageUrls.size + 2) / 3
                    repeat(rows) { rowIndex ->
                        Row(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Every row always lays out three equal-weight cells, so a short last
                            // row keeps the same column widths as the rows above it.
                            repeat(3) { colIndex ->
                                val index = rowIndex * 3 + colIndex
                                // Indices past the end fill with a Spacer. With 4 images, row 1
                                // holds index 3 plus Spacers for 4 and 5.
                                if (index < imageUrls.size) {
                                    LazyImageLoader(
                                        imageUrl = imageUrls[index],
                                        modifier = Modifier.weight(1f).fillMaxHeight(),
                                        isVisible = visibleImages[index] == true,
                                        onClick = { 
                                            onImageClick?.invoke(imageUrls, index)
                                        }
                                    )
                                } else {
                                    // 占位空间
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    // Keyed on Unit, so it runs once. The flag map is cleared only when the grid leaves
    // composition, not when imageUrls changes.
    DisposableEffect(Unit) {
        onDispose {
            visibleImages.clear()
        }
    }
}

/**
 * 懒加载图片加载器组件，支持可见性控制以优化内存
 */
@Composable
fun LazyImageLoader(
    imageUrl: String,
    previewUrl: String? = null,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    isVisible: Boolean = true,
    onClick: ((String) -> Unit)? = null
) {
    // Starts at Idle. The LaunchedEffect below moves it to Loading, and AsyncImage's onState
    // callback then moves it to Success or Error.
    var loadState by remember { mutableStateOf<ImageLoadState>(ImageLoadState.Idle) }
    val context = LocalContext.current
    
    // Restarts whenever isVisible changes and cancels any pending delay. Because of that, a
    // Success image returns to Idle only if it stays hidden for the full 500 ms. No branch here
    // acts on Loading or Error.
    LaunchedEffect(isVisible) {
        when {
            isVisible && loadState is ImageLoadState.Idle -> {
                loadState = ImageLoadState.Loading
            }
            !isVisible && loadState is ImageLoadState.Success -> {
                kotlinx.coroutines.delay(500L)
                if (!isVisible) {
                    loadState = ImageLoadState.Idle
                }
            }
        }
    }
    
    // Clip comes before background, so the surfaceVariant fill also gets the 8.dp rounded corners.
    val finalModifier = modifier
        .clip(RoundedCornerShape(8.dp))
        .background(SiyaTheme.colors.surfaceVariant)
    
    Box(
        modifier = finalModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Only the Success branch is clickable. Idle, Loading and Error render placeholders that
        // ignore taps.
        when (loadState) {
            is ImageLoadState.Idle -> {
                // 空闲图片占位符
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .sizeIn(minWidth = 100.dp, minHeight = 100.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // 显示预览图（如果有）
                    if (previewUrl != null) {
                        // The preview is capped at a 100x100 pixel decode with no crossfade, so it
                        // appears at once and stays cheap while the full image is not requested.
                        val previewRequest = ImageRequest.Builder(context)
                            .data(previewUrl)
                            .size(Size(100, 100))
                            .crossfade(0)
                            .build()
                        
                        AsyncImage(
                            model = previewRequest,
                            contentDescription = contentDescription,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
            
            is ImageLoadState.Loading -> {
                // 加载中占位符
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .sizeIn(minWidth = 100.dp, minHeight = 100.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The spinner stays under the AsyncImage that follows, which fills the same
                    // box and paints over it once pixels arrive.
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = SiyaTheme.colors.primary,
                        strokeWidth = 2.dp
                    )
                }
                
                // 发起加载请求
                val loadRequest = ImageRequest.Builder(context)
                    .data(normalizeImageUrl(imageUrl))
                    .crossfade(200)
                    .size(Size.ORIGINAL)
                    .build()
                
                // This request asks for the original size. Only the Success and Error callbacks
                // change loadState, and other painter states are ignored. An Error keeps its
                // throwable and nothing here moves it back out of Error.
                AsyncImage(
                    model = loadRequest,
                    contentDescription = contentDescription,
                    modifier = Modifier.fillMaxSize(),
                    onState = { state ->
                        when (state) {
                            is AsyncImagePainter.State.Success -> loadState = ImageLoadState.Success
                            is AsyncImagePainter.State.Error -> loadState = ImageLoadState.Error(state.result.throwable)
                            else -> {}
                        }
                    },
                    contentScale = ContentScale.Crop
                )
            }
            
            is ImageLoadState.Success -> {
                // 成功显示图片
                val successRequest = ImageRequest.Builder(context)
                    .data(normalizeImageUrl(imageUrl))
                    .crossfade(200)
                    .build()
                
                // This builds a fresh request without an explicit size, unlike the Loading
                // request. The click hands back the raw imageUrl, not the normalized value.
                AsyncImage(
                    model = successRequest,
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { onClick?.invoke(imageUrl) },
                    contentScale = ContentScale.Crop
                )
            }
            
            is ImageLoadState.Error -> {
                // 加载失败占位符
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .sizeIn(minWidth = 100.dp, minHeight = 100.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Error has no retry path in this composable. The icon stays until the
                    // loader's remembered state is discarded.
                    Icon(
                        imageVector = Icons.Default.BrokenImage,
                        contentDescription = "加载失败",
                        modifier = Modifier.size(48.dp),
                        tint = SiyaTheme.colors.onSurfaceVariant
                    )
                }
            }
        }
    }
}

/**
 * Returns a File only for a path that starts with "/" and exists on disk. For example, "/x/a.jpg"
 * becomes File("/x/a.jpg") if present and stays the string otherwise.
 */
private fun normalizeImageUrl(url: String): Any {
    return when {
        url.startsWith("/") -> {
            if (File(url).exists()) File(url) else url
        }
        url.startsWith("file://") || url.startsWith("http://") || url.startsWith("https://") -> url
        url.startsWith("content://") -> url
        else -> url
    }
}
