/*
 * The on/off state is a single boolean. The click listener set in the constructor flips it and
 * redraws, and onDraw reads it to pick the track colour and thumb position.
 */
package com.teltero.src.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * On/off switch: a click flips it and tells the SwitchChangedListener (the view's id and the new
 * state). Drawn as a rounded track with a round thumb, left when off and right when on.
 */
public class TELTEROSwitchButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isOn;
    private SwitchChangedListener switchChangedListener;

    public TELTEROSwitchButton(Context context) {
        // The shorter constructors chain to the three-argument one, so the click handling is
        // always installed.
        this(context, null);
    }

    public TELTEROSwitchButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TELTEROSwitchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // The state is flipped before the listener runs, so the listener gets the new state.
        // Calling setOnClickListener again on this view replaces this handler, and clicks would
        // stop toggling.
        setOnClickListener(v -> {
            isOn = !isOn;
            invalidate();
            // No listener is required; without one a click only toggles and redraws.
            if (switchChangedListener != null) {
                switchChangedListener.switchChanged(getId(), isOn);
            }
        });
    }

    public void setSwitchChangedListener(SwitchChangedListener switchChangedListener) {
        this.switchChangedListener = switchChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // r is half the height, so the track has round ends and the thumb centres sit r in from
        // each edge. Example: a 200×80 view gives r = 40, the thumb centre at x = 40 (off) or 160
        // (on), and a thumb radius of 32.
        float w = getWidth(), h = getHeight(), r = h / 2f;
        paint.setColor(isOn ? 0xFF8A5CF6 : 0xFF555555);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(isOn ? w - r : r, r, r * 0.8f, paint);
    }

    public interface SwitchChangedListener {
        /**
         * id comes from getId(), which is View.NO_ID when the view has no id.
         */
        void switchChanged(Integer id, boolean isOn);
    }
}
