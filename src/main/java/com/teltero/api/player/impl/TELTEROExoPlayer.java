package com.teltero.api.player.impl;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;

import cover.CoverManager;
import datasource.UriDataSource;

/**
 * The app's video player on the platform MediaPlayer: prepares a data source, plays it onto a
 * surface and reports playing/stopped to its cover manager.
 */
public class TELTEROExoPlayer {
    private static final String TAG = "TELTEROExoPlayer";

    private final Context context;
    private MediaPlayer mediaPlayer;
    private CoverManager coverManager;
    private Surface surface;
    private boolean looping;
    private boolean playing;

    public TELTEROExoPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setCoverManager(CoverManager coverManager) {
        this.coverManager = coverManager;
    }

    public CoverManager getCoverManager() {
        return coverManager;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void setDataSource(UriDataSource dataSource) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(looping);
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            if (playing) {
                mp.start();
                if (coverManager != null) {
                    coverManager.onPlaying();
                }
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "playback error " + what + "/" + extra);
            return true;
        });
        try {
            dataSource.applyTo(context, mediaPlayer);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot open " + dataSource.getUri(), e);
        }
    }

    public void play() {
        playing = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void stop() {
        playing = false;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // not prepared yet
            }
        }
        if (coverManager != null) {
            coverManager.onStopped();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
