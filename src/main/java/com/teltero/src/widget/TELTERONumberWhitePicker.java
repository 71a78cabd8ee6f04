/*
 * Each of the three constructors calls init after super, so the picker gets white text whichever
 * way it is created.
 */
package com.teltero.src.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Number picker drawn in white text (for dark backgrounds).
 */
public class TELTERONumberWhitePicker extends NumberPicker {

    public TELTERONumberWhitePicker(Context context) {
        super(context);
        init();
    }

    public TELTERONumberWhitePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TELTERONumberWhitePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs only after the NumberPicker constructor has finished, so the picker exists when its
     * text colour is set.
     */
    private void init() {
        setTextColor(Color.WHITE);
    }
}
