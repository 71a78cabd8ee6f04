/*
 * Measures a staggered grid RecyclerView from its content, so that it can wrap its items instead
 * of filling its bounds. Unless both dimensions are exact, onMeasure creates and measures children
 * through measureChild, stopping at the available bound. In vertical mode it then estimates the
 * height by packing the item heights into columns and taking the tallest one. Measured sizes pass
 * through the shared itemSize array, which initItemSize seeds with a fallback size and
 * setOrientation clears. Around each measure a hidden RecyclerView.LayoutParams flag is set by
 * reflection so decoration insets are computed again; after the first failure this stops for all
 * instances.
 */
package com.teltero.dynamic.tools;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Field;

public class FullyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    /**
     * While false, onMeasure measures each item; once true, whatever is left in itemSize stands
     * for every item.
     */
    private boolean measureDone;
    private int spanCount = 0;
    /**
     * Per-item heights from the latest onMeasure pass, indexed by adapter position; entries after
     * an early break stay 0.
     */
    private int[] itemHeights;
    /**
     * Output of measureChild: [0] is width and [1] is height, both including margins. A failed
     * measure leaves the previous values in place, so they stand in for that item.
     */
    private final int[] itemSize = new int[2];
    /**
     * Fallback extent in pixels along the scroll axis, used until a child has been measured.
     */
    private int defaultSize = 100;

    public FullyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
        this.spanCount = spanCount;
    }

    public FullyStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.spanCount = getSpanCount();
    }

    private void initItemSize(int parentWidth, int parentHeight, boolean isVertical) {
        // Seeds only while both entries are 0, so measured values are never overwritten;
        // setOrientation zeroes them to allow a new seed.
        if (itemSize[0] != 0 || itemSize[1] != 0) {
            return;
        }
        if (isVertical) {
            itemSize[0] = parentWidth;
            itemSize[1] = defaultSize;
        } else {
            itemSize[0] = defaultSize;
            itemSize[1] = parentHeight;
        }
    }

    //设置 mInsetsDirty
    private static Field insetsDirtyField;
    /**
     * Static, so one failed field lookup turns reflection off for every instance for the rest of
     * the process.
     */
    private static boolean reflectionAllowed = true;

    private static void markInsetsDirty(RecyclerView.LayoutParams layoutParams) {
        if (!reflectionAllowed) {
            return;
        }
        try {
            if (insetsDirtyField == null) {

                // The Field is looked up once and cached in the static slot; later calls only set
                // it.
                insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                insetsDirtyField.setAccessible(true);

            }
            // A dirty flag makes RecyclerView compute this child's decoration insets again instead
            // of reusing the cached ones.
            insetsDirtyField.set(layoutParams, true);
        } catch (NoSuchFieldException e) {

            disableReflection();

        } catch (IllegalAccessException e) {

            disableReflection();
        }
    }

    public static int unspecifiedMeasureSpec() {
        // Size 0 with UNSPECIFIED mode lets the child pick its own size on that axis.
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int parentWidthSpec, int parentHeightSpec, int[] dst) {
        View childView;
        try {
            //可能出现IndexOutOfBoundException
            childView = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            // getViewForPosition throws for a position the adapter does not have; dst is then left
            // unchanged.
            return;
        }
        RecyclerView.LayoutParams childParams = (RecyclerView.LayoutParams) childView.getLayoutParams();
        int childWidthSpec;
        int childHeightSpec;
        // Padding, margins and decoration insets are all taken from the parent spec, so the child
        // gets only the space left inside them.
        int hPadding = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();
        int hMargin = childParams.leftMargin + childParams.rightMargin;
        int vMargin = childParams.topMargin + childParams.bottomMargin;

        markInsetsDirty(childParams);

        calculateItemDecorationsForChild(childView, decorRect);
        int hDecoration = getRightDecorationWidth(childView) + getLeftDecorationWidth(childView);
        int vDecoration = getTopDecorationHeight(childView) + getBottomDecorationHeight(childView);

        // The last argument is whether the layout scrolls on that axis; along the scroll axis a
        // wrap_content child is not limited by the parent size.
        childWidthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(parentWidthSpec, hPadding + hMargin + hDecoration, childParams.width, canScrollHorizontally());
        childHeightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(parentHeightSpec, vPadding + vMargin + vDecoration, childParams.height, canScrollVertically());

        childView.measure(childWidthSpec, childHeightSpec);
        dst[0] = getDecoratedMeasuredWidth(childView) + childParams.leftMargin + childParams.rightMargin;
        dst[1] = getDecoratedMeasuredHeight(childView) + childParams.bottomMargin + childParams.topMargin;

        // Dirtied again so the insets are computed fresh when the real layout pass measures this
        // view.
        markInsetsDirty(childParams);

        recycler.recycleView(childView);
    }

    private static void disableReflection() {
        reflectionAllowed = false;
    }

    private void onMissingItem(int position) {
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int sizeWidth = View.MeasureSpec.getSize(widthSpec);
        int sizeHeight = View.MeasureSpec.getSize(heightSpec);

        boolean hasWidthSize = widthMode != View.MeasureSpec.UNSPECIFIED;
        boolean hasHeightSize = heightMode != View.MeasureSpec.UNSPECIFIED;
        boolean exactWidth = widthMode == View.MeasureSpec.EXACTLY;
        boolean exactHeight = heightMode == View.MeasureSpec.EXACTLY;
        //UNSPECIFIED 状态下没有尺寸
        final int unspecified = unspecifiedMeasureSpec();

        // With both dimensions fixed, the size does not depend on content, so the stock
        // measurement is used.
        if (exactWidth && exactHeight) {
            //子view具有确定的大小或match_parent，那么skip
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        final boolean vertical = getOrientation() == StaggeredGridLayoutManager.VERTICAL;
        // Read again on each pass in case the span count changed after construction.
        spanCount = getSpanCount();
        initItemSize(sizeWidth, sizeHeight, vertical);
        int calculatedWidth = 0;
        int calculatedHeight = 0;
        
        recycler.clear();
        final int stateItemCount = state.getItemCount();
        final int adapterItemCount = getItemCount();

        itemHeights = new int[adapterItemCount];

        for (int i = 0; i < adapterItemCount; i++) {
            if (vertical) {
                if (!measureDone) {
                    if (i < stateItemCount) {
                        // Passes one column's share of the inner width with padding added back,
                        // because measureChild subtracts padding again: width 1080, padding 20+20
                        // and 2 spans give 1040/2 + 40 = 560, which leaves 520 for the child
                        // before margins and decorations.
                        measureChild(recycler, i, (sizeWidth - getPaddingLeft() - getPaddingRight()) / spanCount + getPaddingLeft() + getPaddingRight(), unspecified, itemSize);
                    } else {
                        // Positions past the state's item count are not measured, so the previous
                        // itemSize values are recorded for them.
                        onMissingItem(i);
                    }
                }

                itemHeights[i] = itemSize[1];

                if (i == 0) {

                    // Width comes from the first item alone: its width including margins times the
                    // column count.
                    calculatedWidth = itemSize[0] * spanCount;

                }

                if (hasHeightSize && calculatedHeight >= sizeHeight) {

                    break;
                }
            } else {
                if (!measureDone) {
                    if (i < stateItemCount) {
                        measureChild(recycler, i, unspecified, sizeHeight, itemSize);
                    } else {
                        onMissingItem(i);
                    }
                }
                // Horizontal: widths add up across items, height is taken from the first item, and
                // measuring stops once the width bound is reached.
                calculatedWidth += itemSize[0];

                if (i == 0) {
                    calculatedHeight = itemSize[1];
                }

                if (hasWidthSize && calculatedWidth >= sizeWidth) {

                    break;
                }
            }
        }

        // Add each item to the currently shortest column
        int[] columnHeights = new int[spanCount];
        // The first spanCount items fill one column each, and every later item joins the currently
        // shortest column. With 2 spans and heights 100, 60, 50, 80, the columns start at 100 and
        // 60, the 50 goes to column 1 (110) and the 80 goes to column 0 (180), giving a content
        // height of 180.
        for (int i = 0; i < adapterItemCount; i++) {
            int columnHeightPos = i % spanCount;
            if (i < spanCount) {
                columnHeights[columnHeightPos] += itemHeights[i];
            } else {
                if (columnHeightPos < spanCount) {
                    int min = columnHeights[0];
                    int minIndex = 0;
                    for (int j = 0; j < spanCount; j++) {
                        // The strict comparison picks the leftmost column on ties.
                        if (min > columnHeights[j]) {
                            min = columnHeights[j];
                            minIndex = j;
                        }
                    }
                    columnHeights[minIndex] += itemHeights[i];
                }
            }
        }

        // Sort column heights in descending order
        for (int i = 0; i < spanCount; i++) {
            for (int j = 0; j < spanCount - i - 1; j++) {
                if (columnHeights[j] < columnHeights[j + 1]) {
                    int temp = columnHeights[j];
                    columnHeights[j] = columnHeights[j + 1];
                    columnHeights[j + 1] = temp;
                }
            }
        }

        // After the descending sort, columnHeights[0] is the tallest column. In horizontal mode
        // itemHeights stays all 0 and the packed heights are not read.
        if (vertical) {
            calculatedHeight = columnHeights[0];
        }

        // Padding is added back; an AT_MOST bound caps the result, while an UNSPECIFIED spec takes
        // it as it is.
        if (!exactWidth) {
            calculatedWidth += getPaddingLeft() + getPaddingRight();
            if (hasWidthSize) {
                sizeWidth = Math.min(calculatedWidth, sizeWidth);
            } else {
                sizeWidth = calculatedWidth;
            }
        }

        if (!exactHeight) {
            calculatedHeight += getPaddingTop() + getPaddingBottom();
            if (hasHeightSize) {
                sizeHeight = Math.min(calculatedHeight, sizeHeight);
            } else {
                sizeHeight = calculatedHeight;
            }
        }
        setMeasuredDimension(sizeWidth, sizeHeight);
    }

    @Override
    public void setOrientation(int orientation) {
        // itemSize is null if this runs during the superclass constructor, before this class's
        // field initializers. A change of orientation zeroes it so initItemSize seeds it again for
        // the new axis.
        if (itemSize != null && getOrientation() != orientation) {
            itemSize[0] = 0;
            itemSize[1] = 0;
        }
        super.setOrientation(orientation);
    }


    /**
     * Reused by every measureChild call as the target of calculateItemDecorationsForChild.
     */
    private Rect decorRect = new Rect();
}
