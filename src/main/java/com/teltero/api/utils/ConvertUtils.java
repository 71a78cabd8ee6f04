package com.teltero.api.utils;

import android.content.Context;

/**
 * Unit conversions for layout code.
 */
public final class ConvertUtils {
    private ConvertUtils() {
    }

    /** dp to whole pixels at the context's display density, rounded. */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
