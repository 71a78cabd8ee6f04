/*
 * Builds the hour, minute and second FormatRules at class load, each from its own descriptor's
 * FormatStructure and the integers shown.
 */
package app.time.model;

import format.structure.FormatRule;
import siya.format.structure.FormatStructure;

public abstract class DateFormats {

    public static final FormatRule hourFormat;

    public static final FormatRule minuteFormat;

    public static final FormatRule secondFormat;

    static {
        // Created first so that all three rules receive this same CalendarSettings instance.
        CalendarSettings settings = new CalendarSettings();
        FormatStructure structure = new FormatStructure(HourDescriptor.INSTANCE);
        hourFormat = new FormatRule(structure, 0, 18, 0, settings, 8);
        structure = new FormatStructure(MinuteDescriptor.INSTANCE);
        minuteFormat = new FormatRule(structure, 0, 59, 0, settings, 8);
        structure = new FormatStructure(SecondDescriptor.INSTANCE);
        secondFormat = new FormatRule(structure, 0, 59, 0, settings, 8);
    }
}
