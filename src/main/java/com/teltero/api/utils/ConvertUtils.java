package com.teltero.api.utils;

import android.content.Context;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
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

    /** The text as a whole number; 0 when it is missing, empty or not a number. */
    public static int parseIntOrZero(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A time in milliseconds as text in {@code format} (SimpleDateFormat's pattern), in the device's zone. */
    public static String timeStamp2Date(long millis, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }

    /** Whether a time in milliseconds falls on the calendar day before today, in the device's zone. */
    public static boolean isYesterday(long millis) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return timeStamp2Date(yesterday.getTimeInMillis(), "yyyyMMdd").equals(timeStamp2Date(millis, "yyyyMMdd"));
    }

    /** A date written in {@code format} as its time in milliseconds (as text), in the device's zone; "" when it can't be read. */
    public static String date2TimeStamp(String date, String format) {
        try {
            return String.valueOf(new SimpleDateFormat(format, Locale.getDefault()).parse(date).getTime());
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /** The age in whole years today of someone born on {@code date} (written in {@code format}), as text; "" when it can't be read. */
    public static String date2TimeStampAge(String date, String format) {
        try {
            Calendar birth = Calendar.getInstance();
            birth.setTime(new SimpleDateFormat(format, Locale.getDefault()).parse(date));
            Calendar today = Calendar.getInstance();
            int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            int month = today.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
            if (month < 0 || month == 0 && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
                age--;
            }
            return String.valueOf(Math.max(age, 0));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }
}
