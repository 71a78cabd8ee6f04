package com.teltero.create.tools;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Pulses the loading overlay of one list row (its alpha goes between full and half) until stopped.
 * A row owns its own helper; the shared instance serves callers that keep none.
 */
public class ItemLoadingHelper {
    private static ItemLoadingHelper instance;

    private View target;
    private ObjectAnimator animator;

    public static synchronized ItemLoadingHelper getInstance() {
        if (instance == null) {
            instance = new ItemLoadingHelper();
        }
        return instance;
    }

    /** Starts pulsing {@code view}; a view attached before is let go first. */
    public void attach(View view) {
        release();
        target = view;
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.5f);
        animator.setDuration(600);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    /** Stops the pulse and shows the view fully again. */
    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
        if (target != null) {
            target.setAlpha(1f);
        }
    }

    /** Stops and lets go of the view. */
    public void release() {
        stop();
        animator = null;
        target = null;
    }
}
