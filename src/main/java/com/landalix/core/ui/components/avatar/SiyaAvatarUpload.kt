/*
 * Provides a Compose slot for picking and showing a single image, either circular or with any
 * other shape. Every tap target launches the system content picker filtered to images. The chosen
 * URI is copied into a new file in the app cache directory, and that file is handed to
 * onSelectFile. The caller owns the upload itself and reports progress back through uploading and
 * imageUrl. While uploading is true, a dimmed overlay with a spinner covers the slot and all tap
 * targets are disabled.
 */
package com.landalix.core.ui.components.avatar

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.activity.result.contract.ActivityResultContracts
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.landalix.core.ui.theme.SiyaTheme
import java.io.File
import java.io.FileOutputStream

/**
 * 通用头像/图片上传组件（支持圆形与矩形）
 *
 * @param imageUrl 图片URL，可以是本地路径或网络URL
 * @param uploading 是否正在上传
 * @param onSelectFile 文件选择回调，传递选择的文件
 * @param onRemove 删除图片回调（可选）
 * @param modifier 修饰符
 * @param size 组件大小
 * @param shape 外形，默认为圆角矩形，头像可使用 CircleShape
 * @param showActions 是否显示操作按钮（更换/删除）；默认 true
 * @param content 无图片时显示的内容，点击触发选择
 */
@Composable
fun SiyaAvatarUpload(
    imageUrl: String?,
    uploading: Boolean,
    onSelectFile: (File) -> Unit,
    onRemove: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    size: Dp = 100.dp,
    shape: Shape = RoundedCornerShape(3.dp),
    showActions: Boolean = true,
    content: @Composable BoxScope.() -> Unit = {},
) {
    // The same context feeds the Coil image request and, later, the copy done in the picker's
    // result callback.
    val context = LocalContext.current

    // 图片选择器：选择后复制到缓存目录再回调
    val imagePicker =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetContent(),
            onResult = { uri ->
                copyImageToCache(context, onSelectFile, uri)
            },
        )

    // 使用Column布局，头像在上，按钮在下
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // 头像显示区域
        Box(
            modifier = Modifier.size(size),
            contentAlignment = Alignment.Center,
        ) {
            // A non-null imageUrl selects the image branch, even when the string is empty. Coil
            // then decides what to do with it.
            if (imageUrl != null) {
                // 有头像：显示头像
                val request = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .crossfade(200)
                    .build()

                val onTapAvatar = { imagePicker.launch("image/*") }

                // Taps on an existing image are allowed only when not uploading and showActions is
                // true. Clipping comes before clickable so the ripple and hit area follow the
                // shape.
                AsyncImage(
                    model = request,
                    contentDescription = "头像",
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .clip(shape)
                            .clickable(
                                enabled = !uploading && showActions,
                                onClick = onTapAvatar,
                            ),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // 无头像：显示内容插槽，点击触发选择
                val onTapContent = { imagePicker.launch("image/*") }

                // The empty slot ignores showActions and is tappable whenever no upload is
                // running, so a first image can always be chosen.
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .clip(shape)
                            .clickable(
                                enabled = !uploading,
                                onClick = onTapContent,
                            ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The caller's placeholder runs in this Box's scope and defaults to top-start
                    // alignment.
                    content()
                }
            }

            // 上传中遮罩
            if (uploading) {
                // The overlay is declared after the image or placeholder inside the same Box, so
                // it draws on top. It reuses the same shape so it stays inside the clipped area.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = shape,
                    color = Color.Black.copy(alpha = 0.5f),
                ) {
                    Box(
                        contentAlignment = Alignment.Center,
                    ) {
                        // The spinner scales with the slot. For example, the default 100.dp gives
                        // a spinner of about 33.3.dp.
                        CircularProgressIndicator(
                            modifier = Modifier.size(size / 3),
                            color = SiyaTheme.colors.onPrimary,
                            strokeWidth = 2.dp,
                        )
                    }
                }
            }
        }

        // 操作按钮（在头像下方）：更换 / 删除
        // 可通过 showActions = false 隐藏
        if (showActions && imageUrl != null && onRemove != null) {
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // 更换头像按钮
                val onTapChangeAvatar = { imagePicker.launch("image/*") }

                // Both buttons are disabled during an upload, which matches the disabled tap
                // targets above.
                OutlinedButton(
                    onClick = onTapChangeAvatar,
                    enabled = !uploading,
                ) {
                    changeAvatarLabel()
                }

                // 删除头像按钮
                OutlinedButton(
                    onClick = onRemove,
                    enabled = !uploading,
                ) {
                    removeAvatarLabel()
                }
            }
        }
    }
}

/**
 * 圆形头像上传（SiyaAvatarUpload 的封装，shape 固定为圆形）
 */
@Composable
fun SiyaCircularAvatarUpload(
    imageUrl: String?,
    uploading: Boolean,
    onSelectFile: (File) -> Unit,
    onRemove: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    size: Dp = 75.dp,
    showActions: Boolean = false,
) {
    // Because showActions defaults to false here, an image that is already shown cannot be
    // replaced by tapping it. Only the empty circle reacts to taps.
    SiyaAvatarUpload(
        imageUrl = imageUrl,
        uploading = uploading,
        onSelectFile = onSelectFile,
        onRemove = onRemove,
        modifier = modifier,
        size = size,
        shape = CircleShape,
        showActions = showActions,
        content = {},
    )
}

/**
 * 将选中的图片复制到缓存目录并返回文件
 * @param context Android Context
 * @param onSelectFile 文件选择回调
 * @param uri 用户选择的图片Uri
 */
private fun copyImageToCache(
    context: Context,
    onSelectFile: (File) -> Unit,
    uri: Uri?,
) {
    // A null URI, which the picker returns when the user cancels, skips everything, and
    // onSelectFile is not called.
    uri?.let { selectedUri ->
        try {
            // 使用Android的ContentResolver来处理URI
            val inputStream = context.contentResolver.openInputStream(selectedUri)
            // Each pick gets a name from the current millisecond. The bytes are copied unchanged,
            // so the ".jpg" suffix does not reflect the real image format.
            val fileName = "avatar_${System.currentTimeMillis()}.jpg"
            // The file goes in the app's cache directory, and nothing here deletes it afterwards.
            val outputFile = File(context.cacheDir, fileName)

            // Both streams are closed by use, even if copyTo throws partway through.
            inputStream?.use { input ->
                FileOutputStream(outputFile).use { output ->
                    input.copyTo(output)
                }
            }

            // 选择经过缓存的文件，准备上传
            onSelectFile(outputFile)
        } catch (e: Exception) {
            // Any failure while opening or copying is only printed. The callback is never invoked
            // in that case, so the caller sees no selection.
            e.printStackTrace()
        }
    }
}
