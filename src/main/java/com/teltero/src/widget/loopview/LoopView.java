package com.teltero.src.widget.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Wheel view of the select screen's layout; its screen binds it and calls nothing on it.
 */
public class LoopView extends View {

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
