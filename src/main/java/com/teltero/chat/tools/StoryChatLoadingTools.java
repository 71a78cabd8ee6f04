package com.teltero.chat.tools;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * The waiting effect of the story conversation: while the next scene is awaited, the scene area pulses.
 */
public class StoryChatLoadingTools {
    private static StoryChatLoadingTools instance;
    private View target;

    public static synchronized StoryChatLoadingTools getInstance() {
        if (instance == null) {
            instance = new StoryChatLoadingTools();
        }
        return instance;
    }

    /** Starts pulsing {@code view}; a view pulsing before stops. */
    public void startLoading(View view) {
        stopLoading();
        target = view;
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.6f);
        pulse.setDuration(600);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        view.startAnimation(pulse);
    }

    public void stopLoading() {
        if (target != null) {
            target.clearAnimation();
        }
    }

    /** Stops and forgets the view, when the screen goes away. */
    public void release() {
        stopLoading();
        target = null;
    }
}
