/*
 * origText keeps the caller's text, and applyState rebuilds the shown text from it using the
 * current width, expandLines, the expanded flag and the two markers. Each setter and setText calls
 * applyState, and a change of width runs it again after layout. The updating flag marks
 * applyState's own write, so the setText override lets it through without changing origText.
 */
package com.teltero.src.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shows at most expandLines lines followed by "..." and the expand marker while
 * shrunk, and the whole text followed by the shrink marker while expanded. toggle() switches
 * between the two and tells the OnExpandListener. Text that fits in expandLines lines is shown
 * as it is, with no marker.
 */
public class TELTEROExpandableTextView extends AppCompatTextView {
    private CharSequence origText;
    /**
     * MAX_VALUE means no limit, so applyState shows the text unchanged.
     */
    private int expandLines = Integer.MAX_VALUE;
    private int expandColor = Color.WHITE;
    private String expandTv = "";
    private String shrinkTv = "";
    private boolean expanded;
    private boolean updating;
    private OnExpandListener expandListener;

    public TELTEROExpandableTextView(Context context) {
        super(context);
    }

    public TELTEROExpandableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TELTEROExpandableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setExpandLines(int expandLines) {
        this.expandLines = expandLines;
        applyState();
    }

    public void setExpandColor(int expandColor) {
        this.expandColor = expandColor;
        applyState();
    }

    public void setExpandTv(String expandTv, String shrinkTv) {
        this.expandTv = expandTv == null ? "" : expandTv;
        this.shrinkTv = shrinkTv == null ? "" : shrinkTv;
        applyState();
    }

    public void setExpandListener(OnExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public void toggle() {
        // The state flips and the listener is told even when the text fits and nothing visible
        // changes.
        expanded = !expanded;
        applyState();
        if (expandListener != null) {
            if (expanded) {
                expandListener.onExpand(this);
            } else {
                expandListener.onShrink(this);
            }
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // applyState's own write passes straight through, keeping origText.
        if (updating) {
            super.setText(text, type);
            return;
        }
        origText = text == null ? "" : text;
        // The plain text is shown first; applyState may replace it right away with a shortened or
        // marked version.
        super.setText(origText, type);
        applyState();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // Posted so the text is rebuilt after the current layout pass rather than during it.
            post(this::applyState);
        }
    }

    private void applyState() {
        // setText runs from the super constructor, before the fields are set
        if (origText == null) {
            return;
        }
        // Before the view is measured this is 0 or less, so the text is shown whole until
        // onSizeChanged runs applyState again.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        CharSequence shown = origText;
        if (width > 0 && expandLines != Integer.MAX_VALUE) {
            // Lays out the full text at the current width with the view's own paint to count its
            // lines.
            Layout layout = StaticLayout.Builder.obtain(origText, 0, origText.length(), getPaint(), width).build();
            if (layout.getLineCount() > expandLines) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String marker;
                if (expanded) {
                    builder.append(origText);
                    marker = shrinkTv;
                } else {
                    int end = layout.getLineEnd(expandLines - 1);
                    end = Math.max(0, end - expandTv.length() - 3);
                    // Trailing whitespace is dropped so "..." sits right after the last word.
                    while (end > 0 && Character.isWhitespace(origText.charAt(end - 1))) {
                        end--;
                    }
                    builder.append(origText.subSequence(0, end)).append("...");
                    marker = expandTv;
                }
                int start = builder.length();
                builder.append(marker);
                // The colour covers only the marker, not the body text.
                builder.setSpan(new ForegroundColorSpan(expandColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                shown = builder;
            }
        }
        // Raised around the write so any setText reaching the override in that time leaves
        // origText as it is.
        updating = true;
        super.setText(shown, BufferType.NORMAL);
        updating = false;
    }

    public interface OnExpandListener {
        void onExpand(TELTEROExpandableTextView view);

        void onShrink(TELTEROExpandableTextView view);
    }
}
