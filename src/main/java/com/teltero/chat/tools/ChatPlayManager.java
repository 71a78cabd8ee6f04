package com.teltero.chat.tools;

import android.media.MediaPlayer;

/**
 * Plays the spoken version of a character's reply; a new reply or leaving the chat stops it.
 */
public class ChatPlayManager {
    private static volatile ChatPlayManager instance;

    private MediaPlayer player;

    public static ChatPlayManager getInstance() {
        if (instance == null) {
            synchronized (ChatPlayManager.class) {
                if (instance == null) {
                    instance = new ChatPlayManager();
                }
            }
        }
        return instance;
    }

    public void stop() {
        if (player != null) {
            try {
                player.release();
            } catch (RuntimeException ignored) {
                // already released
            }
            player = null;
        }
    }
}
