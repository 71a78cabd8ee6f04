/*
 * Shows a raw video resource full-screen on a black background and calls onVideoComplete when the
 * splash should end. The MediaPlayer is built only once the SurfaceView's surface exists and is
 * kept in shared Compose state. That state is read and cleared by the surface callbacks, the
 * dispose handler and a timer. The splash ends through completion, a player error, an exception
 * during setup, or a 3.5 second timeout.
 */
package com.landalix.android.ui

import android.content.Context
import android.media.MediaPlayer
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.landalix.android.R
import kotlinx.coroutines.delay

@Composable
fun SplashVideoScreen(onVideoComplete: () -> Unit) {
    val context: Context = LocalContext.current

    // Holds the live player, or null once it has been released, so each cleanup path can tell
    // whether there is anything left to free.
    val mediaPlayerState = remember { mutableStateOf<MediaPlayer?>(null) }
    // Set only by the prepared listener; the timeout reads it to tell a video that never loaded
    // from one that did.
    val isVideoReady = remember { mutableStateOf(false) }
    // Runs when the composable leaves composition. It stops only a playing player, then resets and
    // releases it, and nulls the state so surfaceDestroyed finds nothing to free twice.
    DisposableEffect(Unit) {
        onDispose {
            mediaPlayerState.value?.let { mp ->
                if (mp.isPlaying) mp.stop()
                mp.reset()
                mp.release()
            }
            mediaPlayerState.value = null
        }
    }

    // --- UI ---
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        AndroidView(
            factory = { ctx ->
                SurfaceView(ctx).apply {
                    holder.addCallback(object : SurfaceHolder.Callback {
                        override fun surfaceCreated(holder: SurfaceHolder) {
                            try {
                                // Release existing player if any
                                mediaPlayerState.value?.release()

                                // Try to open the raw resource
                                val afd = context.resources.openRawResourceFd(R.raw.siya_open_animation_dark)

                                // use closes the descriptor when the block ends, after
                                // setDataSource has taken it.
                                afd.use { fd ->
                                    // Create and configure MediaPlayer
                                    val mp = MediaPlayer()

                                    // The raw resource lies inside the APK file, so the offset and
                                    // length pick out its bytes from that file.
                                    mp.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)

                                    mp.setDisplay(holder)

                                    // Prepare asynchronously to avoid blocking
                                    mp.prepareAsync()

                                    mp.setOnPreparedListener {
                                        isVideoReady.value = true
                                        mp.start()
                                    }

                                    mp.setOnCompletionListener {
                                        mp.release()
                                        mediaPlayerState.value = null
                                        onVideoComplete()
                                    }

                                    // Returning true marks the error as handled, so MediaPlayer
                                    // does not also call the completion listener.
                                    mp.setOnErrorListener { player, _, _ ->
                                        player.release()
                                        mediaPlayerState.value = null
                                        onVideoComplete()
                                        true
                                    }

                                    mediaPlayerState.value = mp
                                }

                            } catch (e: Exception) {
                                // Ends the splash even when setup throws, so the caller is not
                                // left waiting on a video that cannot play.
                                mediaPlayerState.value?.release()
                                mediaPlayerState.value = null
                                onVideoComplete()
                            }
                        }

                        override fun surfaceChanged(
                            holder: SurfaceHolder,
                            format: Int,
                            width: Int,
                            height: Int
                        ) { }

                        // Runs the same stop, reset and release sequence as the dispose handler,
                        // since the surface can go away while the composable is still shown.
                        override fun surfaceDestroyed(holder: SurfaceHolder) {
                            mediaPlayerState.value?.let { mp ->
                                if (mp.isPlaying) mp.stop()
                                mp.reset()
                                mp.release()
                            }
                            mediaPlayerState.value = null
                        }
                    })
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }

    LaunchedEffect(Unit) {
        delay(3500)
        // After the timeout, finish if the video is still playing or never became ready
        val mp = mediaPlayerState.value
        if (mp != null && mp.isPlaying || !isVideoReady.value) {
            onVideoComplete()
        }
    }
}
