/*
 * Records microphone audio into timestamped AAC .m4a files under the cache's voice_records folder
 * through a single MediaRecorder, publishing state, elapsed seconds and a 0–1 level as StateFlows.
 * startRecording creates the file and recorder, sets RECORDING, then launches two polling
 * coroutines that run only while the state stays RECORDING. Pause cancels those coroutines and
 * resume restarts them. stopRecording finalizes the recording and hands back the file, while
 * cancelRecording and release delete it and return to IDLE. The state checks at the top of each
 * public method enforce the call order, and mediaRecorder and audioFile are shared across all of
 * these calls.
 */
package com.landalix.features.chat.ui.detail.managers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaRecorder
import androidx.core.content.ContextCompat
import com.landalix.core.common.api.logging.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.log10
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Singleton
class VoiceRecorderManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val logger: Logger
) {

    private var mediaRecorder: MediaRecorder? = null
    /**
     * This file survives stopRecording, so a later cancelRecording or release deletes the very
     * file that stopRecording returned.
     */
    private var audioFile: File? = null

    /**
     * 录音状态
     */
    enum class RecordingState {
        IDLE,           // 空闲
        RECORDING,      // 录音中
        PAUSED,         // 已暂停
        /**
         * Set only by stopRecording; startRecording accepts both IDLE and STOPPED, so a new take
         * after a stop needs no cancel first.
         */
        STOPPED          // 已停止
    }

    /**
     * 录音状态流
     */
    private val _recordingState = MutableStateFlow(RecordingState.IDLE)
    val recordingState: StateFlow<RecordingState> = _recordingState.asStateFlow()

    /**
     * 录音时长（秒）
     */
    private val _recordingDuration = MutableStateFlow(0)
    /**
     * Whole seconds counted by the timer coroutine; it is reset to 0 on start and cancel but kept
     * across pause/resume.
     */
    val recordingDuration: StateFlow<Int> = _recordingDuration.asStateFlow()

    /**
     * 录音音量级别（0.0 - 1.0）
     */
    private val _audioLevel = MutableStateFlow(0f)
    val audioLevel: StateFlow<Float> = _audioLevel.asStateFlow()

    /**
     * 检查录音权限
     */
    fun hasRecordPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * ✅ 开始录音
     */
    fun startRecording(): Result<Unit> {
        // Permission is checked before anything else, so a refusal leaves no directory, file or
        // recorder behind.
        if (!hasRecordPermission()) {
            return Result.failure(SecurityException("没有录音权限"))
        }

        if (_recordingState.value == RecordingState.RECORDING || _recordingState.value == RecordingState.PAUSED) {
            return Result.failure(IllegalStateException("已经在录音中"))
        }

        return try {
            // 创建录音文件
            val cacheDir = context.cacheDir
            val voiceRecordsDir = File(cacheDir, "voice_records")
            if (!voiceRecordsDir.exists()) {
                voiceRecordsDir.mkdirs()
            }

            // The name is unique per millisecond; two starts within the same millisecond would
            // target the same file.
            val fileName = "voice_${System.currentTimeMillis()}.m4a"
            audioFile = File(voiceRecordsDir, fileName)

            // 初始化 MediaRecorder
            mediaRecorder = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else {
                @Suppress("DEPRECATION")
                MediaRecorder()
            }.also { mediaRecorder = it }.apply {
                // MediaRecorder requires this order: source, then output format, then encoder,
                // then output file and prepare() before start().
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioSamplingRate(44100)
                setAudioEncodingBitRate(128000)
                setOutputFile(audioFile?.absolutePath)

                prepare()
                start()
            }

            // State must become RECORDING before the two loops launch, because each loop exits as
            // soon as it sees any other state.
            _recordingState.value = RecordingState.RECORDING
            _recordingDuration.value = 0

            // 启动时长计时器
            startDurationTimer()

            // 启动音量监测
            startLevelMonitor()

            Result.success(Unit)
        } catch (e: Exception) {
            logger.e("❌ 录音失败", e)
            // On failure the state stays unchanged and audioFile keeps pointing at the possibly
            // partial file.
            runCatching { mediaRecorder?.release() }
            mediaRecorder = null
            Result.failure(e)
        }
    }

    /**
     * ✅ 停止录音并返回文件
     */
    fun stopRecording(): Result<File> {
        // A PAUSED recording is rejected here; it has to be resumed before it can be stopped.
        if (_recordingState.value != RecordingState.RECORDING) {
            return Result.failure(IllegalStateException("未在录音状态"))
        }

        return try {
            // 检查录音时长
            if (_recordingDuration.value < 1) {
                logger.w("⚠️ 录音时间太短: ${_recordingDuration.value}秒")
                cancelRecording()
                return Result.failure(IllegalStateException("录音时间太短"))
            }

            // 停止录音
            mediaRecorder?.apply {
                // stop() throws a RuntimeException when no valid audio was captured; the file is
                // deleted so the existence check below reports the failure.
                try {
                    stop()
                } catch (e: RuntimeException) {
                    logger.e("⚠️ 停止录音异常", e)
                    // 停止失败时删除文件，由下方检查返回失败
                    audioFile?.delete()
                }
                release()
            }
            mediaRecorder = null
            _recordingState.value = RecordingState.STOPPED

            // 取消计时器
            durationTimer?.cancel()
            levelMonitor?.cancel()

            // 检查文件
            val file = audioFile
            if (file == null) {
                return Result.failure(IllegalStateException("音频文件不存在"))
            }

            // A missing or zero-byte file is treated as a failed recording and removed.
            if (!file.exists() || file.length() == 0L) {
                file.delete()
                return Result.failure(IllegalStateException("录音文件无效"))
            }

            Result.success(file)
        } catch (e: Exception) {
            logger.e("❌ 停止录音失败", e)

            // 释放资源
            try {
                // Reached only for unexpected errors; the recorder may already be released here,
                // hence its own try.
                mediaRecorder?.release()
            } catch (e2: Exception) {
                logger.e("释放录音器失败", e2)
            }
            mediaRecorder = null

            // 删除文件
            audioFile?.delete()

            Result.failure(e)
        }
    }

    /**
     * ✅ 取消录音
     */
    fun cancelRecording() {
        // Callable from any state; the recorder is only reset and released when a recording is
        // active, since after a stop it was already released and nulled.
        try {
            // 取消计时器
            durationTimer?.cancel()
            levelMonitor?.cancel()

            // 停止并释放录音器
            if (_recordingState.value == RecordingState.RECORDING ||
                _recordingState.value == RecordingState.PAUSED
            ) {
                mediaRecorder?.apply {
                    try {
                        // Reset and release each sit in their own try, so a failing reset still
                        // lets release run.
                        reset()
                    } catch (e: Exception) {
                        logger.w("重置录音器失败，尝试直接释放", e)
                    }
                    try {
                        release()
                    } catch (e: Exception) {
                        logger.e("释放录音器失败", e)
                    }
                }
            }
            mediaRecorder = null

            // 删除文件
            audioFile?.let { file ->
                if (file.exists()) {
                    file.delete()
                }
            }
            audioFile = null

            // 重置状态
            _recordingState.value = RecordingState.IDLE
            _recordingDuration.value = 0
            _audioLevel.value = 0f

            logger.d("✅ 录音已取消")
        } catch (e: Exception) {
            logger.e("❌ 取消录音失败", e)

            // 强制重置状态
            mediaRecorder = null
            audioFile = null
            _recordingState.value = RecordingState.IDLE
            _recordingDuration.value = 0
            _audioLevel.value = 0f
        }
    }

    /**
     * ✅ 暂停录音
     */
    fun pauseRecording(): Result<Unit> {
        if (_recordingState.value != RecordingState.RECORDING) {
            return Result.failure(IllegalStateException("未在录音状态"))
        }

        return try {
            mediaRecorder?.pause()
            _recordingState.value = RecordingState.PAUSED

            // Cancelling both jobs freezes the duration and leaves the last level value in place
            // while paused.
            durationTimer?.cancel()
            levelMonitor?.cancel()

            logger.d("⏸️ 录音已暂停")
            Result.success(Unit)
        } catch (e: Exception) {
            logger.e("❌ 暂停录音失败", e)
            Result.failure(e)
        }
    }

    /**
     * ✅ 恢复录音
     */
    fun resumeRecording(): Result<Unit> {
        if (_recordingState.value != RecordingState.PAUSED) {
            return Result.failure(IllegalStateException("未在暂停状态"))
        }

        return try {
            // The duration is not reset, so counting continues from the paused value; any partial
            // second before the pause is lost because the timer restarts a full 1000 ms wait.
            mediaRecorder?.resume()
            _recordingState.value = RecordingState.RECORDING

            startDurationTimer()
            startLevelMonitor()

            logger.d("▶️ 录音已恢复")
            Result.success(Unit)
        } catch (e: Exception) {
            logger.e("❌ 恢复录音失败", e)
            Result.failure(e)
        }
    }

    /**
     * 启动时长计时器
     */
    private var durationTimer: kotlinx.coroutines.Job? = null

    /**
     * Each call builds a new CoroutineScope on Dispatchers.Default that is bound to no lifecycle.
     * The job is kept only so pause, stop and cancel can end it, and starting again overwrites the
     * reference.
     */
    private fun startDurationTimer() {
        durationTimer = kotlinx.coroutines.CoroutineScope(
            kotlinx.coroutines.Dispatchers.Default
        ).launch {
            while (_recordingState.value == RecordingState.RECORDING) {
                delay(1000) // 每秒更新一次
                // ✅ 更新录音时长
                _recordingDuration.value = _recordingDuration.value + 1
            }
        }
    }

    /**
     * 启动音量监测
     */
    private var levelMonitor: kotlinx.coroutines.Job? = null

    private fun startLevelMonitor() {
        levelMonitor = kotlinx.coroutines.CoroutineScope(
            kotlinx.coroutines.Dispatchers.Default
        ).launch {
            while (_recordingState.value == RecordingState.RECORDING) {
                try {
                    // ✅ 获取音量级别(限制范围 0-1)
                    val amplitude = mediaRecorder?.maxAmplitude ?: 0
                    // 将振幅转换为 0-1 范围
                    val normalizedLevel = if (amplitude > 0) {
                        (20 * log10(amplitude.toDouble())).toFloat() / 100f
                    } else {
                        0f
                    }
                    _audioLevel.value = normalizedLevel.coerceIn(0f, 1f)
                } catch (e: Exception) {
                    // 忽略音量获取异常
                    _audioLevel.value = 0f
                }
                delay(100) // 每 100ms 更新一次
            }
        }
    }

    /**
     * ✅ 释放资源
     */
    fun release() {
        // Delegates to cancelRecording, so any unfinished take, or a file kept after
        // stopRecording, is deleted.
        cancelRecording()
    }

}
