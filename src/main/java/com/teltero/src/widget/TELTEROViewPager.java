/*
 * A ViewPager that filters touch events before the pager handles them. A noScroll flag blocks all
 * touch paging, and a SwipeDirection limits which horizontal drag directions get through.
 * onInterceptTouchEvent and onTouchEvent both use the IsSwipeAllowed check, and a blocked event
 * returns false. setCurrentItem bypasses the filter, so changing pages from code still works.
 */
package com.teltero.src.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class TELTEROViewPager extends ViewPager {

    public enum SwipeDirection {
        all,
        left,
        right,
        none
    }

    /**
     * Checked before direction, so it blocks paging whatever direction is set.
     */
    private boolean noScroll = false;
    /**
     * X of the last ACTION_DOWN, shared by both touch paths; each move is measured against it.
     */
    private float initialXValue;
    private SwipeDirection direction = SwipeDirection.all;

    public TELTEROViewPager(@NonNull Context context) {
        super(context);
    }

    public TELTEROViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    /**
     * noScroll blocks every event. Otherwise a null event and the all direction always pass; none
     * blocks every event, including taps handed to the pager.
     */
    private boolean IsSwipeAllowed(MotionEvent event) {
        if (noScroll) {
            return false;
        }
        if (event == null) {
            return true;
        }
        if (this.direction == SwipeDirection.all) {
            return true;
        }
        if (direction == SwipeDirection.none) {//disable any swipe
            return false;
        }
        // Down always passes so the start position is recorded, even for a gesture whose moves are
        // blocked later.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialXValue = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                // Example: down at x 100 and a move to 130 gives diffX 30, which is blocked under
                // right; a move to 70 gives -30, which is blocked under left. Up and cancel fall
                // through and pass, so the pager still sees the gesture end.
                float diffX = event.getX() - initialXValue;
                if (diffX > 0 && direction == SwipeDirection.right) {
                    return false;
                }
                if (diffX < 0 && direction == SwipeDirection.left) {
                    return false;
                }
            } catch (Exception ex) {
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        try {
            if (IsSwipeAllowed(event))
                return super.onInterceptTouchEvent(event);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Returning false means the pager does not take the event from its children; an
        // IllegalArgumentException from the pager also ends here.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (IsSwipeAllowed(event))
                return super.onTouchEvent(event);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Returning false leaves the event unconsumed, so a blocked drag does not page.
        return false;
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        // Takes effect from the next event, and moves in a gesture already under way are measured
        // from the stored down position.
        this.direction = direction;
    }
}
