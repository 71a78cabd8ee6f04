package com.teltero.src.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * LinearLayout used in the Views layouts; callers use it as a plain LinearLayout.
 */
public class TELTEROLinearLayout extends LinearLayout {

    public TELTEROLinearLayout(Context context) {
        super(context);
    }

    public TELTEROLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TELTEROLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
