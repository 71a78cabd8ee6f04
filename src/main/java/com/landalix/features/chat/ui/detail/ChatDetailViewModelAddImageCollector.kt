/*
 * Collects image upload results for the chat detail screen. A success appends the server URL and
 * local path to the pending image lists and clears loading. An error clears loading and shows an
 * error toast with the exception message.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.chat.ui.detail.managers.MediaManager
import kotlinx.coroutines.flow.FlowCollector

private class AddImageCollector(private val viewModel: ChatDetailViewModel) :
    FlowCollector<MediaManager.UploadResult> {
    /**
     * Progress events are ignored, so isLoading stays as it is until a Success or Error arrives.
     */
    override suspend fun emit(result: MediaManager.UploadResult) {
        when (result) {
            is MediaManager.UploadResult.Progress -> Unit
            is MediaManager.UploadResult.Success -> {
                viewModel.updateState {
                    copy(
                        pendingImageUrls = pendingImageUrls + result.serverUrl,
                        pendingImageLocalPaths =
                            pendingImageLocalPaths + result.localPath,
                        isLoading = false,
                    )
                }
            }
            is MediaManager.UploadResult.Error -> {
                viewModel.updateState { copy(isLoading = false) }
                ToastManager.error("图片上传失败：${result.exception.message}")
            }
        }
    }
}
