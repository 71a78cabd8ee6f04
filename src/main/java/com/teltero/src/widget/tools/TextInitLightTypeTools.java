/*
 * Lazily creates a single shared instance that holds a Typeface field and offers init methods
 * taking a Context or a TextView.
 */
package com.teltero.src.widget.tools;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

//统一初始化字体
public class TextInitLightTypeTools {
    private static TextInitLightTypeTools mTextInitLightTypeTools;
    private Typeface tfPFRegular;

    /**
     * Synchronized so that two threads calling it for the first time cannot each create an
     * instance.
     */
    public static synchronized TextInitLightTypeTools getInstance(){
        if (mTextInitLightTypeTools == null) {
            mTextInitLightTypeTools = new TextInitLightTypeTools();
        }
        return mTextInitLightTypeTools;
    }

    private TextInitLightTypeTools(){

    }

    public void initType(Context context){

    }

    public void initTextType(TextView mTextView){
    }


}
