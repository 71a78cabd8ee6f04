/*
 * Lets one OnPreparedListener class serve two owners. type selects a static helper, and the two
 * captured targets are cast to what that branch needs. They are then passed along with the
 * MediaPlayer that just finished preparing.
 */
package com.landalix.android.ui;

import android.media.MediaPlayer;

import androidx.compose.runtime.MutableState;

import com.landalix.features.chat.ui.detail.managers.MediaManager;

/**
 * Dispatches MediaPlayer prepared callbacks from known owners.
 */
public final class MediaPreparedDispatcher implements MediaPlayer.OnPreparedListener {

    public final Object target1;
    public final Object target2;
    public final int type;

    public MediaPreparedDispatcher(int type, Object target1, Object target2) {
        this.target1 = target1;
        this.target2 = target2;
        this.type = type;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Branch 0 reads target1 as a MediaPlayer and target2 as a MutableState. Type 1 and any
        // other value read them as a MediaManager and a String.
        switch (type) {
            case 0:
                SplashVideoScreenKt$SplashVideoScreen$2$1$1$1$1.startPlayback((MediaPlayer) target1, (MutableState) target2, mp);
                break;
            case 1:
            default:
                MediaManager.startVoicePlayback((MediaManager) target1, (String) target2, mp);
                break;
        }
    }
}
