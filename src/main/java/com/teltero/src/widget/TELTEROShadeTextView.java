package com.teltero.src.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Text view whose text can be painted with a left-to-right colour gradient (setTextColor(int[])).
 * setDraw(false) turns the gradient off, so the plain text colour is used again.
 */
public class TELTEROShadeTextView extends TELTEROTextView {
    private int[] shadeColors;
    private boolean draw = true;

    public TELTEROShadeTextView(Context context) {
        super(context);
    }

    public TELTEROShadeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TELTEROShadeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Colours of the gradient, from the left edge to the right edge of the text.
     */
    public void setTextColor(int[] colors) {
        this.shadeColors = colors;
        this.draw = true;
        invalidate();
    }

    public void setDraw(boolean draw) {
        this.draw = draw;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (draw && shadeColors != null && shadeColors.length > 1 && getWidth() > 0) {
            getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0, shadeColors, null, Shader.TileMode.CLAMP));
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }
}
