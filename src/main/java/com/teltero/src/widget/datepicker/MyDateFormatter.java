/*
 * Turns the wheel picker's year, month and day numbers into bare decimal strings with no padding
 * or units.
 */
package com.teltero.src.widget.datepicker;

import android.content.Context;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;

/**
 * 格式化接口回调
 *
 */

public class MyDateFormatter implements DateFormatter {
    private Context context;

    public MyDateFormatter(Context context) {
        this.context = context;
    }
    @Override
    public String formatMonth(int month) {
        // Concatenating with an empty string gives the plain number, so month 3 shows as "3", not
        // "03".
        return "" + month;
    }

    @Override
    public String formatDay(int day) {
        return "" + day;
    }

    @Override
    public String formatYear(int year) {
        return "" + year;
    }
}
