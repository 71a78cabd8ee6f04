package com.teltero.src.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.teltero.src.widget.tools.TextInitLightTypeTools;

/**
 * Edit text with the app's text type, a trimmed text getter and a settable length limit.
 */
public class TELTEROEditText extends AppCompatEditText {

    public TELTEROEditText(Context context) {
        super(context);
        TextInitLightTypeTools.getInstance().initTextType(this);
    }

    public TELTEROEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TextInitLightTypeTools.getInstance().initTextType(this);
    }

    public TELTEROEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextInitLightTypeTools.getInstance().initTextType(this);
    }

    /**
     * Never returns null; surrounding whitespace is trimmed.
     */
    public String getTextStr() {
        return getText() == null ? "" : getText().toString().trim();
    }

    /**
     * Replaces the input filters with one length limit of maxLength characters.
     */
    public void setInputMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
