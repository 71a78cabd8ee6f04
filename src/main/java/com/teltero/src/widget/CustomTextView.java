/*
 * Types text out one character every 30 ms through a main-looper Handler: animateText clears the
 * view and posts typer, which shows one more character and reposts itself until the whole string
 * is shown. No callback tells when typing ends. Any outside setText or detaching from the window
 * removes the pending step.
 */
package com.teltero.src.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that types its text out one character at a time (animateText). setText stops a
 * running animation.
 */
public class CustomTextView extends AppCompatTextView {
    private static final long CHAR_DELAY_MS = 30;

    /**
     * Bound to the main looper so every step touches the view on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String fullText = "";
    private int index;

    private final Runnable typer = new Runnable() {
        @Override
        public void run() {
            index++;
            // Calls the superclass so the override below does not cancel the running typer.
            CustomTextView.super.setText(fullText.substring(0, index), BufferType.NORMAL);
            if (index < fullText.length()) {
                handler.postDelayed(this, CHAR_DELAY_MS);
            }
        }
    };

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void animateText(String text) {
        if (handler != null) {
            handler.removeCallbacks(typer);
        }
        fullText = text == null ? "" : text;
        index = 0;
        super.setText("", BufferType.NORMAL);
        // Null or empty text leaves the view blank and posts nothing.
        if (fullText.length() > 0) {
            handler.postDelayed(typer, CHAR_DELAY_MS);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // setText runs from the super constructor, before the handler field is set
        if (handler != null) {
            handler.removeCallbacks(typer);
        }
        super.setText(text, type);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending step so the queued Runnable does not keep updating a view that has
        // left the window.
        handler.removeCallbacks(typer);
        super.onDetachedFromWindow();
    }
}
