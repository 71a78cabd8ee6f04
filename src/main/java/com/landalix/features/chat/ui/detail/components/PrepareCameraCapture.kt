package com.landalix.features.chat.ui.detail.components

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import com.landalix.core.res.AppResources
import com.landalix.features.chat.ui.detail.ChatDetailViewModel
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * 准备相机拍照：创建临时文件并启动相机 Intent
 *
 * Prepares camera capture by creating a temporary file and launching the camera
 * to capture an image. If the process fails, an error toast is shown.
 */
suspend fun prepareCameraCapture(
    viewModel: ChatDetailViewModel,
    context: Context,
    tempPhotoUri: MutableState<Uri?>,
    takePictureLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    toastMessage: MutableState<String>
) {
    // A failure in any step below, including the launch, ends in the same catch and toast.
    try {
        val file = viewModel.createTempImageFile()
        // The authority must match a FileProvider declared for this package; otherwise
        // getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        // Set before the launch; the catch does not clear it, so a failed launch leaves this URI
        // in place.
        tempPhotoUri.value = uri
        tempPhotoUri.value?.let { takePictureLauncher.launch(it) }
    } catch (e: Exception) {
        e.printStackTrace()
        toastMessage.value = context.getString(AppResources.string.error_file_not_exist)
    }
}
