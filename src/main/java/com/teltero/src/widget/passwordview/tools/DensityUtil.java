/*
 * Reads the width and height in pixels from the display metrics of the context's resources, with
 * no unit conversion.
 */
package com.teltero.src.widget.passwordview.tools;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class DensityUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
