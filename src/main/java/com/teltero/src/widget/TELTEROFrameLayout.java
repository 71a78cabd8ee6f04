package com.teltero.src.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * FrameLayout used in the Views layouts; callers use it as a plain FrameLayout.
 */
public class TELTEROFrameLayout extends FrameLayout {

    public TELTEROFrameLayout(Context context) {
        super(context);
    }

    public TELTEROFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TELTEROFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
