package com.teltero.api.ait;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An edit text that takes mentions (InsertData): each is inserted in its colour and kept as a range,
 * deleted as a whole by one backspace (MentionInputConnection) and handed to the upload in its
 * upload form.
 */
public class AitEditText extends AppCompatEditText {
    final List<FormatRangBean> mRangeManager = new ArrayList<>();

    public AitEditText(Context context) {
        super(context);
    }

    public AitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new MentionInputConnection(super.onCreateInputConnection(outAttrs), true, this);
    }

    /** Inserts {@code data} at the cursor in its colour and keeps its range. */
    public void insertText(InsertData data) {
        Editable text = getText();
        if (data == null || text == null) {
            return;
        }
        String shown = data.showText();
        int start = Math.max(getSelectionStart(), 0);
        text.insert(start, shown);
        text.setSpan(new ForegroundColorSpan(data.color()), start, start + shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        FormatRangBean range = new FormatRangBean(start, start + shown.length());
        range.setUploadFormatText(data.uploadFormatText(true));
        mRangeManager.add(range);
    }

    /**
     * Before the text from {@code start} to {@code end} is replaced and its length changes by
     * {@code offset}: a mention the change touches is dropped, the mentions after it move.
     */
    public void whenDelText(int start, int end, int offset) {
        Iterator<FormatRangBean> it = mRangeManager.iterator();
        while (it.hasNext()) {
            FormatRangBean range = it.next();
            if (range.getFrom() < end && range.getTo() > start || range.getFrom() < start && start < range.getTo()) {
                it.remove();
            } else if (range.getFrom() >= end) {
                range.setOffset(offset);
            }
        }
    }

    /** The mention that the selection from {@code start} to {@code end} lies in or ends, or null. */
    public RangBean getRangeOfClosestMentionString(int start, int end) {
        for (FormatRangBean range : mRangeManager) {
            if (range.getFrom() <= start && end <= range.getTo()) {
                return range;
            }
        }
        return null;
    }

    /** The mentions still in the text, in their upload form (a JSON list), in the order they stand. */
    public String getUploadFormatText2() {
        List<FormatRangBean> ranges = new ArrayList<>(mRangeManager);
        ranges.sort((a, b) -> Integer.compare(a.getFrom(), b.getFrom()));
        StringBuilder out = new StringBuilder("[");
        for (FormatRangBean range : ranges) {
            if (out.length() > 1) {
                out.append(',');
            }
            out.append(range.getUploadFormatText());
        }
        return out.append(']').toString();
    }
}
