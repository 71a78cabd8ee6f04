package com.teltero.api.audio;

import android.media.MediaPlayer;

/**
 * Plays one clip of MediaManager on its own thread: the player is prepared and started off the UI
 * thread, and the listener hears when it starts and when it is stopped.
 */
public class MediaManagerThread extends Thread {
    private MediaPlayer mediaPlayer;
    private String path;
    private MediaPlayer.OnCompletionListener onCompletion;
    private MediaManager.IMediaThreadIsPlay listener;

    public void initMediaPlayer(String path, MediaPlayer.OnCompletionListener onCompletion, MediaManager.IMediaThreadIsPlay listener) {
        this.path = path;
        this.onCompletion = onCompletion;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            if (onCompletion != null) {
                mediaPlayer.setOnCompletionListener(onCompletion);
            }
            mediaPlayer.prepare();
            mediaPlayer.start();
            if (listener != null) {
                listener.playThreadSounding();
            }
        } catch (Exception e) {
            stopStartSong();
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void seekTo(int millis) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(millis);
        }
    }

    public void stopStartSong() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            try {
                player.release();
            } catch (RuntimeException ignored) {
                // already released
            }
        }
        if (listener != null) {
            listener.stopThreadSounding();
        }
    }
}
