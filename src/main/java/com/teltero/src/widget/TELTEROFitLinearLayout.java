package com.teltero.src.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * LinearLayout used in the Views layouts; callers use it as a plain LinearLayout.
 */
public class TELTEROFitLinearLayout extends LinearLayout {

    public TELTEROFitLinearLayout(Context context) {
        super(context);
    }

    public TELTEROFitLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TELTEROFitLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
