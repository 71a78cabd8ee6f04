package com.teltero.src.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView used in the Views layouts; callers use it as a plain RecyclerView.
 */
public class TELTERORecyclerView extends RecyclerView {

    public TELTERORecyclerView(Context context) {
        super(context);
    }

    public TELTERORecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TELTERORecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
