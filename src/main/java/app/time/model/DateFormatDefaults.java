/*
 * Builds the year spec and the month, day and weekday rules once at class load. Each wraps a
 * FormatStructure around its descriptor's shared INSTANCE.
 */
package app.time.model;

import format.structure.FormatRule;
import format.structure.FormatSpec;
import siya.format.structure.FormatStructure;

public abstract class DateFormatDefaults {

    public static final FormatSpec yearFormat;

    public static final FormatRule monthFormat;

    public static final FormatRule dayFormat;

    public static final FormatRule weekdayFormat;

    static {
        yearFormat = new FormatSpec(new FormatStructure(YearDescriptor.INSTANCE), null, 14);
        // The integer pairs 1 to 12, 1 to 31 and 1 to 7 passed to these three rules match the
        // month, day-of-month and weekday counts. The year spec takes no such pair.
        monthFormat = new FormatRule(new FormatStructure(MonthDescriptor.INSTANCE), 1, 12, null, null, 56);
        dayFormat = new FormatRule(new FormatStructure(DayDescriptor.INSTANCE), 1, 31, null, null, 56);
        weekdayFormat = new FormatRule(new FormatStructure(WeekdayDescriptor.INSTANCE), 1, 7, null, null, 56);
    }
}
