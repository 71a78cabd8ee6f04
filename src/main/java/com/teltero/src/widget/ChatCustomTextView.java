/*
 * Typing runs on a main-looper Handler: animateText clears the view and posts typer, and each step
 * shows one more character and posts itself again until index reaches the text length. fullText
 * and index are shared by animateText, setAllText and typer, and index below the length means
 * typing is still under way. A new animateText, setAllText, any outside setText or detaching from
 * the window removes the pending step.
 */
package com.teltero.src.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Chat bubble text that can type its text out one character at a time (animateText). When the
 * whole text is shown the LoadingListener gets onFinishedLoading(true). setAllText stops a running
 * animation and shows the full text at once.
 */
public class ChatCustomTextView extends AppCompatTextView {
    /**
     * Delay per character; a 100-character text takes about 3 seconds to type out.
     */
    private static final long CHAR_DELAY_MS = 30;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence fullText = "";
    private int index;
    private LoadingListener loadingListener;

    private final Runnable typer = new Runnable() {
        @Override
        public void run() {
            index++;
            // Goes to the superclass so the override below, which cancels the typer, is not
            // triggered.
            ChatCustomTextView.super.setText(fullText.subSequence(0, index), BufferType.NORMAL);
            if (index < fullText.length()) {
                handler.postDelayed(this, CHAR_DELAY_MS);
            } else if (loadingListener != null) {
                loadingListener.onFinishedLoading(true);
            }
        }
    };

    public ChatCustomTextView(Context context) {
        super(context);
    }

    public ChatCustomTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatCustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void animateText(CharSequence text) {
        handler.removeCallbacks(typer);
        // Null is treated as empty text.
        fullText = text == null ? "" : text;
        index = 0;
        super.setText("", BufferType.NORMAL);
        // Empty text is finished at once: the listener is told without any step being posted.
        if (fullText.length() == 0) {
            if (loadingListener != null) {
                loadingListener.onFinishedLoading(true);
            }
            return;
        }
        handler.postDelayed(typer, CHAR_DELAY_MS);
    }

    public void setAllText(CharSequence text) {
        handler.removeCallbacks(typer);
        // Read before fullText is replaced; for example index 5 of 12 gives true, so the listener
        // hears of the cut-short animation, while a finished one (index equal to length) is not
        // reported again.
        boolean typing = index < fullText.length();
        fullText = text == null ? "" : text;
        // Index is set to the length so a second setAllText does not report again.
        index = fullText.length();
        super.setText(fullText, BufferType.NORMAL);
        if (typing && loadingListener != null) {
            loadingListener.onFinishedLoading(true);
        }
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // setText runs from the super constructor, before the handler field is set
        if (handler != null) {
            // Only the pending step is removed; index and fullText keep their values.
            handler.removeCallbacks(typer);
        }
        super.setText(text, type);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(typer);
        super.onDetachedFromWindow();
    }

    public interface LoadingListener {
        void onFinishedLoading(boolean finished);
    }
}
