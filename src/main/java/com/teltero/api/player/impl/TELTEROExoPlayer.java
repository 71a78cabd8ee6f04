/*
 * Wraps one platform MediaPlayer at a time: setDataSource releases any old player, builds a new
 * one with the stored surface and looping, and prepares it asynchronously. play() and stop()
 * record the requested state in playing. The prepared callback starts playback only if play() came
 * first, and a stopped player is prepared again on the next play(). The cover manager hears
 * onPlaying each time playback starts and onStopped on every stop().
 */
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
    private boolean prepared;
    private boolean stopped;

    public TELTEROExoPlayer(Context context) {
        // Keeps the application context when there is one, so a screen passed in is not held by
        // the player.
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
        // Only one MediaPlayer lives at a time. The flags are reset because the new player starts
        // unprepared, and looping and surface are copied because it has neither.
        release();
        mediaPlayer = new MediaPlayer();
        prepared = false;
        stopped = false;
        mediaPlayer.setLooping(looping);
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        // Runs when preparation ends; a play() called before that only set playing, so starting
        // here carries it out.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playing) {
                mp.start();
                if (coverManager != null) {
                    coverManager.onPlaying();
                }
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "playback error " + what + "/" + extra);
            // Returning true marks the error as handled, so MediaPlayer does not go on to call a
            // completion listener.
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
        if (mediaPlayer != null) {
            // A stopped MediaPlayer must be prepared again before it can start; the prepared
            // callback then starts it, since playing is now true.
            if (stopped) {
                stopped = false;
                try {
                    mediaPlayer.prepareAsync();
                } catch (IllegalStateException e) {
                    Log.w(TAG, "cannot prepare again", e);
                }
            } else if (prepared && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                if (coverManager != null) {
                    coverManager.onPlaying();
                }
            }
        }
    }

    /**
     * This is the requested state, not the player's: it is true right after play(), even while the
     * player is still preparing.
     */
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
                prepared = false;
                stopped = true;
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
