/*
 * Button that passes itself to TextInitLightTypeTools' shared instance right after the superclass
 * constructor, so that setup comes after the XML attributes have been read. Each of the three
 * constructors does the same, so the setup is applied whichever way the button is created or
 * inflated.
 */
package com.teltero.src.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.teltero.src.widget.tools.TextInitLightTypeTools;

/**
 * Button with the app's text type, set up like TELTEROTextView.
 */
@SuppressLint("AppCompatCustomView")
public class TELTEROButton extends AppCompatButton {

    public TELTEROButton(Context context) {
        super(context);
        TextInitLightTypeTools.getInstance().initTextType(this);
    }

    public TELTEROButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TextInitLightTypeTools.getInstance().initTextType(this);
    }

    public TELTEROButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextInitLightTypeTools.getInstance().initTextType(this);
    }
}
