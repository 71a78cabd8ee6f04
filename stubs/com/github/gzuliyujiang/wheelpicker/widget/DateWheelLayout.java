// Stand-in for AndroidPicker WheelPicker's com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout (library not
// served by Maven Central): three wheels (year, month, day) kept inside a range, the month and day wheels following
// the year and month chosen. Built on the platform's NumberPicker; the look setters colour its text.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateEntity startValue = DateEntity.target(1900, 1, 1);
    private DateEntity endValue = DateEntity.target(Calendar.getInstance());
    private DateFormatter formatter;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = wheel(context);
        monthWheel = wheel(context);
        dayWheel = wheel(context);
        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> linkage(resetWhenLinkage, monthWheel.getValue(), dayWheel.getValue()));
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> linkage(false, newVal, resetWhenLinkage ? 1 : dayWheel.getValue()));
        setRange(startValue, endValue, endValue);
    }

    private NumberPicker wheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Only year-month-day (0) is shown by this stand-in. */
    public void setDateMode(int dateMode) {
    }

    public void setDateFormatter(DateFormatter formatter) {
        this.formatter = formatter;
        labels();
    }

    /** The dates that can be chosen, from {@code startValue} to {@code endValue}, starting on {@code defaultValue}. */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        yearWheel.setDisplayedValues(null);
        yearWheel.setMinValue(startValue.getYear());
        yearWheel.setMaxValue(endValue.getYear());
        DateEntity start = defaultValue == null ? endValue : defaultValue;
        yearWheel.setValue(start.getYear());
        linkage(false, start.getMonth(), start.getDay());
    }

    /**
     * Keeps the month and day wheels inside the range for the year chosen, on {@code month} and {@code day} (or on
     * the first month and day when {@code reset}).
     */
    private void linkage(boolean reset, int month, int day) {
        int year = yearWheel.getValue();
        int minMonth = year == startValue.getYear() ? startValue.getMonth() : 1;
        int maxMonth = year == endValue.getYear() ? endValue.getMonth() : 12;
        monthWheel.setDisplayedValues(null);
        monthWheel.setMinValue(minMonth);
        monthWheel.setMaxValue(maxMonth);
        if (reset) {
            month = minMonth;
        }
        monthWheel.setValue(Math.max(minMonth, Math.min(maxMonth, month)));
        month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int minDay = year == startValue.getYear() && month == startValue.getMonth() ? startValue.getDay() : 1;
        int maxDay = year == endValue.getYear() && month == endValue.getMonth() ? endValue.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (reset) {
            day = minDay;
        }
        dayWheel.setDisplayedValues(null);
        dayWheel.setMinValue(minDay);
        dayWheel.setMaxValue(maxDay);
        dayWheel.setValue(Math.max(minDay, Math.min(maxDay, day)));
        labels();
    }

    private void labels() {
        if (formatter == null) {
            return;
        }
        label(yearWheel, formatter::formatYear);
        label(monthWheel, formatter::formatMonth);
        label(dayWheel, formatter::formatDay);
    }

    private static void label(NumberPicker wheel, java.util.function.IntFunction<String> format) {
        String[] shown = new String[wheel.getMaxValue() - wheel.getMinValue() + 1];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = format.apply(wheel.getMinValue() + i);
        }
        wheel.setDisplayedValues(shown);
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    /**
     * Below API 29 the colour is dropped, as NumberPicker.setTextColor exists only from API 29,
     * while the library's own wheels take it on every version.
     */
    public void setTextColor(int color) {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            yearWheel.setTextColor(color);
            monthWheel.setTextColor(color);
            dayWheel.setTextColor(color);
        }
    }

    /**
     * Does nothing here, while the library's wheels draw the chosen item in this colour.
     */
    public void setSelectedTextColor(int color) {
    }

    /**
     * Also dropped below API 29. NumberPicker.setTextSize takes the size in pixels.
     */
    public void setTextSize(float px) {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            yearWheel.setTextSize(px);
            monthWheel.setTextSize(px);
            dayWheel.setTextSize(px);
        }
    }

    /**
     * This setter and the indicator and curtain setters below do nothing here, while the library's
     * wheels draw an indicator and a curtain around the chosen item.
     */
    public void setIndicatorEnabled(boolean enabled) {
    }

    public void setIndicatorColor(int color) {
    }

    public void setIndicatorSize(float size) {
    }

    public void setCurtainEnabled(boolean enabled) {
    }

    public void setCurtainColor(int color) {
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    public NumberPicker getYearWheelView() {
        return yearWheel;
    }
}
