/*
 * Robolectric tests that check several custom widgets by what they visibly do: how a flow layout
 * places its children, how an expandable text view shrinks and toggles, how chat text types itself
 * out, how an edit text limits its length, how a list blocks touches, how a tag cloud shows and
 * rotates adapter views, and how a message popup dims the window. Each test builds its widget on
 * the fresh Activity from setUp. Posted work, such as layout passes and timed animation steps,
 * only runs when a test advances the main looper through ShadowLooper.
 */
package com.teltero.src.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.teltero.src.R;
import com.teltero.src.widget.pop.TopChatMessageItemPop;
import com.teltero.src.widget.tag.TagCloudView;
import com.teltero.src.widget.tag.TagsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses the plain Application rather than the app's own, so no app start-up code runs before these
 * widget checks.
 */
@RunWith(AndroidJUnit4.class)
@Config(application = Application.class)
public class SrcWidgetsTest {
    /**
     * Recreated before every test, so no view hierarchy or window attributes carry over between
     * tests.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so views given to
        // setContentView are attached and laid out.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void flowLayoutStartsNewRowWhenChildDoesNotFit() {
        TELTEROFlowLayout flow = new TELTEROFlowLayout(activity);
        for (int i = 0; i < 3; i++) {
            View child = new View(activity);
            // The margins count toward each child's cell, which gives 5 + 40 + 5 = 50 px across
            // and 20 px down.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(40, 20);
            lp.setMargins(5, 0, 5, 0);
            flow.addView(child, lp);
        }
        // With an exact width of 100 and an unspecified height, the layout has to report its own
        // height, which is the total of its rows.
        flow.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Children only get positions after layout runs; getLeft and getTop read 0 before that.
        flow.layout(0, 0, 100, flow.getMeasuredHeight());
        // two 50px cells fill a row, the third goes below
        assertEquals(40, flow.getMeasuredHeight());
        // The second child follows the first 50 px cell and adds its own 5 px left margin: 50 + 5
        // = 55.
        assertEquals(55, flow.getChildAt(1).getLeft());
        assertEquals(5, flow.getChildAt(2).getLeft());
        // The second row starts below the first, which is 20 px tall, and the children have no
        // vertical margins.
        assertEquals(20, flow.getChildAt(2).getTop());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, so lines break as on a device
    public void expandableTextShrinksToItsLinesAndToggles() {
        TELTEROExpandableTextView tv = new TELTEROExpandableTextView(activity);
        List<String> events = new ArrayList<>();
        tv.setExpandListener(new TELTEROExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(TELTEROExpandableTextView view) {
                events.add("expand");
            }

            @Override
            public void onShrink(TELTEROExpandableTextView view) {
                events.add("shrink");
            }
        });
        // The text is to shrink to two lines, and the two suffixes are appended to show that it
        // can expand or collapse.
        tv.setExpandLines(2);
        tv.setExpandTv(" >", " <");
        // 200 words at a width of 300 px run far past two lines, so the shrink always applies.
        String longText = "word ".repeat(200).trim();
        tv.setText(longText);
        activity.setContentView(tv, new FrameLayout.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Attaching the view queues a layout, which needs the real line breaks before it can
        // shrink the text; idling the looper runs that work.
        ShadowLooper.idleMainLooper();

        String shrunk = tv.getText().toString();
        // The shrunk text is passed as the failure message, so a failing run shows what was
        // displayed.
        assertTrue(shrunk, shrunk.endsWith("... >"));
        assertTrue(shrunk.length() < longText.length());

        // The first toggle shows the full text plus the collapse suffix and fires onExpand. The
        // second toggle must bring back exactly the same shrunk text and fire onShrink, so the
        // listener sees the two events in that order.
        tv.toggle();
        assertEquals(longText + " <", tv.getText().toString());
        tv.toggle();
        assertEquals(shrunk, tv.getText().toString());
        assertEquals(List.of("expand", "shrink"), events);
    }

    @Test
    public void chatTextTypesOutAndReportsTheEnd() {
        ChatCustomTextView tv = new ChatCustomTextView(activity);
        List<Boolean> finished = new ArrayList<>();
        tv.animateText("Hello");
        // The listener is set after the animation has started and still receives the end, so the
        // end is reported to whichever listener is set when typing finishes.
        tv.setLoadingListener(finished::add);
        // After 70 ms of looper time two characters are shown, so the text appears a step at a
        // time and not all at once.
        ShadowLooper.idleMainLooper(70, TimeUnit.MILLISECONDS);
        assertEquals("He", tv.getText().toString());
        // A full second is enough to type the remaining letters, and the end is reported once,
        // with true.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Hello", tv.getText().toString());
        assertEquals(List.of(true), finished);

        // setAllText stops a running animation, and the whole text shown is reported
        tv.animateText("Another");
        tv.setAllText("Shown at once");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Shown at once", tv.getText().toString());
        assertEquals(List.of(true, true), finished);
    }

    @Test
    public void editTextLimitsLengthAndTrims() {
        // The limit is applied to the raw input, leading spaces included. "  1234567890" is cut to
        // six characters, "  1234", and getTextStr then trims it to "1234".
        TELTEROEditText ed = new TELTEROEditText(activity);
        ed.setInputMaxLength(6);
        ed.setText("  1234567890");
        assertEquals("1234", ed.getTextStr());
    }

    @Test
    public void recyclerViewTakesNoTouchWhileNoScroll() {
        TELTERORecycleViewCustomer list = new TELTERORecycleViewCustomer(activity);
        // A layout manager is required because RecyclerView ignores touch events when it has none,
        // and the second assertion would then fail.
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        // The same DOWN event at (5, 5) is sent twice, so the only thing that changes between the
        // two calls is the noScroll flag.
        MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0);
        list.setNoScroll(true);
        // While noScroll is on, the event is not consumed. Once it is off, normal RecyclerView
        // handling takes the DOWN.
        assertFalse(list.onTouchEvent(down));
        list.setNoScroll(false);
        assertTrue(list.onTouchEvent(down));
    }

    @Test
    public void tagCloudShowsAdapterViewsAndReportsClickedPosition() {
        TagCloudView cloud = new TagCloudView(activity);
        // The cloud is given a fixed 400 x 400 box, so its children have room to be placed around
        // the sphere.
        activity.setContentView(cloud, new FrameLayout.LayoutParams(400, 400));
        cloud.setAdapter(new TagsAdapter() {
            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public View getView(Context context, int position, ViewGroup parent) {
                TextView tv = new TextView(context);
                tv.setText("tag" + position);
                return tv;
            }
        });
        List<Integer> clicked = new ArrayList<>();
        cloud.setOnTagClickListener((parent, view, position) -> clicked.add(position));
        // Idling lets the cloud create and lay out one child per adapter item.
        ShadowLooper.idleMainLooper();
        assertEquals(4, cloud.getChildCount());
        // The position reported for a click equals the child index here, so child 2 reports
        // adapter position 2.
        cloud.getChildAt(2).performClick();
        assertEquals(List.of(2), clicked);

        // tag 1 is off the sphere's axis, so turning moves it sideways
        int left = cloud.getChildAt(1).getLeft();
        // The sphere turns only during the 500 ms of looper time between startScroll and
        // stopScroll.
        cloud.startScroll();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        cloud.stopScroll();
        assertTrue(left != cloud.getChildAt(1).getLeft());
    }

    @Test
    public void messagePopDimsWindowAndReportsTheChosenRow() {
        List<String> calls = new ArrayList<>();
        // The 7 is the id the popup gives back to its delete listener.
        TopChatMessageItemPop pop = new TopChatMessageItemPop(activity, 7);
        pop.setOnPopDeleteItemClickListener((context, id) -> calls.add("delete " + id));
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Showing the popup dims the host window to alpha 0.9.
        assertEquals(0.9f, activity.getWindow().getAttributes().alpha, 0.001f);

        // Clicking delete reports the id, dismisses the popup, and brings the window alpha back to
        // 1.0.
        pop.getContentView().findViewById(R.id.ll_button_delete).performClick();
        assertEquals(List.of("delete 7"), calls);
        assertFalse(pop.isShowing());
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0.001f);
    }
}
