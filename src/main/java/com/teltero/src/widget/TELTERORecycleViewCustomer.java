/*
 * One flag, set through setNoScroll, gates all three overrides. Each override short-circuits to
 * false while the flag is set and defers to RecyclerView otherwise, so turning the flag off
 * restores normal behaviour.
 */
package com.teltero.src.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose scrolling can be switched off: while noScroll is true it takes no touch
 * events and does not scroll vertically.
 */
public class TELTERORecycleViewCustomer extends RecyclerView {
    /**
     * Starts false, so the list scrolls like a plain RecyclerView until setNoScroll(true) is
     * called.
     */
    private boolean noScroll = false;

    public TELTERORecycleViewCustomer(Context context) {
        super(context);
    }

    public TELTERORecycleViewCustomer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TELTERORecycleViewCustomer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes effect on the next touch event or scroll query; nothing is redrawn.
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning false without calling super leaves touches to the child views, so items can
        // still receive their own clicks.
        return !noScroll && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // While blocked the event is not consumed, so it is handed back up to the parent.
        return !noScroll && super.onTouchEvent(e);
    }

    /**
     * Callers that ask whether the list can scroll vertically get false in either direction while
     * it is blocked.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return !noScroll && super.canScrollVertically(direction);
    }
}
