package com.teltero.src.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Number picker of the launcher dialog; callers use it as a plain NumberPicker.
 */
public class TELTERONumberPicker extends NumberPicker {

    public TELTERONumberPicker(Context context) {
        super(context);
    }

    public TELTERONumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TELTERONumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
