/*
 * Adds no behaviour of its own: each of the three constructors only forwards to the matching
 * AppCompatImageView constructor, so creating it from XML or from code works as for the parent
 * class.
 */
package com.teltero.src.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view used by every Views layout; behaves as a plain AppCompatImageView.
 */
public class TELTEROImageView extends AppCompatImageView {

    public TELTEROImageView(Context context) {
        super(context);
    }

    public TELTEROImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TELTEROImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
