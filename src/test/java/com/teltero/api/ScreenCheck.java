/*
 * Walks a laid-out view tree and reports each visible view with an id that counts as a control or
 * text and has a problem: it is 0 px, it lies outside the root's bounds, or another view takes the
 * touch at its centre. faults starts visit, which goes depth-first and asks faultsOf about each
 * view. faultsOf uses scrollingAncestor, inWindow and touchTarget, and touchTarget offers the
 * touch to children in reverse order, as ViewGroup does. tap runs the same check and then sends a
 * real down and up pair through the activity. All positions are window coordinates, so the root
 * must sit at the window's origin, and layout must already have run, or every control reads as 0
 * px.
 */
package com.teltero.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/** What a screen shows at its size: whether its controls and texts have room, are on it, and a touch reaches them. */
public final class ScreenCheck {
    /**
     * Only static helpers; never instantiated.
     */
    private ScreenCheck() {
    }

    /**
     * One line per shown control or text that is 0 px, off the window, or covered where a finger touches: name,
     * class, place and size in the window, and its faults.
     */
    public static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        // The root goes in as both arguments, and the view != root test in visit keeps the root
        // itself out of the report.
        visit(root, root, faults);
        return faults;
    }

    private static void visit(View root, View view, List<String> out) {
        // A view that is not VISIBLE cuts off its whole subtree, so its children are never
        // reported even if their own visibility is VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id are skipped as report lines but are still descended into below.
        if (view.getId() != View.NO_ID && view != root) {
            List<String> faults = faultsOf(root, view);
            if (!faults.isEmpty()) {
                Rect r = inWindow(view);
                // One line per faulty view, for example: login_bt Button 40,600 280x48 click "Sign
                // in" [covered by login_card].
                out.add(name(view) + " " + view.getClass().getSimpleName() + " " + r.left + "," + r.top + " "
                        + r.width() + "x" + r.height() + (view.hasOnClickListeners() ? " click" : "")
                        + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                        + " " + faults);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visit(root, group.getChildAt(i), out);
            }
        }
    }

    /**
     * A view counts if it has a click listener, is an enabled TextView (Button and EditText
     * included) with non-empty text, or is an ImageView with a drawable; an empty EditText without
     * a listener is ignored.
     */
    private static boolean isControl(View view) {
        return view.hasOnClickListeners()
                || view instanceof TextView && view.isEnabled() && ((TextView) view).getText().length() > 0
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null;
    }

    private static List<String> faultsOf(View root, View view) {
        List<String> faults = new ArrayList<>();
        if (!isControl(view)) {
            return faults;
        }
        // A zero size returns at once, because the bounds and centre checks mean nothing for an
        // empty rectangle.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            faults.add("0 px");
            return faults;
        }
        View scroller = scrollingAncestor(view);
        // Inside a scroller the limit is the scroller's own window rectangle; otherwise it is the
        // root's full size. Example: with a 1080x2220 root, a 200x50 view at 1000,100 ends at x
        // 1200, so it is off the window.
        Rect bounds = scroller == null ? new Rect(0, 0, root.getWidth(), root.getHeight()) : inWindow(scroller);
        Rect r = inWindow(view);
        // Views under a scroller are never called off the window, because scrolled content may lie
        // outside its viewport.
        if (scroller == null && !bounds.contains(r)) {
            faults.add("off the window");
        } else if (view.hasOnClickListeners() && bounds.contains(r.centerX(), r.centerY())) {
            View target = touchTarget(root, r.centerX(), r.centerY());
            // A target inside the view or one of its ancestors is fine, since either still gets
            // the touch. A null target, meaning nothing there takes touches, is no fault.
            if (target != null && !isWithin(target, view) && !isWithin(view, target)) {
                faults.add("covered by " + name(target));
            }
        }
        return faults;
    }

    /**
     * Touches the view's centre through the activity's window as a finger does, after checking it can be touched
     * there: shown, not 0 px, its centre in sight (not scrolled or pushed out of its scroller) and not covered.
     */
    public static void tap(Activity activity, View view) {
        View root = activity.getWindow().getDecorView();
        List<String> faults = faultsOf(root, view);
        Rect r = inWindow(view);
        Rect shown = new Rect();
        // Besides faultsOf, this needs every ancestor shown and the centre inside the clipped
        // visible area. That catches views scrolled out of their scroller, which faultsOf lets
        // pass, and it assumes the decor view's origin is the window's.
        assertTrue(name(view) + " can't be touched: " + faults, faults.isEmpty() && view.isShown()
                && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(shown) && shown.contains(r.centerX(), r.centerY()));
        long now = SystemClock.uptimeMillis();
        // Both events share the same down time, and the up comes 50 ms later at the same point,
        // forming a plain tap.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0);
        activity.dispatchTouchEvent(down);
        activity.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Idling the main looper runs work posted by the click, such as activity starts, before
        // tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view that a touch at this point of the window goes to first, as ViewGroup dispatches it. */
    private static View touchTarget(View view, int x, int y) {
        // Only the window rectangle is tested here, so clipping by parents is ignored.
        if (view.getVisibility() != View.VISIBLE || !inWindow(view).contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Later children draw over earlier ones and are offered the touch first; the first
            // child subtree that yields a target wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View target = touchTarget(group.getChildAt(i), x, y);
                if (target != null) {
                    return target;
                }
            }
        }
        // A scroller is a target even when it is not clickable, so a scroll container lying over a
        // button marks that button covered.
        return view.isClickable() || view.isLongClickable() || isScroller(view) ? view : null;
    }

    private static boolean isScroller(View view) {
        return view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                || view instanceof RecyclerView || view instanceof ViewPager || view instanceof AbsListView
                || view instanceof SmartRefreshLayout; // its header and footer wait outside it till pulled
    }

    private static View scrollingAncestor(View view) {
        // The walk ends at the first parent that is not a View (the window's top) and returns the
        // nearest scroller.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (isScroller((View) p)) {
                return (View) p;
            }
        }
        return null;
    }

    private static boolean isWithin(View view, View ancestor) {
        // The walk starts at the view itself, so a view counts as within itself.
        for (Object p = view; p instanceof View; p = ((View) p).getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static Rect inWindow(View view) {
        int[] at = new int[2];
        // getLocationInWindow already includes the parents' scroll offsets.
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static String name(View view) {
        try {
            // Ids with no resource entry, View.NO_ID among them, throw a RuntimeException, and the
            // class name is used instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }
}
