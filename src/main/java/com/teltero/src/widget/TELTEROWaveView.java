/*
 * Keeps a rolling list of the last MAX_BARS levels, with the oldest removed first. onDraw splits
 * the width into MAX_BARS equal slots and fills the rightmost ones, so the bars grow in from the
 * right until the list is full.
 */
package com.teltero.src.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Recording wave: each addData(level) appends one audio level (a 16-bit sample amplitude) and the
 * view draws the latest levels as vertical bars, newest on the right. resetDate clears them.
 */
public class TELTEROWaveView extends View {
    /**
     * This value caps the stored levels and also sets the slot count, so bar spacing does not
     * change as data arrives.
     */
    private static final int MAX_BARS = 40;
    private final List<Short> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TELTEROWaveView(Context context) {
        this(context, null);
    }

    public TELTEROWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TELTEROWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void addData(short level) {
        data.add(level);
        // Removing from index 0 drops the oldest level.
        while (data.size() > MAX_BARS) {
            data.remove(0);
        }
        invalidate();
    }

    public void resetDate() {
        data.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        // Draws nothing before layout or when the list is empty, as after resetDate.
        if (w == 0 || h == 0 || data.isEmpty()) {
            return;
        }
        // Example: w = 400 gives 10 px slots and 5 px strokes.
        float step = (float) w / MAX_BARS;
        paint.setStrokeWidth(Math.max(1f, step / 2f));
        float centerY = h / 2f;
        for (int i = 0; i < data.size(); i++) {
            // Math.abs works on the value widened to int, so -32768 becomes 32768. That is just
            // over Short.MAX_VALUE, and min clamps it to 1.
            float level = Math.min(1f, Math.abs(data.get(i)) / (float) Short.MAX_VALUE);
            // A floor of 1 px keeps silent levels visible as short marks.
            float half = Math.max(1f, level * h / 2f);
            // The newest level (i = size - 1) is centred half a slot from the right edge. With w =
            // 400 and three levels the x values are 375, 385 and 395.
            float x = w - (data.size() - i - 0.5f) * step;
            canvas.drawLine(x, centerY - half, x, centerY + half, paint);
        }
    }
}
