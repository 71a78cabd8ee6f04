/*
 * setColor turns the colour strings into ints and triggers a redraw. onDraw paints a centred
 * circle with them before the image is drawn, and a null colour array skips the circle.
 */
package com.teltero.src.widget.tag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.List;

/**
 * Round ball filled with the tag's colours (top to bottom gradient; one colour fills it plain),
 * with the image drawn on top.
 */
public class TagRoundImageView extends AppCompatImageView {
    /**
     * One paint is reused for every draw, so its shader has to be reset when it is not wanted.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors;

    public TagRoundImageView(Context context) {
        super(context);
    }

    public TagRoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TagRoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Colours as "#RRGGBB" / "#AARRGGBB" strings.
     */
    public void setColor(List<String> ballColors) {
        // Null or empty input clears the colours, and only the image is drawn.
        if (ballColors == null || ballColors.isEmpty()) {
            colors = null;
        } else {
            colors = new int[ballColors.size()];
            for (int i = 0; i < colors.length; i++) {
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse,
                // which leaves the colour array partly filled.
                colors[i] = Color.parseColor(ballColors.get(i));
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colors != null && getWidth() > 0) {
            if (colors.length == 1) {
                // A gradient from an earlier draw would stay on the shared paint, so it is cleared
                // before a solid fill.
                paint.setShader(null);
                paint.setColor(colors[0]);
            } else {
                // With null positions the colours are spread evenly from top to bottom.
                paint.setShader(new LinearGradient(0, 0, 0, getHeight(), colors, null, Shader.TileMode.CLAMP));
            }
            // Example: a 120×80 view gives a circle of radius 40 centred at (60, 40).
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        }
        // Called after the circle, so the image draws on top of the ball.
        super.onDraw(canvas);
    }
}
