/*
 * Handles voice and image media for a chat screen: uploading files, recording voice messages and
 * playing them back. Uploads first put the file in local storage through FileManager, then send it
 * through FileUploadService, and report the steps as a cold Flow of UploadResult. Recording drives
 * one shared MediaRecorder through startRecording, optional pauseRecording/resumeRecording, and
 * then stopRecording or cancelRecording, while a polling coroutine publishes duration and level.
 * Playback keeps at most one MediaPlayer and publishes its URL, progress and duration as
 * StateFlows. release() tears down playback, any recording and the temp files, in that order.
 */
package com.landalix.features.chat.ui.detail.managers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.res.R
import com.landalix.core.storage.api.FileBizType
import com.landalix.core.storage.api.FileCategory
import com.landalix.core.storage.api.FileManager
import com.landalix.core.storage.api.FileUploadService
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 媒体管理器
 */
@Singleton
class MediaManager
@Inject
constructor(
    private val fileUploadService: FileUploadService,
    @ApplicationContext private val context: Context,
    private val logger: Logger,
    private val i18n: I18nProvider,
    private val fileManager: FileManager,
) {
    // 录音相关状态
    private val _recordingState = MutableStateFlow<RecordingState>(RecordingState.IDLE)
    // Drives the status polling loop, which runs only while this is RECORDING; stopRecording and
    // cancelRecording always return it to IDLE.
    val recordingState: StateFlow<RecordingState> = _recordingState.asStateFlow()

    // Whole seconds of recorded time with paused time excluded, written by the poller. It stays
    // frozen while paused and resets to 0 on stop or cancel.
    private val _recordingDuration = MutableStateFlow<Int>(0)
    val recordingDuration: StateFlow<Int> = _recordingDuration.asStateFlow()

    // Microphone level from 0 to 1, computed as maxAmplitude / 32768, for example 16384 gives 0.5.
    private val _audioLevel = MutableStateFlow<Float>(0f)
    val audioLevel: StateFlow<Float> = _audioLevel.asStateFlow()

    // 录音相关变量
    private var mediaRecorder: MediaRecorder? = null
    // Output file in cacheDir for the current session; cancelRecording deletes it and clears the
    // reference.
    private var audioFile: File? = null
    // Elapsed recording time is now - recordingStartTime - pausedDuration. Example: start at 0,
    // pause at 5000 ms, resume at 8000 ms, poll at 10000 ms gives 10000 - 0 - 3000 = 7000 ms,
    // published as 7 s.
    private var recordingStartTime = 0L
    private var pausedDuration = 0L
    private var pauseStartTime = 0L

    // 播放相关状态
    private val _playingVoiceUrl = MutableStateFlow<String?>(null)
    // Non-null only after the player has started, so togglePlay uses it to decide between stop and
    // play. While an async prepare is still pending it stays null, so toggling the same URL
    // restarts playback.
    val playingVoiceUrl: StateFlow<String?> = _playingVoiceUrl.asStateFlow()

    private val _playProgress = MutableStateFlow<Float>(0f)
    // Ratio currentPosition / duration, refreshed about every 100 ms during playback; reset to 0
    // by stop().
    val playProgress: StateFlow<Float> = _playProgress.asStateFlow()

    private val _voiceDuration = MutableStateFlow<Int>(0)
    // Holds MediaPlayer.duration, which is in milliseconds, unlike recordingDuration, which is in
    // seconds.
    val voiceDuration: StateFlow<Int> = _voiceDuration.asStateFlow()

    // 播放相关变量
    private var mediaPlayer: MediaPlayer? = null

    /**
     * 媒体上传结果密封类
     */
    sealed class UploadResult {
        data class Progress(val progress: Float) : UploadResult()
        data class Success(val localPath: String, val serverUrl: String) : UploadResult()
        data class Error(val exception: Exception) : UploadResult()
    }

    /**
     * 录音结果数据类
     */
    data class RecordingResult(val file: File, val duration: Int)

    /**
     * 录音状态
     */
    enum class RecordingState {
        IDLE,
        RECORDING,
        PAUSED,
    }

    /**
     * 上传图片
     */
    fun uploadImage(uri: Uri): Flow<UploadResult> =
        flow {
            // Emits Progress 0, 0.3 and 1 as fixed milestones rather than byte counts, then
            // Success. Any thrown exception is logged and turned into a single Error, so the flow
            // itself does not fail.
            try {
                emit(UploadResult.Progress(0f))

                // A null stream from the resolver becomes an exception here, so the collector
                // receives Error right after Progress(0).
                val inputStream =
                    context.contentResolver.openInputStream(uri)
                        ?: throw Exception(i18n.getString(R.string.error_file_read_failed))

                // 1. 先保存到本地
                val fileName = "image_${System.currentTimeMillis()}.jpg"
                // The local copy always gets a timestamped name ending in .jpg, whatever the
                // source format is, and is stored under IMAGES.
                val filePath = fileManager.saveFile(inputStream, fileName, FileCategory.IMAGES)

                // Emit progress update (30%)
                emit(UploadResult.Progress(0.3f))

                // 2. 上传到服务器
                val file: File =
                    fileManager.getFile(filePath)
                        ?: throw Exception(i18n.getString(R.string.error_file_not_exist))

                // Uploads the stored copy looked up again by its returned path, not the original
                // Uri.
                val uploadResult = fileUploadService.uploadFile(
                    file = file,
                    bizType = FileBizType.CHAT
                )

                if (!uploadResult.success) {
                    throw Exception(uploadResult.message ?: "Upload failed")
                }

                // Only the first returned URL is used; a missing or blank one is treated as a
                // failed upload.
                val serverUrl = uploadResult.fileUrls.firstOrNull()
                if (serverUrl.isNullOrBlank()) {
                    throw Exception("Server returned empty URL")
                }
                
                logger.d("图片上传到服务器: success=true, localPath=$filePath, serverUrl=$serverUrl")
                emit(UploadResult.Progress(1f))
                
                // 3. 返回本地路径以及服务器返回的URL
                emit(UploadResult.Success(filePath, serverUrl))
            } catch (e: Exception) {
                logger.e("Failed to upload image", e)
                emit(UploadResult.Error(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 验证图片数量
     */
    fun validateImageCount(currentCount: Int): Boolean {
        // Caps attachments at 3: counts 0, 1 and 2 allow one more image, and 3 or more do not.
        return currentCount < 3
    }

    /**
     * 获取剩余可添加的图片数量
     */
    fun getRemainingImageSlots(currentCount: Int): Int {
        // Example: 1 gives 2 and 5 gives 0, because coerceAtLeast keeps the result from going
        // negative.
        return (3 - currentCount).coerceAtLeast(0)
    }

    /**
     * 上传语音文件
     */
    fun uploadVoice(filePath: String): Flow<UploadResult> =
        flow {
            try {
                emit(UploadResult.Progress(0f))

                val file = File(filePath)
                // A missing file emits Error directly and returns without logging, unlike thrown
                // failures, which go through the catch block.
                if (!file.exists()) {
                    emit(
                        UploadResult.Error(
                            Exception(i18n.getString(R.string.error_file_not_exist)),
                        ),
                    )
                    return@flow
                }

                emit(UploadResult.Progress(0.3f))

                // 1. 临时目录中的文件先保存到音频目录
                val targetFilePath =
                    if (!filePath.contains("/TEMP/") && !filePath.contains("/temp/")) {
                        // 不在临时目录，直接使用原路径
                        filePath
                    } else {
                        // 复制到音频目录并删除临时文件
                        val fileName = "voice_${System.currentTimeMillis()}.m4a"
                        // Reached only when the path contains "/TEMP/" or "/temp/" with exactly
                        // that casing. The whole file is read into memory, saved under AUDIOS with
                        // a new timestamped .m4a name, and the source is deleted, so the returned
                        // and uploaded path is the saved copy.
                        val bytes = file.readBytes()
                        val path = fileManager.saveFile(bytes, fileName, FileCategory.AUDIOS)
                        file.delete()
                        path
                    }

                // 2. 上传到服务器
                val uploadResult = fileUploadService.uploadFile(
                    file = File(targetFilePath),
                    bizType = FileBizType.CHAT
                )

                if (!uploadResult.success) {
                    throw Exception(uploadResult.message ?: "Upload failed")
                }

                // The same rule as for images applies: the first URL must be non-blank, or the
                // catch block emits Error.
                val serverUrl = uploadResult.fileUrls.firstOrNull()
                if (serverUrl.isNullOrBlank()) {
                    throw Exception("Server returned empty URL")
                }
                
                logger.d("语音上传到服务器: success=true, localPath=$targetFilePath, serverUrl=$serverUrl")
                emit(UploadResult.Progress(1f))
                // 返回本地路径以及服务器返回的URL
                emit(UploadResult.Success(targetFilePath, serverUrl))
            } catch (e: Exception) {
                logger.e("Failed to upload voice", e)
                emit(UploadResult.Error(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 上传图片文件
     * @param file 上传的文件
     * @return 上传结果
     */
    fun uploadImageFile(file: File): Flow<UploadResult> =
        flow {
            // Unlike the other uploads, this one makes no local copy, emits Progress 0 and 0.5 and
            // then Success without Progress(1), and emits server failures directly instead of
            // throwing them, so only thrown exceptions are logged.
            try {
                emit(UploadResult.Progress(0f))

                if (!file.exists()) {
                    emit(UploadResult.Error(Exception(i18n.getString(R.string.error_file_not_exist))))
                    return@flow
                }
                
                emit(UploadResult.Progress(0.5f))
                
                // 直接上传文件
                val uploadResult = fileUploadService.uploadFile(
                    file = file,
                    bizType = FileBizType.CHAT
                )

                if (!uploadResult.success) {
                    emit(UploadResult.Error(Exception(uploadResult.message ?: "Upload failed")))
                    return@flow
                }

                val serverUrl = uploadResult.fileUrls.firstOrNull()
                if (serverUrl.isNullOrBlank()) {
                    emit(UploadResult.Error(Exception("Server returned empty URL")))
                    return@flow
                }
                
                // 返回本地路径以及服务器返回的URL
                emit(UploadResult.Success(file.absolutePath, serverUrl))
            } catch (e: Exception) {
                logger.e("上传图片失败", e)
                emit(UploadResult.Error(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * 检查录音相关权限
     */
    fun hasRecordPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO,
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * 开始录音
     */
    suspend fun startRecording(): Result<Unit> {
        // 1. 检查权限
        if (!hasRecordPermission()) {
            // Without RECORD_AUDIO the method returns before touching the recorder or any state.
            return Result.Error(
                SiyaException.SystemException.PermissionNotGranted(
                    i18n.getString(R.string.error_voice_recording_no_permission),
                    Manifest.permission.RECORD_AUDIO
                )
            )
        }

        // 2. 安全初始化录音器
        return try {
            // 清理旧的录音器
            stopRecording()

            // 创建新的录音文件
            val fileName = "voice_${System.currentTimeMillis()}.m4a"
            // The stopRecording() call just before this returns an ignored error when IDLE.
            // Otherwise it finalizes a previous session, saving it if at least 1 s long, or
            // cancels it, and its result is discarded. The new output file is named by timestamp.
            audioFile = File(context.cacheDir, fileName)

            // 初始化MediaRecorder
            mediaRecorder =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // API 31 and above use the context-taking constructor; older versions use the
                    // deprecated no-argument one.
                    MediaRecorder(context)
                } else {
                    @Suppress("DEPRECATION")
                    MediaRecorder()
                }.apply {
                    // The field is assigned inside apply so that, if prepare() or start() throws,
                    // the catch block's cancelRecording can still release this recorder. At that
                    // point the state is still IDLE, so only release() runs.
                    mediaRecorder = this
                    // MediaRecorder requires this order: source, then format, then encoder and its
                    // parameters, then output file, then prepare() before start(). The result is
                    // AAC at 44.1 kHz and 128 kbps in an MPEG-4 container.
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    setAudioSamplingRate(44100)
                    setAudioEncodingBitRate(128000)
                    setOutputFile(audioFile?.absolutePath)
                    prepare()
                    start()
                }

            // The state must be RECORDING before updateRecordingStatus(), because that method
            // returns at once otherwise.
            _recordingState.value = RecordingState.RECORDING
            recordingStartTime = System.currentTimeMillis()
            pausedDuration = 0L

            // 开始状态更新协程
            updateRecordingStatus()

            Result.Success(Unit)
        } catch (e: Exception) {
            // cleanup releases any half-built recorder and deletes the output file; the error
            // message falls back to a localized string when the exception has none.
            logger.e("开始录音失败", e)
            cancelRecording()
            Result.Error(
                SiyaException.UnknownException(
                    e.message ?: i18n.getString(R.string.error_voice_recording_failed),
                    e.cause?.message
                )
            )
        }
    }

    /**
     * 暂停录音
     */
    fun pauseRecording(): Result<Unit> =
        try {
            // Pausing is allowed only from RECORDING; any other state yields a validation error
            // without touching the recorder.
            if (_recordingState.value != RecordingState.RECORDING) {
                Result.Error(
                    SiyaException.BusinessException.ValidationError(
                        i18n.getString(R.string.error_voice_recording_not_recording)
                    )
                )
            } else {
                mediaRecorder?.pause()
                // Once the state becomes PAUSED, the polling loop exits on its next check, so the
                // duration stops advancing.
                pauseStartTime = System.currentTimeMillis()
                _recordingState.value = RecordingState.PAUSED
                Result.Success(Unit)
            }
        } catch (e: Exception) {
            logger.e("暂停录音失败", e)
            Result.Error(
                SiyaException.UnknownException(
                    e.message ?: i18n.getString(R.string.error_voice_recording_pause_not_supported),
                    e.cause?.message
                )
            )
        }

    /**
     * 恢复录音
     */
    fun resumeRecording(): Result<Unit> =
        try {
            if (_recordingState.value != RecordingState.PAUSED) {
                Result.Error(
                    SiyaException.BusinessException.ValidationError(
                        i18n.getString(R.string.error_voice_recording_not_paused)
                    )
                )
            } else {
                // Resuming is allowed only from PAUSED. An exception from the recorder is reported
                // with the resume-not-supported message when it carries no message of its own.
                mediaRecorder?.resume()
                // 累计暂停时长，不计入录音时长
                pausedDuration += System.currentTimeMillis() - pauseStartTime
                _recordingState.value = RecordingState.RECORDING
                // A fresh polling coroutine is needed because the previous one ended when the
                // state left RECORDING.
                updateRecordingStatus()
                Result.Success(Unit)
            }
        } catch (e: Exception) {
            logger.e("恢复录音失败", e)
            Result.Error(
                SiyaException.UnknownException(
                    e.message ?: i18n.getString(R.string.error_voice_recording_resume_not_supported),
                    e.cause?.message
                )
            )
        }

    /**
     * 停止录音并处理文件
     */
    suspend fun stopRecording(): Result<RecordingResult> {
        return try {
            // Both RECORDING and PAUSED sessions may be stopped; only IDLE is rejected.
            if (_recordingState.value == RecordingState.IDLE) {
                return Result.Error(
                    SiyaException.BusinessException.ValidationError(
                        i18n.getString(R.string.error_voice_recording_not_recording)
                    )
                )
            }

            // This is the last value the poller wrote, truncated to whole seconds, so a 0.9 s
            // recording reads 0 and is cancelled below.
            val duration = _recordingDuration.value

            // 检查录音时长
            if (duration < 1) {
                cancelRecording()
                return Result.Error(
                    SiyaException.BusinessException.ValidationError(
                        i18n.getString(R.string.error_voice_recording_too_short)
                    )
                )
            }

            // 停止录音
            mediaRecorder?.apply {
                // stop() must come before release(). If stop() throws, the catch block below runs
                // cancelRecording, which releases the recorder and deletes the file.
                stop()
                release()
            }
            mediaRecorder = null
            // Setting IDLE here also ends the polling loop.
            _recordingState.value = RecordingState.IDLE
            _recordingDuration.value = 0
            _audioLevel.value = 0f

            // 保存文件
            val file =
                audioFile?.let { file ->
                    if (!file.exists() || file.length() <= 0) {
                        return Result.Error(
                            SiyaException.DataException.DataCorruption(
                                i18n.getString(R.string.error_voice_recording_invalid_file)
                            )
                        )
                    }

                    // 保存到音频目录
                    val bytes = file.readBytes()
                    val fileName = file.name
                    // The cache file is copied byte for byte into AUDIOS under its original
                    // timestamped name, then the cache original is deleted.
                    val savedPath = fileManager.saveFile(bytes, fileName, FileCategory.AUDIOS)
                    file.delete() // 删除原始录音文件

                    // 获取保存后的文件
                    val savedFile = fileManager.getFile(savedPath)
                    savedFile
                }

            // Null means either that no output file was set or that FileManager could not return
            // the saved copy.
            if (file == null) {
                return Result.Error(
                    SiyaException.DataException.DataCorruption(
                        i18n.getString(R.string.error_voice_recording_invalid_file)
                    )
                )
            }

            logger.d("录音文件保存成功: ${file.absolutePath}, 时长: ${duration}秒, 文件大小: ${file.length()}字节")

            // The returned duration is in whole seconds, taken before the counters were reset.
            Result.Success(RecordingResult(file, duration))
        } catch (e: Exception) {
            logger.e("停止录音失败", e)
            cancelRecording()
            Result.Error(
                SiyaException.UnknownException(
                    e.message ?: i18n.getString(R.string.error_stop_recording_failed, ""),
                    e.cause?.message
                )
            )
        }
    }

    /**
     * 取消录音
     */
    fun cancelRecording() {
        try {
            mediaRecorder?.apply {
                if (_recordingState.value == RecordingState.RECORDING) {
                    // stop() runs only while RECORDING, and any failure from it is swallowed so
                    // that release() still runs. A PAUSED recorder is only released.
                    runCatching { stop() }
                }
                release()
            }
        } catch (e: Exception) {
            logger.e("取消录音失败", e)
        } finally {
            // These resets and the file deletion run even if release() throws, so the manager
            // always ends up IDLE with no file.
            mediaRecorder = null
            _recordingState.value = RecordingState.IDLE
            _recordingDuration.value = 0
            _audioLevel.value = 0f

            // 删除临时文件
            audioFile?.delete()
            audioFile = null
        }
    }

    /**
     * 开始录音状态更新
     */
    private fun updateRecordingStatus() {
        // Callers rely on this guard: starting the loop in any other state would exit at once
        // anyway.
        if (_recordingState.value != RecordingState.RECORDING) return

        // Runs in GlobalScope on the default dispatcher, not tied to any lifecycle, and ends only
        // when the state leaves RECORDING. It polls every 100 ms.
        GlobalScope.launch {
            while (_recordingState.value == RecordingState.RECORDING) {
                val currentDuration = System.currentTimeMillis() - recordingStartTime - pausedDuration
                _recordingDuration.value = (currentDuration / 1000).toInt()

                // 更新音频电平
                mediaRecorder?.let { recorder ->
                    try {
                        val amplitude = recorder.maxAmplitude
                        // maxAmplitude is the peak since the previous call, from 0 to 32767.
                        // Dividing by 32768 keeps the result below 1, and coerceIn guards the
                        // range.
                        val normalizedAmplitude = (amplitude / 32768f).coerceIn(0f, 1f)
                        _audioLevel.value = normalizedAmplitude
                    } catch (e: Exception) {
                        _audioLevel.value = 0f
                    }
                }

                delay(100)
            }
        }
    }

    /**
     * 播放语音消息
     */
    fun togglePlay(voiceUrl: String) {
        // The same URL as the one playing stops playback; any other URL, including while nothing
        // is playing, starts it. On exceptions the player is torn down.
        try {
            if (_playingVoiceUrl.value == voiceUrl) {
                // 停止播放当前语音
                stop()
            } else {
                // 开始播放新语音
                playVoice(voiceUrl)
            }
        } catch (e: Exception) {
            logger.e("切换语音播放失败", e)
            stop()
        }
    }

    /**
     * 开始播放语音
     */
    private fun playVoice(voiceUrl: String) {
        // 停止当前可能正在播放的语音
        stop()

            // stop() above guarantees a single player. Assigning the field inside apply lets the
            // listeners and the catch block release this instance through stop().
            MediaPlayer().apply {
                mediaPlayer = this
                try {
                    setDataSource(voiceUrl)
                    if (!voiceUrl.startsWith("/") && !voiceUrl.startsWith("file://")) {
                        // 异步准备
                        prepareAsync()
                        setOnPreparedListener {
                            _playingVoiceUrl.value = voiceUrl
                            _voiceDuration.value = it.duration
                            it.start()
                            updatePlayProgress()
                        }
                    } else {
                        // 同步准备
                        prepare()
                        _playingVoiceUrl.value = voiceUrl
                        // The duration here resolves to the player's own duration, in
                        // milliseconds, through the apply receiver.
                        _voiceDuration.value = duration
                        start()
                        updatePlayProgress()
                    }

                    // 设置完成监听器
                    setOnCompletionListener {
                        // The label is needed because an unqualified stop() inside apply would
                        // call MediaPlayer.stop instead of this class's cleanup.
                        this@MediaManager.stop()
                    }

                    // 设置错误监听器
                    setOnErrorListener { _, what, _ ->
                        logger.e("播放语音错误: $voiceUrl")
                        this@MediaManager.stop()
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call the completion listener.
                        true
                    }
                } catch (e: Exception) {
                    logger.e("准备播放语音失败", e)
                    this@MediaManager.stop()
                }
            }
    }

    /**
     * 开始时更新播放进度
     */
    private fun updatePlayProgress() {
        // Reschedules itself every 100 ms on Main while the player is playing. The chain stops
        // once playback ends, the URL is cleared, or the field no longer holds this same instance,
        // checked with ===. That check keeps an old chain from driving a newer player.
        try {
            // 如果mediaPlayer已被释放，就不更新进度
            val player = mediaPlayer ?: return
            if (player.isPlaying) {
                val currentPosition = player.currentPosition
                val duration = player.duration
                // Example: 3000 ms into a 12000 ms clip gives 0.25.
                _playProgress.value = currentPosition.toFloat() / duration
                GlobalScope.launch(Dispatchers.Main) {
                    delay(100)
                    // 再次检查mediaPlayer状态，防止已释放
                    if (_playingVoiceUrl.value != null && mediaPlayer === player) {
                        updatePlayProgress()
                    }
                }
            }
        } catch (e: IllegalStateException) {
            // MediaPlayer已释放，停止更新
            logger.d("MediaPlayer已释放，停止更新播放进度")
            // A released player throws IllegalStateException on these queries; the progress is
            // then reset and the chain stops.
            _playProgress.value = 0f
        }
    }

    /**
     * 停止播放
     */
    fun stop() {
        try {
            mediaPlayer?.apply {
                try {
                    // isPlaying can throw in some player states; catching it here lets release()
                    // still run.
                    if (isPlaying) {
                        stop()
                    }
                } catch (e: IllegalStateException) {
                    // MediaPlayer状态异常，跳过stop
                    logger.d("MediaPlayer状态异常，跳过stop")
                }
                release()
            }
        } catch (e: Exception) {
            logger.e("停止播放失败", e)
        } finally {
            // These resets run even if release() throws, which also ends any progress chain on its
            // next check.
            mediaPlayer = null
            _playingVoiceUrl.value = null
            _playProgress.value = 0f
            _voiceDuration.value = 0
        }
    }

    /**
     * 清理所有缓存文件
     */
    suspend fun clearCacheFiles() {
        // Failures here are only logged, so release() continues without error.
        try {
            // 清理临时目录中的旧文件
            fileManager.cleanupOldFiles(FileCategory.TEMP, 1)
        } catch (e: Exception) {
            logger.e("清理缓存文件失败", e)
        }
    }

    /**
     * 释放所有资源
     */
    suspend fun release() {
        // Playback stops first; then any recording in progress is discarded along with its file,
        // not saved; the temp cleanup runs last.
        stop()
        cancelRecording()
        clearCacheFiles()
    }
}
