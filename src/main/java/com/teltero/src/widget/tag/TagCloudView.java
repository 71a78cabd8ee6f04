/*
 * Gives each adapter view a fixed point on a unit sphere when the adapter is set. onLayout rotates
 * these points about the vertical axis by angle and projects them onto the view. The turner
 * runnable advances angle and requests layout every frame while scrolling is true. Child index i
 * and points[i] belong to the same tag, so positions and click positions stay in step.
 */
package com.teltero.src.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tag cloud: the adapter's views sit on a sphere that turns slowly around the vertical axis while
 * scrolling is started (startScroll/stopScroll). Tags at the back are drawn smaller and fainter.
 * A click on a tag reaches the OnTagClickListener with the tag's position.
 */
public class TagCloudView extends ViewGroup {
    /**
     * 0.5 degrees every 16 ms is about 31 degrees per second.
     */
    private static final float DEGREES_PER_FRAME = 0.5f;
    private static final long FRAME_MS = 16;

    private TagsAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private float[][] points = new float[0][];
    private double angle;
    private boolean scrolling;

    /**
     * Reposts itself each frame. The scrolling check stops the loop even if a post is already
     * queued when stopScroll runs.
     */
    private final Runnable turner = new Runnable() {
        @Override
        public void run() {
            if (!scrolling) {
                return;
            }
            angle += Math.toRadians(DEGREES_PER_FRAME);
            // Positions are computed in onLayout, so the turn needs a layout pass and not just a
            // redraw.
            requestLayout();
            postDelayed(this, FRAME_MS);
        }
    };

    public TagCloudView(Context context) {
        super(context);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * All children are rebuilt from the adapter; a null adapter leaves the cloud empty.
     */
    public void setAdapter(TagsAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        points = new float[count][];
        for (int i = 0; i < count; i++) {
            // even spread over the sphere (golden-angle spiral), unit radius
            double y = count == 1 ? 0 : 1 - 2.0 * i / (count - 1);
            // max(0, …) keeps rounding from passing a negative number to sqrt. Example: with count
            // 3, y is 1, 0 and -1 and r is 0, 1 and 0, so the tags sit at the top, on the equator
            // and at the bottom.
            double r = Math.sqrt(Math.max(0, 1 - y * y));
            // Each index turns by the golden angle, about 2.4 radians, so neighbouring tags do not
            // line up.
            double phi = i * Math.PI * (3 - Math.sqrt(5));
            points[i] = new float[]{(float) (Math.cos(phi) * r), (float) y, (float) (Math.sin(phi) * r)};
            // Views are added in position order, which onLayout relies on when it pairs child i
            // with points[i].
            View view = adapter.getView(getContext(), i, this);
            final int position = i;
            view.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onItemClick(TagCloudView.this, v, position);
                }
            });
            addView(view);
        }
        requestLayout();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void startScroll() {
        // The guard keeps a second loop from being posted while one is running.
        if (!scrolling) {
            scrolling = true;
            postDelayed(turner, FRAME_MS);
        }
    }

    public void stopScroll() {
        scrolling = false;
        removeCallbacks(turner);
    }

    @Override
    protected void onAttachedToWindow() {
        // If scrolling was on, the loop is restarted; the callback is removed first so only one
        // loop runs.
        super.onAttachedToWindow();
        if (scrolling) {
            removeCallbacks(turner);
            postDelayed(turner, FRAME_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop while detached but keeps the scrolling flag, so reattaching resumes the
        // turn.
        removeCallbacks(turner);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured without limits, so each tag takes its own wrapped size.
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // getDefaultSize takes the spec size under AT_MOST and EXACTLY, so the cloud fills the
        // space it is given.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        float cx = (r - l) / 2f, cy = (b - t) / 2f;
        // Example: a 400×300 view has its centre at (200, 150) and a sphere radius of 0.7 × 150 =
        // 105.
        float radius = Math.min(cx, cy) * 0.7f;
        double cos = Math.cos(angle), sin = Math.sin(angle);
        for (int i = 0; i < getChildCount() && i < points.length; i++) {
            View child = getChildAt(i);
            float[] p = points[i];
            // This is a rotation of the point about the vertical axis by angle; y is unchanged.
            double x = p[0] * cos + p[2] * sin;
            double z = -p[0] * sin + p[2] * cos;
            // z = 1 is the front of the sphere, -1 the back
            float scale = (float) (0.6 + 0.4 * (z + 1) / 2);
            int left = (int) (cx + x * radius - child.getMeasuredWidth() / 2f);
            int top = (int) (cy + p[1] * radius - child.getMeasuredHeight() / 2f);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(scale);
            // A higher translationZ makes front tags draw above back tags where they overlap.
            child.setTranslationZ((float) z);
        }
    }

    public interface OnTagClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }
}
