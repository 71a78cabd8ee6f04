/*
 * Holds one shared MediaPlayer with the layout and icon of the message playing; play always
 * releases the previous player first, and release, reached from play, completion, a failure or
 * reset, frees the player, deselects the icon and clears the layout.
 */
package com.teltero.chat.tools;

import android.media.MediaPlayer;
import android.widget.RelativeLayout;

import com.teltero.src.widget.TELTEROImageView;

/**
 * Plays the voice of one chat message at a time; playing another message, or reset on the playing
 * message's layout, stops the one before.
 */
public class ChatVoicePlayer {
    private static volatile ChatVoicePlayer instance;

    private MediaPlayer player;
    private RelativeLayout playingLayout;
    private TELTEROImageView playingIcon;

    /**
     * Double-checked locking on the volatile field creates the single instance lazily.
     */
    public static ChatVoicePlayer getInstance() {
        if (instance == null) {
            synchronized (ChatVoicePlayer.class) {
                if (instance == null) {
                    instance = new ChatVoicePlayer();
                }
            }
        }
        return instance;
    }

    public void play(TELTEROImageView icon, String voiceUrl, RelativeLayout voiceLayout, Integer position, boolean autoStart) {
        release();
        playingLayout = voiceLayout;
        playingIcon = icon;
        icon.setSelected(true);
        try {
            player = new MediaPlayer();
            player.setDataSource(voiceUrl);
            player.setOnPreparedListener(mp -> {
                // With autoStart false the voice is prepared but never started, yet the icon stays
                // selected.
                if (autoStart) {
                    mp.start();
                }
            });
            player.setOnCompletionListener(mp -> {
                icon.setSelected(false);
                release();
            });
            // A synchronous failure from setDataSource or prepareAsync lands in the catch below,
            // which deselects the icon and releases.
            player.prepareAsync();
        } catch (Exception e) {
            icon.setSelected(false);
            release();
        }
    }

    /** Stops the voice if it is the one of this layout. */
    public void reset(RelativeLayout voiceLayout) {
        // Compared by identity, so only the exact layout passed to play stops playback; a null
        // layout never matches.
        if (voiceLayout != null && voiceLayout == playingLayout) {
            release();
        }
    }

    public void release() {
        if (player != null) {
            try {
                player.release();
            } catch (RuntimeException ignored) {
                // already released
            }
            player = null;
        }
        if (playingIcon != null) {
            playingIcon.setSelected(false);
            playingIcon = null;
        }
        playingLayout = null;
    }
}
