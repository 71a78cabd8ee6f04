/*
 * Reacts to the events of a voice file upload. Progress is only logged. Success builds a send
 * context from the uploaded URL, the local path and the values captured in the constructor, then
 * sends the voice message and routes each send result to handleSendResult. Error clears the
 * recording flag and shows a localized toast. The constructor captures the chat detail, category,
 * user, duration and file so that they are ready when the upload succeeds.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.core.res.R
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.chat.domain.entity.ChatDetailInfo
import com.landalix.features.chat.ui.detail.managers.ChatStreamManager
import com.landalix.features.chat.ui.detail.managers.MediaManager
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/** 语音上传文件Flow收集器 */
private class VoiceUploadCollector(
    private val viewModel: ChatDetailViewModel,
    private val chatDetail: ChatDetailInfo,
    private val categoryId: String,
    private val userId: String,
    private val duration: Int,
    private val audioFile: File,
) : FlowCollector<MediaManager.UploadResult> {
    override suspend fun emit(result: MediaManager.UploadResult) {
        when (result) {
            is MediaManager.UploadResult.Progress -> {
                viewModel.logger.d("语音上传进度: ${result.progress}")
            }
            is MediaManager.UploadResult.Success -> {
                // Only a diagnostic log of the values used in the send context below.
                viewModel.logger.d(
                    """
                            🎤 ========== 语音上传成功 ==========
                            📤 上传结果:
                            - 服务器URL: ${result.serverUrl}
                            - 本地路径: ${result.localPath}

                            📝 创建发送上下文:
                            - ContextId: ${chatDetail.contextId}
                            - AgentId: ${chatDetail.agent?.agentId}
                            - CategoryId: $categoryId
                            - UserId: $userId
                            - Content: [空-语音消息]
                            - VoiceUrl (服务器): ${result.serverUrl}
                            - VoiceLocalPath: ${result.localPath}
                            - VoiceDuration: ${duration}秒
                            ====================================
                        """.trimIndent()
                )
                // Content is empty and there are no image or file parts, so the voice fields carry
                // the message; contextId and agentId are passed through even when null.
                val sendContext =
                    ChatStreamManager.SendContext(
                        contextId = chatDetail.contextId,
                        agentId = chatDetail.agent?.agentId,
                        categoryId = categoryId,
                        userId = userId,
                        content = "", // 语音消息内容为空
                        imagePartsJson = emptyList(),
                        filePartsJson = emptyList(),
                        voiceUrl = result.serverUrl, // 使用上传返回的 URL
                        voiceLocalPath = result.localPath, // 显式保存本地路径
                        voiceDuration = duration,
                        testFailure = false,
                    )
                // collect suspends inside emit, so this upload collector does not return until the
                // send flow completes; each send result goes through the same handler as the plain
                // send path.
                viewModel.chatStreamManager.sendVoiceMessage(sendContext, audioFile, duration)
                    .collect { result -> viewModel.handleSendResult(result) }
            }
            is MediaManager.UploadResult.Error -> {
                viewModel.logger.e("🎤 语音上传失败: ${result.exception.message}")
                // Only the error branch of this collector resets isRecording.
                viewModel.updateState { it.copy(isRecording = false) }
                // The toast text is the localized upload-failed string followed by the exception
                // message.
                ToastManager.error(
                    viewModel.i18n.getString(R.string.error_voice_upload_failed) +
                        ": ${result.exception.message}"
                )
            }
        }
    }
}
