/*
 * Clips the normal image drawing to a rounded rectangle the size of the view when the radius is
 * positive, and draws unclipped otherwise. The path and rectangle are fields that are reset and
 * reused on every draw.
 */
package com.teltero.src.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view with rounded corners; the corner radius (px) is set with setmBorderRadius.
 */
public class TELTERORoundImageView extends AppCompatImageView {
    /**
     * Defaults to 0, so nothing is clipped until a positive radius is set.
     */
    private int mBorderRadius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public TELTERORoundImageView(Context context) {
        super(context);
    }

    public TELTERORoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TELTERORoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setmBorderRadius(int borderRadius) {
        // Redraws only when the value changes.
        if (mBorderRadius != borderRadius) {
            mBorderRadius = borderRadius;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBorderRadius > 0) {
            clipPath.reset();
            // The rectangle covers the whole view, padding included. Example: a 100×100 view with
            // radius 50 draws its image as a circle.
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(rect, mBorderRadius, mBorderRadius, Path.Direction.CW);
            // save/restore limits the clip to this image's drawing, so it does not carry over to
            // later drawing on the canvas.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
