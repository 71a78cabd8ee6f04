/*
 * One-shot playback thread: initMediaPlayer must store the path and listeners before start(),
 * because run reads them. run prepares the clip synchronously, starts it and calls
 * playThreadSounding; completion or any failure calls stopThreadSounding. stopStartSong can arrive
 * from another thread at any time and shares startLock with the start step.
 */
package com.teltero.api.audio;

import android.media.MediaPlayer;

/**
 * The thread MediaManager plays one clip on: prepares a player for the path, starts it, reports
 * the start through IMediaThreadIsPlay, and hands the end on to the completion listener.
 */
public class MediaManagerThread extends Thread {
    private String filePath;
    private MediaPlayer.OnCompletionListener onCompletion;
    private MediaManager.IMediaThreadIsPlay isPlay;
    /**
     * It is volatile so that seekTo and getMediaPlayer on other threads see the player that run
     * publishes, or the null that stopStartSong leaves.
     */
    private volatile MediaPlayer mediaPlayer;
    private final Object startLock = new Object();
    private boolean stopped;

    public void initMediaPlayer(String filePath, MediaPlayer.OnCompletionListener onCompletion, MediaManager.IMediaThreadIsPlay isPlay) {
        this.filePath = filePath;
        this.onCompletion = onCompletion;
        this.isPlay = isPlay;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void run() {
        super.run();
        MediaPlayer player = null;
        try {
            player = new MediaPlayer();
            mediaPlayer = player;
            player.setDataSource(filePath);
            player.setOnCompletionListener(mp -> {
                if (onCompletion != null) {
                    onCompletion.onCompletion(mp);
                }
                if (isPlay != null) {
                    isPlay.stopThreadSounding();
                }
            });
            player.prepare();
            synchronized (startLock) {
                // A stop that arrives during prepare() sets stopped under this lock, so start
                // never runs after a stop: either the stop sees the started player, or the start
                // sees the flag.
                if (stopped || isInterrupted()) {
                    player.release();
                    return;
                }
                player.start();
            }
            if (isPlay != null) {
                isPlay.playThreadSounding();
            }
        } catch (Exception e) {
            // On any failure the player is freed and a stop is reported; playThreadSounding is not
            // called.
            if (player != null) {
                player.release();
            }
            if (isPlay != null) {
                isPlay.stopThreadSounding();
            }
        }
    }

    public void seekTo(int position) {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            try {
                // A seek in a state where it is not allowed throws IllegalStateException, which is
                // ignored here.
                player.seekTo(position);
            } catch (IllegalStateException ignored) {
            }
        }
    }

    public void stopStartSong() {
        MediaPlayer player;
        synchronized (startLock) {
            stopped = true;
            player = mediaPlayer;
            // Clearing the field under the lock keeps a later seekTo away from the released
            // player.
            mediaPlayer = null;
        }
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
        }
    }
}
