package com.teltero.api.utils;

import android.content.Context;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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

    /** A time in milliseconds as text in {@code format} (SimpleDateFormat's pattern), in the device's zone. */
    public static String timeStamp2Date(long millis, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }
}
